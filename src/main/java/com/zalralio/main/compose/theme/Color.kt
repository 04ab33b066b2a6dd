/*
 * Defines the app's fixed palette as top-level Compose colors, which the theme's color schemes and
 * ripple draw from and UI code can use directly. Each literal is 0xAARRGGBB, so the first byte
 * sets opacity.
 */
package com.zalralio.main.compose.theme

import androidx.compose.ui.graphics.Color

val SocialPurple = Color(0xFF8C67F2)
val SocialBlue = Color(0xFFA98EF6)
val SocialPink = Color(0xFFFF62A1)

val LightPurple = Color(0xFFDECEFF)
/**
 * Numeric suffixes roughly follow the alpha byte: Purple50 uses 0x80, which is 128 of 255, or
 * about 50% opacity.
 */
val Purple40 = Color(0x668F64ED)
val Purple50 = Color(0x808F64ED)
val Pink40 = Color(0x66FF608D)
val Pink50 = Color(0x80FF608D)
val LightPink = Color(0xFFFFCEDC)
val LightWhite = Color(0xFFECEBED)

/**
 * Black is an opaque near-black tone, while Black100 is pure opaque black.
 */
val Black = Color(0xFF101015)
val Black100 = Color(0xFF000000)
val Black80 = Color(0xCC000000)
val Black70 = Color(0xB3000000)
val Black50 = Color(0x80000000)
val Black40 = Color(0x66000000)
val Black63 = Color(0xA1000000)

val Transparent = Color(0x00000000)
val White = Color(0xFFFFFFFF)
val White90 = Color(0xE7FFFFFF)
val White70 = Color(0xB4FFFFFF)
val White60 = Color(0x9AFFFFFF)
val White80 = Color(0xCDFFFFFF)
val White50 = Color(0x81FFFFFF)
val White40 = Color(0x67FFFFFF)
val White30 = Color(0x4EFFFFFF)
val White20 = Color(0x34FFFFFF)
val White12 = Color(0x20FFFFFF)
val White6 = Color(0x10FFFFFF)
val White14 = Color(0x27FFFFFF)
val White15 = Color(0x25FFFFFF)
val White10 = Color(0x1BFFFFFF)
val White8 = Color(0x15FFFFFF)
val White5 = Color(0x0EFFFFFF)

val Gray = Color(0xFF323436)
val LightGray = Color(0xFF8A8C91)
val DarkBlack = Color(0xFF181A1C)
val Black30 = Color(0x4D000000)
val Black20 = Color(0x33000000)

// Color scheme
val SecondaryColor = Color(0xFFA98EF6)
