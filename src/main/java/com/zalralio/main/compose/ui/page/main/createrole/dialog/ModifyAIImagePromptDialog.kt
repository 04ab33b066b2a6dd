/*
 * Shows a dialog where the user edits a text prompt and confirms it. The dialog keeps its own
 * editable copy of the prompt, starting from the caller's value. The text cell writes each edit
 * back into that copy. The confirm button hands the current copy to onConfirm, and only while it
 * is not blank. Dismissal is reported through onDismiss, which DTDialog receives.
 */
package com.zalralio.main.compose.ui.page.main.createrole.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black100
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTTextFieldNoBorder
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.UiHelpers.roundedBackground as backgroundRounded
import com.zalralio.main.compose.ui.dialog.DTDialog

@Composable
fun ModifyAIImagePromptDialog(
    prompt: String,
    onDismiss: () -> Unit,
    onConfirm: (newPrompt: String) -> Unit
) {
    // remember has no key, so the copy is seeded from prompt only on first composition; a new
    // prompt passed in while the dialog stays shown does not replace text already in the field.
    // Edits stay local until confirm, so a dismissal never reaches the caller with them.
    var newPrompt by remember {
        mutableStateOf(prompt)
    }

    DTDialog(onDismiss) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = backgroundRounded(
                16f,
                Modifier.width(300.dp),
                MaterialTheme.colorScheme.onPrimary
            )
        ) {
            DTVerticalSpacer(20.dp)
            Title()
            DTVerticalSpacer(16.dp)
            // The cell holds no state of its own; this lambda stores each change in newPrompt, and
            // the recomposition passes the updated text back in as the field's value.
            ModifyPromptCell(newPrompt, { newPrompt = it })
            DTVerticalSpacer(20.dp)
            // isNotBlank treats whitespace-only input as empty, so a prompt of "   " leaves the
            // button disabled. The click calls only onConfirm, not onDismiss.
            ConfirmBtn(newPrompt.isNotBlank()) {
                onConfirm(newPrompt)
            }
            DTVerticalSpacer(20.dp)
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.ai_image_result_page_modify_prompt_dialog_title),
        style = MaterialTheme.typography.headlineLarge.copy(
            color = black100,
            fontSize = 16.sp
        )
    )
}

/**
 * Public and stateless: the caller owns the text and receives every change through onValueChange.
 * The field is multi-line with a fixed 178dp height and top-aligned text, so longer prompts stay
 * within that box.
 */
@Composable
fun ModifyPromptCell(
    text: String,
    onValueChange: (String) -> Unit,
) {
    DTTextFieldNoBorder(
        value = text,
        onValueChange = onValueChange,
        modifier = backgroundRounded(
            6f,
            Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .height(178.dp),
            Color(0xffECECEC)
        ),
        textStyle = MaterialTheme.typography.bodySmall.copy(
            color = Color(0xff4B4B51), lineHeight = 20.sp
        ),
        cursorBrush = SolidColor(Color(0xff4B4B51)),
        placeholder = stringResource(R.string.ai_image_result_page_modify_prompt_dialog_textfield_placeholder),
        singleLine = false,
        verticalAlignment = Alignment.Top,
        contentPadding = PaddingValues(8.dp)
    )
}

/**
 * isEnabled is passed straight to DTButton as its enabled flag; the caller decides when confirming
 * is allowed.
 */
@Composable
private fun ConfirmBtn(isEnabled: Boolean, onClick: () -> Unit) {
    DTButton(
        text = R.string.ai_image_result_page_modify_prompt_dialog_confirm_btn,
        enabled = isEnabled,
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .height(40.dp),
        backgroundColor = MaterialTheme.colorScheme.primary,
        contentColor = Color(0xff636364),
        onClick = onClick,
    )
}
