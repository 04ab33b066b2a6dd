/*
 * Builds a modal help card: a title, a two-part rule row, a red tip line and a full-width button,
 * with a coin image drawn over the card's top edge. The caller's onDismiss is passed both to
 * DTDialog and to the button, so either way of closing runs the same callback. Inside the Box the
 * card is laid out first and the icon second, which puts the icon on top of the card.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.compose.theme.Black100
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.roundedBackground

/**
 * Stateless; whether the dialog is shown at all is left to the caller, which reacts to onDismiss.
 */
@Composable
fun CharacterImageHelpDialog(
    onDismiss: () -> Unit,
) {
    DTDialog(onDismiss = onDismiss) {
        Box(contentAlignment = Alignment.TopStart) {
            // Modifier order matters: the top padding comes before roundedBackground, so the
            // card's background starts 44dp below the Box top and leaves room for the icon. The
            // horizontal padding comes after the background, so it insets the content inside the
            // card instead of shrinking the card.
            Column(
                modifier = Modifier
                    .padding(top = 44.dp)
                    .width(300.dp)
                    .roundedBackground(16f.dp, backgroundColor = MaterialTheme.colorScheme.onPrimary)
                    .padding(horizontal = 20.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is 100dp tall and the card starts at 44dp, so 44 + 56 = 100 places the
                // title just below the bottom of the icon.
                DTVerticalSpacer(56.dp)
                CoinsRules()
                DTVerticalSpacer(6.dp)
                RuleContent()
                DTVerticalSpacer(10.dp)
                RuleTips()
                DTVerticalSpacer(26.dp)
                GotItBtn(onClick = onDismiss)
                DTVerticalSpacer(20.dp)
            }
            // Coin image drawn on top, overlapping the upper edge of the card
            Icon(
                painter = painterResource(R.drawable.ic_character_image_help_dialog_coin),
                contentDescription = null,
                modifier = Modifier.size(130.dp, 100.dp).align(Alignment.TopCenter),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Keeps the headlineLarge style but overrides its size to 16sp and its colour to Black100.
 */
@Composable
private fun CoinsRules() {
    Text(
        text = stringResource(R.string.chat_page_generate_image_help_dialog_title),
        style = MaterialTheme.typography.headlineLarge.copy(
            color = Black100,
            fontSize = 16.sp,
        )
    )
}

@Composable
private fun GotItBtn(onClick: () -> Unit) {
    // This 20dp padding adds to the card's own 20dp horizontal inset, so on the 300dp card the
    // button is 300 − 40 − 40 = 220dp wide. fillMaxWidth comes after the padding, so the button
    // fills only what is left.
    DTButton(
        R.string.got_it,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth().height(42.dp),
        backgroundColor = MaterialTheme.colorScheme.primary,
        onClick = onClick
    )
}

@Composable
private fun RuleContent() {
    // SpaceBetween keeps the label at the start and pushes the content text to the end. Both texts
    // use a 20sp line height so their lines stay level.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.chat_page_generate_image_help_dialog_rule_content_title),
            style = MaterialTheme.typography.bodySmall.copy(
                color = Black100,
                lineHeight = 20.sp
            )
        )
        Text(
            text = stringResource(R.string.chat_page_generate_image_help_dialog_rule_content),
            style = MaterialTheme.typography.bodySmall.copy(
                color = Black100,
                lineHeight = 20.sp
            )
        )
    }
}

@Composable
private fun RuleTips() {
    // Unlike the other texts, which use Black100, this tip is drawn in red and fills the card
    // width.
    Text(
        text = stringResource(R.string.chat_page_generate_image_help_dialog_tips),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFFFF2424))
    )
}
