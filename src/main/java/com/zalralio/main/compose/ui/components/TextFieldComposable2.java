/*
 * Holds every argument of a text field row group so it can be rerun with a new Composer and
 * changed bits. The kind chosen at construction selects the value type: 0 means a TextFieldValue
 * forwarded to recomposeDTTextFieldRowGroupValue, and any other kind means a String forwarded to
 * recomposeDTTextFieldRowGroup. Both DTTextFieldKt targets receive the other nineteen settings in
 * the same order, then the three saved flag words, the composer and the changed value.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable2 implements Function2 {
    public final Alignment.Vertical alignment;
    public final Brush brush;
    /**
     * The three flag words travel unchanged and in order to the callee after trailingIcon, and the
     * runtime's changed value follows them.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    // 0: TextFieldValue field, otherwise String field
    public final int kind;
    public final MutableInteractionSource interactionSource;
    public final Function3 label;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    /**
     * maxLines and minLines are passed through as given, with no range check here.
     */
    public final int maxLines;
    public final Modifier modifier;
    public final int minLines;
    public final Function1 onTextLayout;
    public final Function2 placeholder;
    public final boolean readOnly;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final Function3 trailingIcon;
    public final Function1 onValueChange;
    // A TextFieldValue or a String, depending on kind
    public final Object value;
    public final VisualTransformation visualTransformation;

    /**
     * Kind is the last parameter, after the three flag words, although it is stored first, so an
     * argument list shifted by one would select the wrong value type. Because value is an Object,
     * a String passed with kind 0, or a TextFieldValue with any other kind, is accepted here and
     * fails only at the cast in invoke.
     */
    public TextFieldComposable2(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush brush, Alignment.Vertical alignment, PaddingValues contentPadding, Function3 label, Function2 placeholder, Function3 trailingIcon, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.label = label;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            default: {
                // Any non-zero kind, negative ones included, takes this String path. A null value
                // casts without error and is handed on as null.
                String text = (String)this.value;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                return DTTextFieldKt.recomposeDTTextFieldRowGroup(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.brush, this.alignment, this.contentPadding, this.label, this.placeholder, this.trailingIcon, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, changed);
            }
            // Case 0 is empty and breaks out of the switch to the TextFieldValue path below.
            case 0: 
        }
        // The two calls differ only in the value's type and the target name; every other argument
        // is read from the same fields in the same order.
        TextFieldValue textFieldValue = (TextFieldValue)this.value;
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        return DTTextFieldKt.recomposeDTTextFieldRowGroupValue(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.brush, this.alignment, this.contentPadding, this.label, this.placeholder, this.trailingIcon, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, changed);
    }
}
