package com.zalralio.main.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * A pair of drawables for a two-state control: the selected one shows while the control is
 * enabled or selected, the unselected one otherwise. With one drawable both states show it.
 */
@Immutable
class SelectableDrawable(@DrawableRes selected: Int, @DrawableRes unselected: Int = selected) {
    val enableDrawable = selected
    val disableDrawable = unselected
}
