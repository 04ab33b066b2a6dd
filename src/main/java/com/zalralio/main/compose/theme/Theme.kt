/*
 * Wraps composable content in the app's Material 3 theme by picking a color scheme, applying the
 * shared Typography and overriding the ripple color for everything beneath. DTTheme is the entry
 * point, and the private schemes and ripple configuration are its fixed inputs.
 */
package com.zalralio.main.compose.theme

import android.os.Build
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/**
 * Roles not set here keep Material's dark defaults, and the overrides match the light scheme's.
 */
private val DarkColorScheme = darkColorScheme(
    primary = SocialPurple,
    secondary = SocialBlue,
    tertiary = SocialPink,
    onPrimary = White,
    onSecondary = White70,
    onTertiary = White50,
    onSecondaryContainer = LightGray,
)

private val LightColorScheme = lightColorScheme(
    primary = SocialPurple,
    secondary = SocialBlue,
    tertiary = SocialPink,
    onPrimary = White,
    onSecondary = White70,
    onTertiary = White50,
    onSecondaryContainer = LightGray,
)

/**
 * Every ripple inside DTTheme is drawn in White10, a faint translucent white.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val DTRippleConfiguration = RippleConfiguration(
    color = White10
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DTTheme(
    darkTheme: Boolean = false,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic wallpaper-based colors need API 31 (S) and a Context. On older devices, or when
    // dynamicColor is false, the static schemes are used, and darkTheme picks between them.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        else -> if (darkTheme) DarkColorScheme else LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
    ) {
        CompositionLocalProvider(
            LocalRippleConfiguration provides DTRippleConfiguration,
        ) {
            content()
        }
    }
}
