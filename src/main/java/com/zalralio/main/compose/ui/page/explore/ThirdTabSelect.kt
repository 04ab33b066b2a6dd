/*
 * Click handler that always reports index 2 to onTabSelected.
 */
package com.zalralio.main.compose.ui.page.explore

/** 第三个 tab 的点击：回调 onTabSelected(2)。 */
private class ThirdTabSelect(private val onTabSelected: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onTabSelected(2)
    }
}
