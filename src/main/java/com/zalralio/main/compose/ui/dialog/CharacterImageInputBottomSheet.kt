/*
 * Shows a dialog whose panel sits at the bottom of the screen and holds a one-row prompt editor
 * with a send icon. The text field starts as a localized prefix followed by initValue. The field's
 * change handler keeps the prefix fixed and keeps the cursor out of it, so only the text after it
 * can change. The prompt is derived by stripping the prefix, and the send icon calls onSendMsg
 * with it only when it is not blank. Tapping the area around the panel calls onDismiss.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white6
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTTextFieldRowGroup
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.modifier.click

@Composable
fun CharacterImageInputBottomSheet(
    initValue: String,
    onDismiss: () -> Unit,
    onSendMsg: (prompt: String) -> Unit,
) {
    val prefix = stringResource(R.string.chat_page_generate_image_input_bottom_sheet_prefix)
    // remember has no key, so this starting value is built only once. Later changes to initValue
    // or the prefix do not reset the field. The cursor starts at the end: with a 6-character
    // prefix and initValue "cat", the text has length 9 and the selection is TextRange(9, 9).
    val textFieldValueState = remember {
        mutableStateOf(
            (prefix + initValue).run {
                TextFieldValue(this, TextRange(length, length))
            }
        )
    }
    val focusRequest = remember { FocusRequester() }
    // Keyed on the current TextFieldValue, so the derived prompt is rebuilt on each edit. With
    // prefix "Draw: " and text "Draw: a cat", it yields "a cat".
    val validInput by remember(textFieldValueState.value) {
        derivedStateOf { textFieldValueState.value.text.removePrefix(prefix) }
    }

    // The Unit key runs this once when the sheet enters composition, so the field gets focus on
    // open.
    LaunchedEffect(Unit) { focusRequest.requestFocus() }

    // Because the dialog does not use the platform's default width and does not fit system
    // windows, its content can span the whole screen. The insets are handled by the padding
    // modifiers on the panel below.
    DTDialog(
        onDismiss = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
    ) {
        // This full-size box is the backdrop, and its click routes to onDismiss.
        Box(
            Modifier
                .fillMaxSize()
                .click(onDismiss)
        ) {
            // The clip and background come before navigationBarsPadding and imePadding, so the
            // dark panel extends under the navigation bar and keyboard insets while its content is
            // pushed above them.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(color = Color(0xFF28282D))
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GestureBar()

                DTVerticalSpacer(space = 6.dp)

                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight gives the field all the row width left after the spacer and the
                    // 44dp icon. It grows to at most four lines.
                    DTTextFieldRowGroup(
                        value = textFieldValueState.value,
                        onValueChange = {
                            // The prefix can't be edited and the cursor can't be placed inside it
                            if (it.text.startsWith(prefix)) textFieldValueState.value = it
                            if (it.selection.start < prefix.length || it.selection.end < prefix.length) {
                                // This check reads the incoming selection even when its text was
                                // rejected, then moves the caret to the end of the stored text.
                                // Example: with a 6-character prefix and 11 characters of text,
                                // tapping offset 3 gives TextRange(11, 11). A deletion that cuts
                                // into the prefix leaves the previous text unchanged.
                                textFieldValueState.value =
                                    textFieldValueState.value.run {
                                        TextFieldValue(text, TextRange(text.length, text.length))
                                    }
                            }
                        },
                        modifier = Modifier
                            .focusRequester(focusRequest)
                            .weight(1f)
                            .heightIn(min = 44.dp)
                            .background(color = white6, shape = RoundedCornerShape(10.dp))
                            .padding(horizontal = 10.dp),
                        maxLines = 4,
                        contentPadding = PaddingValues(vertical = 12.dp)
                    )

                    DTHorizontalSpacer(space = 6.dp)

                    // Color.Unspecified keeps the drawable's own colors. The click is disabled
                    // while the prompt is blank, for example when only the prefix or spaces follow
                    // it.
                    Icon(
                        painter = painterResource(R.drawable.ic_send_msg),
                        contentDescription = null,
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .clickable(
                                enabled = validInput.isNotBlank()
                            ) { onSendMsg(validInput) },
                        tint = Color.Unspecified
                    )
                }

                DTVerticalSpacer(space = 10.dp)
            }
        }
    }
}
