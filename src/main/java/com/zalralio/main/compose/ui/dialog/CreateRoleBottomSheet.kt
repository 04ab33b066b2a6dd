/*
 * A bottom sheet that asks the user to choose public or private visibility for a new role and then
 * confirm. The choice lives in one local boolean that starts as public; each of the two
 * PermissionsCell rows sets it, and the cell that matches it shows a checkmark. Pressing confirm
 * passes the current value to onCreate. In this code, onCreate is called only from the confirm
 * button, so dismissing the sheet reaches onDismiss without creating anything.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white40
import com.zalralio.main.compose.theme.white6
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

@Composable
fun CreateRoleBottomSheet(onDismiss: () -> Unit, onCreate: (Boolean) -> Unit) {

    // Kept with remember, so the choice survives recomposition but not a configuration change, and
    // it resets to public when the sheet leaves composition.
    var isPublic by remember {
        mutableStateOf(true)
    }

    // The dismiss callback is handed straight to the sheet container, and everything below is its
    // content on a fixed dark background.
    DTBottomSheet(onDismiss = onDismiss, containerColor = Color(0xFF28282D)) {
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            DTVerticalSpacer(6.dp)
            Title()
            DTVerticalSpacer(12.dp)

            // Clip comes before background so the white6 fill picks up the 12dp rounded corners;
            // with the order swapped, the fill would draw square corners.
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = white6),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // The public cell gets isPublic and the private cell gets its negation, so exactly
                // one of the two shows the checkmark at any time.
                PermissionsCell(
                    iconRes = R.drawable.ic_create_ai_role_public,
                    textRes = R.string.create_ai_role_permission_bottom_sheet_selection_public,
                    selected = isPublic,
                    onClick = {isPublic = true}
                )

                HorizontalDivider(Modifier
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth()
                    .height(1.dp), color = white6)

                PermissionsCell(
                    iconRes = R.drawable.ic_create_ai_role_private,
                    textRes = R.string.create_ai_role_permission_bottom_sheet_selection_private,
                    selected = !isPublic,
                    onClick = {isPublic = false}
                )

            }

            DTVerticalSpacer(8.dp)

            Tip()
            DTVerticalSpacer(20.dp)

            // The lambda reads isPublic at tap time, not at composition: tapping private and then
            // confirm calls onCreate(false).
            ConfirmBtn{
                onCreate(isPublic)
            }

            DTVerticalSpacer(20.dp)
        }
    }


}

@Composable
private fun Title() {
    // The heading uses headlineMedium recoloured to onPrimary with its line height pinned at 24sp.
    Text(stringResource(R.string.create_ai_role_permission_bottom_sheet_title), style = MaterialTheme.typography.headlineMedium.copy(
        color = MaterialTheme.colorScheme.onPrimary,
        lineHeight = 24.sp
    ))
}

@Composable
private fun Tip() {

    // The explanatory note sits under the options in dimmed white40 text, with the same 16dp side
    // inset as the card.
    Text(stringResource(R.string.create_ai_role_permission_bottom_sheet_tips), Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(), style = MaterialTheme.typography.labelSmall.copy(
        color = white40
    ))

}

/**
 * A tappable 48dp row that shows an icon, a label and, when selected, a trailing checkmark; it
 * reports taps but holds no state of its own.
 */
@Composable
fun PermissionsCell(@DrawableRes iconRes : Int, @StringRes textRes: Int, selected : Boolean, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {


        // Color.Unspecified leaves the drawable's own colours untinted, and the null description
        // keeps this decorative icon out of screen readers.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )

        DTHorizontalSpacer(10.dp)

        // weight(1f) lets the label fill the leftover width, which pushes the checkmark to the end
        // edge.
        Text(
            stringResource(textRes),
            Modifier.weight(1f),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 15.sp,
                lineHeight = 24.sp
            )
        )

        // An unselected row omits the checkmark entirely rather than hiding it, so no space is
        // reserved and the label can grow into that width.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_voice_selected),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
    }

}

@Composable
private fun ConfirmBtn(onClick: () -> Unit) {
    // The label is passed as a string resource id, and the trailing lambda forwards the button's
    // click to onClick.
    DTButton(
        text = R.string.confirm,
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(44.dp),
        backgroundColor = MaterialTheme.colorScheme.primary,
    ){onClick()}
}
