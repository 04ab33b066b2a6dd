/*
 * Supplies an empty Landscapist image plugin block, so no plugins are applied.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent

internal val RoleMsgLambda2: @Composable ImagePluginComponent.() -> Unit = {
}
