package com.zalralio.main.compose.ui.page.roledetail

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

// Image component without any plugins
internal val lambda1: @Composable ImagePluginComponent.() -> Unit = {
}

// Image component that blurs the loaded image
internal val lambda2: @Composable ImagePluginComponent.() -> Unit = {
    +BlurTransformationPlugin(radius = 80)
}
