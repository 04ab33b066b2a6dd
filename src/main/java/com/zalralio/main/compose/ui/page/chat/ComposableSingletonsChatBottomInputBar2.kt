/*
 * Defines the placeholder for the chat input field: a full-width, single-line text from a string
 * resource, styled like the text field but in the theme's onTertiary color, with overflow cut off
 * by an ellipsis.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTTextFieldTextStyle

internal val ChatBottomInputBarLambda2: @Composable () -> Unit = {
    Text(
        modifier =
            Modifier.fillMaxWidth(),
        text =
            stringResource(R.string.chat_page_input_placeholder),
        style =
            DTTextFieldTextStyle.copy(color = MaterialTheme.colorScheme.onTertiary),
        maxLines = 1,
        overflow =
            TextOverflow.Ellipsis,
    )
}
