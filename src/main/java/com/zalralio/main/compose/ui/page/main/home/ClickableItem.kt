package com.zalralio.main.compose.ui.page.main.home

import android.app.Activity
import androidx.compose.ui.graphics.Color

// 可点击的文字项数据类
data class ClickableItem(
    val text: String,
    val target: Class<out Activity>,
    val color: Color,
    val paramKey: String,
    val paramValue: String
)
