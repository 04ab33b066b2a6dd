/*
 * Shows a dialog that reports a failed AI image generation and offers cancel and retry.
 * AIImageGenFailDialog passes onDismiss to DTDialog and builds a 300dp Box. In that Box an icon
 * sits over the top of a rounded card, and the card stacks Title, Tips and Buttons. Buttons hands
 * the two callbacks to its two DTButtons.
 */
package com.zalralio.main.compose.ui.page.main.createrole.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black100
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.dialog.DTDialog

@Composable
fun AIImageGenFailDialog(onDismiss: () -> Unit, onRetry: () -> Unit) {
    DTDialog(
        onDismiss
    ) {
        Box(
            modifier = Modifier.width(300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding comes before background, so the card's fill starts 40dp down. The 90dp icon
            // is aligned TopCenter in the Box, so it hangs 50dp into the card.
            Column(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This 50dp matches the icon's overlap (40 + 50 = 90dp, the icon height), so the
                // title starts just below the icon.
                DTVerticalSpacer(50.dp)
                Title()
                DTVerticalSpacer(6.dp)
                Tips()
                DTVerticalSpacer(30.dp)
                Buttons(onDismiss,onRetry)
                DTVerticalSpacer(20.dp)
            }

            // The icon comes after the Column, so the Box draws it on top of the card.
            DialogIcon()
        }

    }
}

@Composable
fun Buttons(onDismiss: () -> Unit, onRetry: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 18.dp)
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Cancel is outlined, with a primary border and primary text. Retry is filled with
        // primary, so the two actions look different.
        DTButton(
            R.string.cancel,
            Modifier
                .weight(1f)
                .height(40.dp),
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
            textStyle = DTButtonTextStyle.copy(color = MaterialTheme.colorScheme.primary)
        ) {
            onDismiss()
        }
        DTHorizontalSpacer(16.dp)
        DTButton(R.string.retry, Modifier.weight(1f).height(40.dp),
            backgroundColor = MaterialTheme.colorScheme.primary
        ) {
            onRetry()
        }
    }
}

@Composable
private fun BoxScope.DialogIcon() {
    Image(
        painter = painterResource(R.drawable.ic_ai_gen_img_fail),
        contentDescription = null,
        modifier = Modifier.size(width = 134.dp, height = 90.dp)
            .align(Alignment.TopCenter)
    )
}

@Composable
private fun Tips() {
    // With fillMaxWidth and 13dp side padding, the tip text wraps within the card.
    Text(
        stringResource(R.string.ai_image_result_page_fail_dialog_tips),
        modifier = Modifier
            .padding(horizontal = 13.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall.copy(
            color = black100,
            lineHeight = 20.sp
        )
    )
}

@Composable
private fun Title() {
    // Keeps the headlineLarge style but overrides its font size to 16sp.
    Text(
        stringResource(R.string.reminder),
        style = MaterialTheme.typography.headlineLarge.copy(
            color = black100,
            fontSize = 16.sp
        )
    )
}
