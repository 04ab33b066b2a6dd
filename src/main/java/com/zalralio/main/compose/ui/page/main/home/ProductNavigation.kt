/*
 * Adapts a route callback into a no-argument action that opens the product route.
 */
package com.zalralio.main.compose.ui.page.main.home

import com.zalralio.main.compose.navigation.MainRoute

internal class ProductNavigation (private val navigate: (MainRoute) -> Unit) : () -> Unit {
    override fun invoke() {
        navigate(MainRoute.Product)
    }
}
