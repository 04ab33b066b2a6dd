/*
 * Click handler that always reports index 0 to onTabSelected.
 */
package com.zalralio.main.compose.ui.page.explore

/** 首个 tab 的点击：回调 onTabSelected(0)。 */
private class FirstTabSelect(private val onTabSelected: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        onTabSelected(0)
    }
}
