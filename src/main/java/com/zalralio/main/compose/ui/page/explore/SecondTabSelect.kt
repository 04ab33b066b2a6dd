/*
 * Click handler that always reports index 1 to onTabSelected.
 */
package com.zalralio.main.compose.ui.page.explore

/** 第二个 tab 的点击：回调 onTabSelected(1)。 */
private class SecondTabSelect(private val onTabSelected: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onTabSelected(1)
    }
}
