/*
 * Adds a click extension on Modifier that runs the callback with no ripple or press highlight,
 * because both interaction source and indication are null.
 */
package com.zalralio.main.compose.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * function : 全局自定义修饰作用域
 */
@Composable
fun Modifier.click(onClick:()->Unit):Modifier{
    return this.clickable(
        interactionSource = null,
        indication = null,
        onClick = onClick
    )
}
