/*
 * Shows a bottom sheet where the user picks tags from a wrapping, scrollable row of pill-shaped
 * chips, followed by an add button for creating a new tag. The sheet holds no selection state of
 * its own. Each chip tap is reported to the caller as the tag plus the state it should switch to,
 * and the highlight changes only when the caller passes back an updated selectedTags. The confirm
 * button simply dismisses the sheet, so any selection has already been applied through the tap
 * callbacks.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.compose.theme.White10
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.table.AIRoleTag

/**
 * Stateless: tags and selectedTags are re-read on every recomposition, and onClickCreateTag is
 * forwarded to the trailing add button.
 */
@Composable
fun SelectTagBottomSheet(
    tags: List<AIRoleTag>,
    selectedTags: List<AIRoleTag>,
    onTagClick: (AIRoleTag, Boolean) -> Unit,
    onClickCreateTag: () -> Unit,
    onDismiss: () -> Unit
) {
    DTBottomSheet(onDismiss = onDismiss, containerColor = Color(0xFF28282D)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DTVerticalSpacer(6.dp)
            Title()
            DTVerticalSpacer(20.dp)
            TagList(tags, selectedTags, onClickCreateTag, onTagClick)
            DTVerticalSpacer(20.dp)
            // Enabled only when at least one tag is selected; it calls onDismiss because there is
            // no separate confirm callback.
            ConfirmBtn(enable = selectedTags.isNotEmpty(), onClick = onDismiss)
            DTVerticalSpacer(20.dp)
        }
    }
}

@Composable
private fun ConfirmBtn(enable: Boolean, onClick: () -> Unit) {
    // When disabled, the button shows a fixed grey background instead of the theme's primary
    // colour.
    DTButton(
        text = R.string.confirm,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(44.dp),
        enabled = enable,
        backgroundColor = MaterialTheme.colorScheme.primary,
        disabledBackgroundColor = Color(0xFF636364),
        onClick = onClick
    )
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.create_ai_role_page_select_tag_bottom_sheet_title),
        style = MaterialTheme.typography.headlineMedium.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            lineHeight = 24.sp
        )
    )
}

@Composable
private fun TagList(
    tags: List<AIRoleTag>,
    selectedTags: List<AIRoleTag>,
    onAddTag: () -> Unit,
    onTagClick: (AIRoleTag, Boolean) -> Unit
) {
    // The row grows up to 240dp tall and scrolls vertically after that, so a long tag list cannot
    // push the confirm button off the sheet.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .heightIn(max = 240.dp)
            .verticalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        tags.forEach { tag ->
            val isSelected = selectedTags.any { it.id == tag.id }
            // The chip is clipped before clickable so the touch ripple stays inside the pill. The
            // border is primary-coloured when selected and transparent otherwise.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .clip(RoundedCornerShape(50))
                    .clickable { onTagClick(tag, !isSelected) }
                    .border(
                        1.dp,
                        if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        RoundedCornerShape(50)
                    )
                    .background(White10)
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tag.name,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The add button is emitted after every tag, so it is always the last item in the flow. It
        // is a fixed 40 by 30dp pill.
        Box(
            modifier = Modifier
                .size(40.dp, 30.dp)
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onAddTag)
                .background(White10),
            contentAlignment = Alignment.Center
        ) {
            // An Unspecified tint keeps the drawable's own colours, and a null contentDescription
            // leaves the icon unlabelled for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_add_tag),
                modifier = Modifier.size(12.dp),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
