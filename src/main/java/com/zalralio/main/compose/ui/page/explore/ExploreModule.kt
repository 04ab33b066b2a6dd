/*
 * Fixed explore categories; ordinal and entries follow this declaration order.
 */
package com.zalralio.main.compose.ui.page.explore

enum class ExploreModule {
    Girls, Guys, Anime;
}
