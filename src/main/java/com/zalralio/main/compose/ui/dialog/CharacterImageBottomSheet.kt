/*
 * Shows a bottom sheet with a title, a subtitle and four preset image options, each of which
 * reports a prompt string through onSelectionClick. CharacterImageBottomSheet stacks these pieces
 * in a Column inside DTBottomSheet, with DTVerticalSpacer gaps between them. The question icon in
 * the header calls onQuestionClick. Each option shows a label resolved with stringResource during
 * composition. It passes a separate value string, which is looked up only when that row is tapped.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.White6
import com.zalralio.main.compose.theme.White90
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.utils.getString

@Composable
fun CharacterImageBottomSheet(
    onDismiss: () -> Unit,
    onQuestionClick: () -> Unit,
    onSelectionClick: (String) -> Unit,
) {
    DTBottomSheet(
        onDismiss = onDismiss,
        containerColor = Color(0xFF28282D),
    ) {
        // navigationBarsPadding keeps the last option above the system navigation bar, so it stays
        // tappable.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DTVerticalSpacer(6.dp)
            // Title names its parameter onClose, but here it receives onQuestionClick, so tapping
            // the help icon raises the question callback and does not dismiss the sheet.
            Title(onClose = onQuestionClick)
            DTVerticalSpacer(4.dp)
            CharacterImageSubtitle()
            DTVerticalSpacer(12.dp)
            // remember, keyed on onSelectionClick, keeps one lambda instance across
            // recompositions, so the row's clickable gets a stable onClick. A new lambda is made
            // only when the caller passes a different callback.
            CharacterImageSelection(
                stringResource(R.string.chat_page_generate_image_dialog_selection_1),
                remember(onSelectionClick) {
                    {
                        // The value resource is separate from the label above it, so the text sent
                        // on can differ from the text the user sees.
                        onSelectionClick(
                            getString(R.string.chat_page_generate_image_dialog_selection_1_value)
                        )
                    }
                }
            )
            DTVerticalSpacer(8.dp)
            CharacterImageSelection(
                stringResource(R.string.chat_page_generate_image_dialog_selection_2),
                remember(onSelectionClick) {
                    {
                        onSelectionClick(
                            getString(R.string.chat_page_generate_image_dialog_selection_2_value)
                        )
                    }
                }
            )
            DTVerticalSpacer(8.dp)
            CharacterImageSelection(
                stringResource(R.string.chat_page_generate_image_dialog_selection_3),
                remember(onSelectionClick) {
                    {
                        onSelectionClick(
                            getString(R.string.chat_page_generate_image_dialog_selection_3_value)
                        )
                    }
                }
            )
            DTVerticalSpacer(8.dp)
            // The last option passes an empty prompt
            CharacterImageSelection(
                stringResource(R.string.chat_page_generate_image_dialog_selection_4),
                remember(onSelectionClick) { { onSelectionClick("") } }
            )
            DTVerticalSpacer(20.dp)
        }
    }
}

@Composable
fun CharacterImageSelection(text: String, onClick: () -> Unit) {
    // Modifier order sets the layout. The outer 16dp padding comes before clip and background, so
    // the card is inset by 16dp on each side, 32dp narrower than the sheet. The clip comes before
    // clickable, so the ripple stays inside the rounded corners. The inner padding comes after
    // clickable, so the whole card, including its inner margin, responds to taps.
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(White6)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 13.dp),
        text = text,
        style = MaterialTheme.typography.labelMedium.copy(
            color = White90,
            lineHeight = 18.sp
        ),
    )
}

@Composable
private fun CharacterImageSubtitle() {
    val text = stringResource(R.string.chat_page_generate_image_dialog_subtitle)
    // The subtitle is centered and drawn in the theme's onTertiary color, a different color from
    // the option rows.
    Text(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        text = text,
        style = MaterialTheme.typography.labelMedium.copy(
            color = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        ),
    )
}

@Composable
private fun Title(onClose: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 52dp padding on both sides covers the icon's 20dp width plus its 20dp end padding,
        // so the title never runs under it. Using the same padding on the left keeps the title
        // centered on the sheet.
        Text(
            modifier = Modifier
                .padding(horizontal = 52.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            text = stringResource(R.string.chat_page_generate_image_dialog_title),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            ),
        )
        // tint Color.Unspecified draws the drawable in its own colors. The clip comes before
        // clickable, so the ripple is circular.
        Icon(
            painter = painterResource(R.drawable.ic_question_circle),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 20.dp)
                .size(20.dp)
                .clip(CircleShape)
                .clickable(onClick = onClose)
                .align(Alignment.CenterEnd),
            tint = Color.Unspecified,
        )
    }
}
