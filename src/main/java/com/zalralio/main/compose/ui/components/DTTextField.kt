/*
 * Wraps BasicTextField in several layouts that share one text style and one cursor brush. Each
 * variant keeps its own remembered focus flag. The flag is updated by onFocusChanged on the
 * caller's modifier and passed as a state object, together with the value and placeholder, into a
 * decoration function. That function's result is then invoked with the inner text field. The
 * caller owns the text: onValueChange only reports edits, and the field shows new text only once
 * the caller passes it back as value. The variants differ in layout: a tips line underneath, a
 * bordered shape, no border, a row group and a column group.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.compose.theme.RobotoFont
import com.zalralio.main.compose.theme.SocialPurple
import com.zalralio.main.compose.theme.White

/** Text style of the app's input fields: 14sp white Roboto. */
val DTTextFieldTextStyle = TextStyle(
    color = White,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = RobotoFont,
    lineHeight = 20.sp,
)

/**
 * A clickable icon inside a text field: size is its touch target and padding insets the glyph in
 * it. A null tint keeps the field's own default.
 */
@Immutable
data class DTTextFieldIcon(
    val painter: Painter,
    val onClick: () -> Unit = {},
    val size: Dp = 24.dp,
    val padding: Dp = 0.dp,
    val tint: Color? = null,
)

/** Placeholder text of a field, cut with an ellipsis past maxLines. */
@Composable
fun DTPlaceholder(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, style: TextStyle = DTTextFieldTextStyle) {
    // The default style is the same one typed text uses. A placeholder that should look dimmer
    // needs a style with another color passed in.
    Text(text = text, modifier = modifier, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = style)
}

/**
 * Created once at file level, so no Brush is allocated on recomposition. The two DTTextField
 * overloads always use it, and the other variants take it as the default cursorBrush.
 */
private val DTCursorBrush = SolidColor(SocialPurple)

/**
 * Single-line field with hint, optional trailing icon, and the tips line under it (an error or
 * hint for the input, shown when not empty, placed by inputModifier).
 */
@Composable
fun DTTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    inputModifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = DTTextFieldTextStyle,
    hint: String? = null,
    tips: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    trailingIcon: DTTextFieldIcon? = null,
) {
    // Starts false, and onFocusChanged writes every focus change into it. The State object itself,
    // not its value, goes to the decoration, so the decoration reads the current flag whenever it
    // recomposes. The flag is lost when the field leaves composition.
    val hasFocus = remember { mutableStateOf(false) }
    // Only the color changes, to the theme's onTertiary, so the hint keeps the text's size, font
    // and line height and lines up with typed text. It is read from MaterialTheme on each
    // composition, so it follows theme switches.
    val placeholderStyle = textStyle.copy(color = MaterialTheme.colorScheme.onTertiary)
    // The caller's modifier goes to the BasicTextField, not to this Column. Its size and padding
    // therefore apply to the field alone, and the tips line is positioned only through
    // inputModifier.
    Column {
        // singleLine is fixed to true here, so Enter never adds a line break. A caller that does
        // not store the string from onValueChange and pass it back as value will see typing appear
        // to do nothing.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused },
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = DTCursorBrush,
            decorationBox = {
                DTTextFieldInnerContent(
                    contentPadding, trailingIcon, Alignment.CenterVertically, value, hint, placeholderStyle, hasFocus,
                )(it)
            },
        )
        // An empty tips string adds nothing, so the Column is exactly as tall as the field. For
        // example, with tips = "" only the field shows, while any non-empty text adds one more
        // line of 18sp height below it.
        if (tips.isNotEmpty()) {
            // The style is copied from textStyle, so the font family follows the caller. Color,
            // size (12sp) and line height (18sp) are overridden to fixed values, whatever
            // textStyle holds.
            Text(
                text = tips,
                modifier = inputModifier,
                style = textStyle.copy(color = Color(0xFFF74040), fontSize = 12.sp, lineHeight = 18.sp),
            )
        }
    }
}

/** Single-line field in a bordered shape, with the placeholder and an optional icon at its end. */
@Composable
fun DTTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = DTTextFieldTextStyle,
    placeholder: String? = null,
    trailingIcon: DTTextFieldIcon? = null,
    shape: Shape = RoundedCornerShape(50),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The first three parameter types match the other DTTextField. Callers pick this overload by
    // naming text, onTextChange, placeholder or shape. It keeps its own focus flag, separate from
    // any other field.
    val hasFocus = remember { mutableStateOf(false) }
    // Only the color is taken here. The decoration receives textStyle and this color separately,
    // whereas the first overload builds the whole placeholder style itself.
    val placeholderColor = MaterialTheme.colorScheme.onTertiary
    // This overload has no enabled, readOnly or visualTransformation parameters. The field is
    // therefore always editable and always shows its characters unmasked.
    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = DTCursorBrush,
        decorationBox = {
            DTTextFieldRowContent(shape, trailingIcon, text, placeholder, textStyle, placeholderColor, hasFocus)(it)
        },
    )
}

/** Field with no border of its own; the caller's modifier gives it its background and size. */
@Composable
fun DTTextFieldNoBorder(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = DTTextFieldTextStyle,
    placeholder: String? = null,
    placeholderColor: Color = MaterialTheme.colorScheme.onTertiary,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = DTCursorBrush,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    rightIcon: DTTextFieldIcon? = null,
) {
    // The maxLines default follows singleLine: true gives 1, false gives Int.MAX_VALUE, which is
    // no limit. placeholderColor defaults to the theme's onTertiary, resolved at the call site.
    val hasFocus = remember { mutableStateOf(false) }
    // readOnly still lets the field take focus and select text but refuses edits. maxLines is
    // passed both here and to the decoration, so both use the same limit.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = {
            DTTextFieldNoBorder2(
                contentPadding, rightIcon, verticalAlignment, value, placeholder, textStyle, placeholderColor, maxLines,
                hasFocus,
            )(it)
        },
    )
}

/** Field in a row between startContent and endContent, with a composable placeholder. */
@Composable
fun DTTextFieldRowGroup(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = DTTextFieldTextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = DTCursorBrush,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    startContent: @Composable RowScope.() -> Unit = ComposableSingletonsDTTextField.lambda_1,
    placeholder: @Composable () -> Unit = ComposableSingletonsDTTextField.lambda_2,
    endContent: @Composable RowScope.() -> Unit = ComposableSingletonsDTTextField.lambda_3,
) {
    // Unlike the variants above, singleLine defaults to false, so the field grows with its text.
    // minLines reserves height even when the field is empty: minLines = 3 keeps three lines of
    // space with no text.
    val hasFocus = remember { mutableStateOf(false) }
    // startContent and endContent are RowScope extensions, so they can use Modifier.weight or
    // align in the row they are placed in. placeholder is a plain composable, so the caller
    // chooses its text and style.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = {
            DTTextFieldRowGroupDecoration(
                verticalAlignment, startContent, contentPadding, endContent, value, placeholder, hasFocus,
            )(it)
        },
    )
}

/** DTTextFieldRowGroup for a TextFieldValue, so the caller controls the selection too. */
@Composable
fun DTTextFieldRowGroup(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = DTTextFieldTextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = DTCursorBrush,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    startContent: @Composable RowScope.() -> Unit = ComposableSingletonsDTTextField.lambda_4,
    placeholder: @Composable () -> Unit = ComposableSingletonsDTTextField.lambda_5,
    endContent: @Composable RowScope.() -> Unit = ComposableSingletonsDTTextField.lambda_6,
) {
    // The caller owns the cursor and selection as well. A caller that keeps only .text and
    // rebuilds TextFieldValue(text) gets the default zero selection, which moves the cursor to the
    // start after every keystroke.
    val hasFocus = remember { mutableStateOf(false) }
    // The decoration receives the whole TextFieldValue rather than a String, through its own
    // decoration function.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = {
            DTTextFieldValueRowGroupDecoration(
                verticalAlignment, startContent, contentPadding, endContent, value, placeholder, hasFocus,
            )(it)
        },
    )
}

/**
 * Field in a column between topContent and outerContent; textFieldModifier sizes the box that
 * holds the text and the placeholder.
 */
@Composable
fun DTTextFieldColumnGroup(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = DTTextFieldTextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = DTCursorBrush,
    topContent: @Composable ColumnScope.() -> Unit = ComposableSingletonsDTTextField.lambda_7,
    placeholder: @Composable () -> Unit = ComposableSingletonsDTTextField.lambda_8,
    outerContent: @Composable ColumnScope.() -> Unit = ComposableSingletonsDTTextField.lambda_9,
) {
    // modifier sits on the BasicTextField, whose decoration also holds topContent and
    // outerContent. That modifier therefore sizes the whole group, and focus changes are tracked
    // for it. textFieldModifier reaches only the decoration.
    val hasFocus = remember { mutableStateOf(false) }
    // There are no contentPadding or verticalAlignment parameters here; spacing comes from
    // textFieldModifier and from the top and outer content.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { hasFocus.value = it.isFocused },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = {
            DTTextFieldColumnGroup3(topContent, textFieldModifier, outerContent, value, placeholder, hasFocus)(it)
        },
    )
}
