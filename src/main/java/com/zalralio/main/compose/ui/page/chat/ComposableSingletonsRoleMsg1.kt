/*
 * Supplies a Landscapist image plugin block that blurs the loaded image through
 * BlurTransformationPlugin with radius 80.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

internal val RoleMsgLambda1: @Composable ImagePluginComponent.() -> Unit = {
    +BlurTransformationPlugin(80)
}
