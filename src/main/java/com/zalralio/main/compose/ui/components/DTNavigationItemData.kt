/*
 * Holds a navigation item's id and its selectable icon.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.runtime.Stable

@Stable
data class DTNavigationItemData(val id: Long, val icon: SelectableDrawable)
