/*
 * Builds the app's text styles: a Roboto font family loaded from bundled font resources, and a
 * Material 3 Typography that DTTheme installs. Styles not listed in Typography, such as titles and
 * displays, keep Material's default values and font.
 */
package com.zalralio.main.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalralio.main.AppResources

/**
 * Each face is registered with its weight, so Compose can match the styles' Normal, Medium and
 * Bold weights to the W400, W500 and W700 files. Requesting any other weight falls back to the
 * closest registered face.
 */
val RobotoFont = FontFamily(
    Font(AppResources.font.roboto_regular, FontWeight.W400, FontStyle.Normal),
    Font(AppResources.font.roboto_medium, FontWeight.W500, FontStyle.Normal),
    Font(AppResources.font.roboto_bold, FontWeight.W700, FontStyle.Normal),
)

// Set of Material typography styles to start with
val Typography = Typography(
    headlineLarge = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        fontFamily = RobotoFont,
        lineHeight = 24.sp,
    ),
    headlineMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        fontFamily = RobotoFont,
        lineHeight = 22.sp,
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 15.sp,
        fontFamily = RobotoFont,
        lineHeight = 18.sp,
    ),
    bodySmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = RobotoFont,
        lineHeight = 18.sp,
    ),
    labelMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = RobotoFont,
        lineHeight = 16.sp,
    ),
    labelSmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        fontFamily = RobotoFont,
        lineHeight = 14.sp,
    )
)
