package com.zalralio.main.compose.theme

/**
 * Lower-case names under which the screens import the colours of Color.kt. Each is the same value
 * as its capitalised twin; they live in their own file because a lower-case and a capitalised
 * top-level val get the same JVM getter name.
 */
val white = White
val white5 = White5
val white6 = White6
val white10 = White10
val white12 = White12
val white15 = White15
val white20 = White20
val white30 = White30
val white40 = White40
val white50 = White50
val white60 = White60
val white70 = White70
val white90 = White90
val black = Black
val black20 = Black20
val black30 = Black30
val black40 = Black40
val black70 = Black70
val black100 = Black100
val transparent = Transparent
val socialBlue = SocialBlue
val secondaryColor = SecondaryColor
val lightPink = LightPink
val pink40 = Pink40
