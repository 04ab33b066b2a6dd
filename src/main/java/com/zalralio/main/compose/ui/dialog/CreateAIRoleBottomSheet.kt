/*
 * Shows a bottom sheet that asks the user to pick Girls or Guys for a new AI role and reports the
 * choice to the caller. CreateAIRoleBottomSheet stacks a title, a subtitle and a row of two image
 * tiles, and passes the caller's callbacks down through AIRoleSexSelector to each
 * AIRoleSexSelectorItem. A tap calls only onSexSelected, never onDismiss, so any closing after a
 * choice is up to the caller.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

@Composable
fun CreateAIRoleBottomSheet(
    onDismiss: () -> Unit,
    onSexSelected: (AIRoleSex) -> Unit,
) {
    // onDismiss goes straight to DTBottomSheet, and the sheet's background is a fixed dark color
    // rather than a theme color.
    DTBottomSheet(
        onDismiss = onDismiss,
        containerColor = Color(0xFF28282D)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            DTVerticalSpacer(6.dp)

            Title()
            DTVerticalSpacer(2.dp)
            Subtitle()
            DTVerticalSpacer(16.dp)

            AIRoleSexSelector(
                onSexSelected = onSexSelected
            )

            DTVerticalSpacer(24.dp)
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.create_ai_role_bottom_sheet_title),
        style = MaterialTheme.typography.headlineMedium.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            lineHeight = 24.sp
        ),
    )
}

@Composable
fun Subtitle() {
    Text(
        text = stringResource(R.string.create_ai_role_bottom_sheet_subtitle),
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.labelMedium.copy(
            color = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    )
}

@Composable
private fun AIRoleSexSelectorItem(
    sex: AIRoleSex,
    onClick: () -> Unit
) {
    // The pair holds the drawable first and the label string second. Because this when is used as
    // a value, it must cover every AIRoleSex value, so a new value needs its own branch here.
    val resource = when (sex) {
        AIRoleSex.Girls -> R.drawable.ai_role_girls to R.string.girls
        AIRoleSex.Guys -> R.drawable.ai_role_guys to R.string.guys
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the picture takes taps, not the label below it. The clip comes before clickable, so
        // the touch ripple keeps the rounded corners. Crop fills the fixed 110 by 140 dp box.
        Image(
            painter = painterResource(resource.first),
            contentDescription = null,
            Modifier
                .size(110.dp, 140.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop
        )
        DTVerticalSpacer(10.dp)
        Text(
            text = stringResource(resource.second),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp
            ),
        )
    }
}

@Composable
private fun AIRoleSexSelector(
    onSexSelected: (AIRoleSex) -> Unit,
) {
    // The row is 110 + 40 + 110 = 260dp wide. The parent Column centers it, even though the row
    // itself arranges from the start.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each lambda fixes its own AIRoleSex value, so the item does not need to know which value
        // it sends.
        AIRoleSexSelectorItem(
            AIRoleSex.Girls,
            onClick = { onSexSelected(AIRoleSex.Girls) }
        )
        DTHorizontalSpacer(40.dp)
        AIRoleSexSelectorItem(
            AIRoleSex.Guys,
            onClick = { onSexSelected(AIRoleSex.Guys) }
        )
    }
}
