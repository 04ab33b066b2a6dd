/*
 * Wraps Material3 Button in several DTButton overloads that differ mainly in how the background
 * and label are supplied: a SelectableDrawable handed to a content object, a Brush painted by a
 * Column, or plain container colors around an auto-sized single-line label. AutoSizeText resolves
 * the color and merges loose text attributes into one style, then hands everything, including the
 * TextAutoSize policy, to BasicText. VerifyCodeButton shares one mutable actionDown flag with its
 * content object. verifyCodeCountdown writes that flag and the label, and the button reads the
 * flag to stay disabled while a wait runs. Every button sets default, pressed, focused and hovered
 * elevation to one value and passes no interaction source.
 */
package com.zalralio.main.compose.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import com.zalralio.main.compose.theme.transparent
import kotlinx.coroutines.delay

/**
 * Text built on BasicText so that a TextAutoSize policy can be passed through; with autoSize null
 * the text keeps the merged fontSize. Unspecified colors and sizes and null attributes leave the
 * value from style in place, because this merge overload keeps the base style's value for those.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    autoSize: TextAutoSize? = null
) {
    // Color falls back in three steps: the color argument, then style.color, then the ambient
    // LocalContentColor. For example, inside a Button whose content color is onPrimary, with a
    // style that has no color, the text is drawn in onPrimary.
    val textColor = color.takeOrElse {
        style.color.takeOrElse {
            LocalContentColor.current
        }
    }
    // A null textAlign is mapped to TextAlign.Unspecified because this merge overload takes a
    // non-null TextAlign; Unspecified keeps the style's own alignment.
    val mergedStyle = style.merge(
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified,
        lineHeight = lineHeight
    )

    // onTextLayout, overflow, softWrap and the line limits are forwarded unchanged; maxLines
    // defaults to Int.MAX_VALUE, so wrapping is unlimited unless a caller passes 1, as each
    // DTButton overload below that calls this does.
    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = onTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        autoSize = autoSize
    )
}

/**
 * The background comes from a SelectableDrawable drawn by DTButtonContent3. Only the content
 * colors can be customised here.
 */
@Composable
fun DTButton(
    text: String,
    drawable: SelectableDrawable,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledContentColor: Color = MaterialTheme.colorScheme.onPrimary,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subText: String = "",
    contentPadding: PaddingValues = DTButtonDefaults.contentPadding,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit,
) {
    // The container is transparent in both enabled and disabled states, so the Button paints no
    // fill of its own; only the content color can differ between states.
    val colors = ButtonDefaults.buttonColors(
        containerColor = transparent,
        contentColor = contentColor,
        disabledContainerColor = transparent,
        disabledContentColor = disabledContentColor
    )
    // All four elevation states get the same value, so pressing, focusing or hovering never
    // changes the shadow, and no border is drawn.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation
        ),
        border = null,
        contentPadding = contentPadding,
        interactionSource = null,
    ) {
        // The content object receives enabled together with the drawable, style and both texts;
        // everything inside the Button's padded content area comes from its invoke().
        with(DTButtonContent3(enabled, drawable, textStyle, text, subText)) { invoke() }
    }
}

/**
 * This matches the overload above, but the content colors are fixed to onPrimary and the content
 * comes from DTButtonContent5. Only the overload above takes contentColor and
 * disabledContentColor.
 */
@Composable
fun DTButton(
    text: String,
    bg: SelectableDrawable,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subText: String = "",
    contentPadding: PaddingValues = DTButtonDefaults.contentPadding,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit,
) {
    // Both colors read onPrimary from the current theme, so the Button provides the same content
    // color whether enabled or not.
    val contentColor = MaterialTheme.colorScheme.onPrimary
    val disabledContentColor = MaterialTheme.colorScheme.onPrimary
    val colors = ButtonDefaults.buttonColors(
        containerColor = transparent,
        contentColor = contentColor,
        disabledContainerColor = transparent,
        disabledContentColor = disabledContentColor
    )
    // Same transparent container, fixed elevation and caller padding as the first drawable
    // overload.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation
        ),
        border = null,
        contentPadding = contentPadding,
        interactionSource = null,
    ) {
        // Unlike the overload above, this passes bg to DTButtonContent5, with the arguments
        // otherwise in the same order.
        with(DTButtonContent5(enabled, bg, textStyle, text, subText)) { invoke() }
    }
}

/**
 * A Brush cannot be given to ButtonDefaults.buttonColors, so here a Column paints it while the
 * Button container stays transparent. This overload has no contentPadding parameter; the default
 * padding is always applied inside the painted area.
 */
@Composable
fun DTButton(
    text: String,
    backgroundBrush: Brush,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subText: String = "",
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit,
) {
    val contentColor = MaterialTheme.colorScheme.onPrimary
    val disabledContentColor = MaterialTheme.colorScheme.onPrimary
    val colors = ButtonDefaults.buttonColors(
        containerColor = transparent,
        contentColor = contentColor,
        disabledContainerColor = transparent,
        disabledContentColor = disabledContentColor
    )
    // The Button padding is zero, so the Column below can fill the whole button, which the Button
    // clips to shape. Without this, the brush would stop short of the edges and a transparent
    // margin would show.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation,
        ),
        border = null,
        contentPadding = PaddingValues(0.dp),
        interactionSource = null,
    ) {
        // The order fillMaxSize, background, padding puts the brush under the full area and the
        // default content padding inside it; swapping background and padding would leave the
        // padding band unpainted.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundBrush)
                .padding(DTButtonDefaults.contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is one line and shrinks to fit; textStyle.fontSize is the upper bound
            // handed to DTButtonDefaults.autoSize.
            AutoSizeText(
                text = text,
                style = textStyle,
                maxLines = 1,
                autoSize = DTButtonDefaults.autoSize(
                    maxFontSize = textStyle.fontSize
                )
            )
            // An empty subText adds nothing, so a lone label is still centered vertically by
            // Arrangement.Center.
            if (subText.isNotEmpty()) {
                // The subtitle ignores textStyle and the Button's content color: it is fixed at
                // 14sp, weight 400, in the theme's onSecondary.
                Text(
                    text = subText,
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }
    }
}

/**
 * Color-based variant: the container colors go straight into buttonColors, and an optional
 * BorderStroke is passed through. The label is a single auto-sized line in the content color
 * provided by Button, unless textStyle sets its own color.
 */
@Composable
fun DTButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = transparent,
    disabledBackgroundColor: Color = transparent,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledContentColor: Color = MaterialTheme.colorScheme.onPrimary,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    contentPadding: PaddingValues = DTButtonDefaults.contentPadding,
    onClick: () -> Unit,
) {
    // Both backgrounds default to transparent, so with no arguments only the label is visible.
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )
    // The caller's contentPadding is applied around the label, and elevation is fixed across
    // states as in the other overloads.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation
        ),
        border = border,
        contentPadding = contentPadding,
        interactionSource = null,
    ) {
        // With maxLines 1 and autoSize, a long label shrinks rather than wraps, never growing past
        // textStyle.fontSize.
        AutoSizeText(
            text = text,
            style = textStyle,
            autoSize = DTButtonDefaults.autoSize(
                maxFontSize = textStyle.fontSize
            ),
            maxLines = 1
        )
    }
}

/**
 * Same as the String color variant, but the label is a string resource looked up with
 * stringResource on each recomposition; contentPadding is not a parameter and is always
 * DTButtonDefaults.contentPadding.
 */
@Composable
fun DTButton(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = transparent,
    disabledBackgroundColor: Color = transparent,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledContentColor: Color = MaterialTheme.colorScheme.onPrimary,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit,
) {
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = contentColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )

    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation,
        ),
        border = border,
        contentPadding = DTButtonDefaults.contentPadding,
        interactionSource = null
    ) {
        // stringResource resolves the id against the current resources; an id that does not exist
        // throws Resources.NotFoundException.
        AutoSizeText(
            text = stringResource(id = text),
            style = textStyle,
            autoSize = DTButtonDefaults.autoSize(
                maxFontSize = textStyle.fontSize
            ),
            maxLines = 1
        )
    }
}

/**
 * Get-code button: after each request (lastGetCodeTime, in ms) it shows the seconds left of the
 * wait and stays disabled until they run out, then shows text again.
 */
@Composable
fun VerifyCodeButton(
    lastGetCodeTime: Long,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    strokeColor: Color = transparent,
    backgroundColor: Color = transparent,
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    disabledTextColor: Color = textColor,
    shape: Shape = RoundedCornerShape(50),
    elevation: Dp = 0.dp,
    textStyle: TextStyle = DTButtonTextStyle,
    onClick: () -> Unit,
) {
    // rememberUpdatedState lets the derivedStateOf below, which is remembered once with no keys,
    // see later values of enabled; capturing enabled directly would freeze it at its first value.
    val enableState by rememberUpdatedState(enabled)
    // Set by the countdown while the wait runs; it keeps the button disabled even when enabled is
    // true.
    val actionDown = remember { mutableStateOf(false) }
    // Clickable only while enabled and not counting down
    val isButtonEnabled by remember { derivedStateOf { enableState && !actionDown.value } }

    // While disabled, including during the countdown, the container is transparent whatever
    // backgroundColor is, and the label uses disabledTextColor, which defaults to textColor. The
    // border is always a 1dp stroke in strokeColor, which is transparent by default.
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = textColor,
        disabledContainerColor = transparent,
        disabledContentColor = disabledTextColor
    )

    // This passes isButtonEnabled rather than enabled, so the countdown also blocks clicks.
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = isButtonEnabled,
        shape = shape,
        colors = colors,
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = elevation,
            pressedElevation = elevation,
            focusedElevation = elevation,
            hoveredElevation = elevation,
        ),
        border = BorderStroke(1.dp, strokeColor),
        contentPadding = DTButtonDefaults.contentPadding,
        interactionSource = null
    ) {
        // The content object gets the same actionDown instance remembered above, so any write to
        // its value recomputes isButtonEnabled; lastGetCodeTime and text are passed along for the
        // label.
        with(VerifyCodeButtonContent1(textStyle, lastGetCodeTime, text, actionDown)) { invoke() }
    }
}

/** Seconds to wait after a verification code is requested before another may be requested. */
private const val VERIFY_CODE_INTERVAL_SECONDS = 60L

/**
 * Counts down the wait after the request made at lastGetCodeTime: shows "Ns" each second with
 * actionDown set, then buttonText with actionDown cleared. A request older than the wait (or none,
 * 0) shows buttonText at once.
 */
internal suspend fun verifyCodeCountdown(
    lastGetCodeTime: Long,
    buttonText: String,
    onText: (String) -> Unit,
    actionDown: MutableState<Boolean>,
) {
    // Remaining seconds are the interval minus whole seconds elapsed, truncated by integer
    // division. A request made 15,500 ms ago gives 60 - 15 = 45, so the label runs 45s, 44s and so
    // on down to 1s. lastGetCodeTime 0 gives a huge elapsed value and a negative count, so the
    // loop is skipped. A time 5,000 ms ahead of the clock gives an elapsed value of -5 and a count
    // of 65.
    var left = VERIFY_CODE_INTERVAL_SECONDS - (System.currentTimeMillis() - lastGetCodeTime) / 1000
    // Each pass shows the current count, then waits one second. The count is decremented instead
    // of re-read from the clock, so time spent outside delay lengthens the total wait slightly.
    while (left > 0) {
        actionDown.value = true
        onText("${left}s")
        // delay is cancellable: if the calling coroutine is cancelled here, the lines after the
        // loop do not run, so actionDown keeps its last value and the label stays on the last
        // count.
        delay(1000)
        left--
    }
    // Reached once the count hits zero or when no wait was needed; clearing actionDown re-enables
    // the button just before buttonText appears.
    actionDown.value = false
    onText(buttonText)
}
