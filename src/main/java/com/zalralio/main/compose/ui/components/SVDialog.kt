/*
 * Shows a modal confirmation dialog with a centred title and two equal-width buttons side by side,
 * with all three labels looked up from string resource ids. The composable holds no visibility
 * state, so the dialog stays on screen for as long as the caller keeps calling it. Only the
 * confirm button calls onConfirm. The cancel button and any dismissal of the dialog both call
 * onCancel.
 */
package com.zalralio.main.compose.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalralio.main.compose.theme.black100
import com.zalralio.main.compose.theme.socialBlue

@Composable
fun SVDialog(
    @StringRes title: Int,
    @StringRes cancelText: Int,
    @StringRes confirmText: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // A back press or a tap outside the dialog goes to onCancel, so every dismissal is handled the
    // same way as pressing cancel. Turning off the platform default width lets the column below
    // set the card's width instead of the system dialog width.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Padding comes before background, so the 34dp on each side stays as empty margin around
        // the rounded card rather than being filled with the card colour.
        Column(
            modifier = Modifier
                .padding(horizontal = 34.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DTVerticalSpacer(32.dp)
            // The title spans the card width minus 16dp on each side and is centred, and its line
            // height replaces the one set by the theme's headline style.
            Text(
                text = stringResource(id = title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = black100,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
            DTVerticalSpacer(32.dp)

            Row(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons get weight 1f, so they split whatever row width is left after the
                // fixed 16dp spacer. For example, a 300dp row leaves 284dp, which gives each
                // button 142dp. The cancel button is drawn as an outline, and the confirm button
                // is filled.
                DTButton(
                    text = stringResource(id = cancelText),
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    border = BorderStroke(2.dp, socialBlue),
                    textStyle = DTButtonTextStyle.copy(color = socialBlue),
                    onClick = onCancel
                )
                DTHorizontalSpacer(16.dp)
                DTButton(
                    text = stringResource(
                        id = confirmText
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    backgroundColor = socialBlue,
                    onClick = onConfirm
                )
            }

            // The bottom gap is 24dp, which is smaller than the 32dp gaps above and below the
            // title.
            DTVerticalSpacer(24.dp)
        }
    }
}
