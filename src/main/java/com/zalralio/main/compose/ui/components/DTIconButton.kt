/*
 * Material 3 button wrappers that paint their own fill across the whole button: a gradient brush,
 * a drawable picked by enabled state, or the caller's own slot content. The first two overloads
 * make the container transparent and zero the content padding so their fill reaches the edges.
 * They then centre an optional icon, an 8 dp gap and the label in a row. The third overload
 * forwards every argument straight to Button, using DTButtonDefaults when the caller gives
 * nothing.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.compose.theme.Transparent

/**
 * A composable getter rather than a stored value, because it reads the current MaterialTheme on
 * each access; it keeps headlineLarge and overrides only the font size, to 16 sp.
 */
val DTButtonTextStyle: TextStyle
    @Composable get() = MaterialTheme.typography.headlineLarge.copy(fontSize = 16.sp)

/**
 * Gradient variant: the brush is painted behind the row content, not set as a button colour.
 */
@Composable
fun DTIconButton(
    text: String,
    brush: Brush,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconSize: Dp = 24.dp,
    enable: Boolean = true,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit
) {
    // The container stays transparent in both states so only the brush shows. The content colour
    // is onPrimary whether enabled or not, so a disabled button's label and icon do not dim.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Transparent,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = Transparent,
        disabledContentColor = MaterialTheme.colorScheme.onPrimary
    )
    // The same value for every interaction state keeps the button from lifting or sinking on
    // press, focus or hover; the 0 dp default leaves it flat.
    val buttonElevation = ButtonDefaults.elevatedButtonElevation(
        defaultElevation = elevation,
        pressedElevation = elevation,
        focusedElevation = elevation,
        hoveredElevation = elevation
    )
    // With Button's default padding the brushed row would stop short of the button edges, leaving
    // a transparent margin inside the shape.
    val values = PaddingValues(0.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = shape,
        colors = colors,
        elevation = buttonElevation,
        contentPadding = values,
    ) {
        // fillMaxSize makes the brush cover the whole button area, while the button's shape still
        // bounds what is visible.
        Row(
            modifier = Modifier.fillMaxSize().background(brush),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its spacer appear only when a painter is given; otherwise the label is
            // centred alone. The icon reuses the label as its content description.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = text,
                    modifier = Modifier.size(iconSize)
                )
                DTHorizontalSpacer(space = 8.dp)
            }
            Text(text, style = textStyle)
        }
    }
}

/**
 * Drawable variant: the background comes from a resource ID held by SelectableDrawable rather than
 * from a brush.
 */
@Composable
fun DTIconButton(
    text: String,
    background: SelectableDrawable,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconSize: Dp = 24.dp,
    enable: Boolean = true,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        containerColor = Transparent,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor =Transparent,
        disabledContentColor = MaterialTheme.colorScheme.onPrimary
    )
    val buttonElevation = ButtonDefaults.elevatedButtonElevation(
        defaultElevation = elevation,
        pressedElevation = elevation,
        focusedElevation = elevation,
        hoveredElevation = elevation
    )
    val values = PaddingValues(0.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = shape,
        colors = colors,
        elevation = buttonElevation,
        contentPadding = values,
    ) {
        // The image swaps by the enable flag itself, because the transparent disabled container
        // gives no visual cue of its own. FillBounds below stretches the drawable to the button
        // size regardless of its aspect ratio.
        val bgId = if (enable) background.enableDrawable else background.disableDrawable
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 1) background
            Image(
                painter = painterResource(id = bgId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // 2) row with text + optional icon
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // As in the gradient variant, the icon and the 8 dp spacer before the label appear
                // only when an icon painter is given.
                icon?.let {
                    Icon(
                        painter = it,
                        contentDescription = text,
                        modifier = Modifier.size(iconSize)
                    )
                    DTHorizontalSpacer(space = 8.dp)
                }
                Text(text = text, style = textStyle)
            }
        }
    }
}

/**
 * Slot variant: it adds no layout of its own, so the caller's content and the DTButtonDefaults
 * values decide the look.
 */
@Composable
fun DTIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = DTButtonDefaults.shape,
    colors: ButtonColors = DTButtonDefaults.buttonColors(),
    elevation: ButtonElevation = DTButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = DTButtonDefaults.contentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content
    )
}
