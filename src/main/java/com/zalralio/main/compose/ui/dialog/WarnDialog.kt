/*
 * Builds warning dialogs as a 300dp card under a top-centred icon, on top of DTDialog.
 * DTSingleBtnWarnDialog and DTWarnDialog both stack a Box whose Column holds spacers, a title,
 * centred body text and either one confirm button or a cancel and confirm pair. The icon is
 * composed after the Column, so it draws over the card's top edge. The shared helpers are
 * stateless; each callback is passed through to a button or to DTDialog unchanged.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black100
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.UiHelpers

@Composable
private fun ConfirmBtn(
    @StringRes textRes: Int,
    onClick: () -> Unit,
) {
    // Single action button, inset 40dp on each side of the card and filled with the same purple as
    // the confirm button in DialogButtons.
    DTButton(text = stringResource(textRes),
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .height(40.dp),
        backgroundColor = Color(0xFF9568F7),
        onClick = onClick)
}

@Composable
fun ContentText(
    @StringRes textRes: Int,
) {
    // The 13dp inset and centred alignment make wrapped lines stay centred within the card width.
    Text(text = stringResource(id = textRes),
        modifier = Modifier
            .padding(horizontal = 13.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall.copy(
            color = black100,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        ))
}


/**
 * Declared on ColumnScope so it can use align(CenterHorizontally), which centres the title even
 * though the card Column aligns its children to Start.
 */
@Composable
private fun ColumnScope.Title(
    @StringRes titleRes: Int,
) {
    Text(text = stringResource(id = titleRes),
        Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.headlineLarge.copy(
            color = black100,
            fontSize = 16.sp
        ))
}

/**
 * Declared on BoxScope so it can pin itself TopCenter inside the dialog Box. contentDescription is
 * null, so accessibility services treat the icon as decorative.
 */
@Composable
fun BoxScope.DialogIcon(
    @DrawableRes iconRes: Int = R.drawable.ic_del_chat_dialog,
) {
    Image(painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier
            .height(90.dp)
            .align(Alignment.TopCenter))
}

@Composable
fun DialogButtons(
    @StringRes cancelText: Int,
    @StringRes confirmText: Int,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Both buttons take weight 1f, so they split what remains after the padding and spacer
    // equally: in the 300dp card that is 300 - 36 - 16 = 248dp, so each button is 124dp wide.
    Row(modifier = Modifier
        .padding(horizontal = 18.dp)
        .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Cancel is an outline button with a 2dp purple border and purple text and no fill, which
        // sets it apart from the filled confirm button.
        DTButton(text = stringResource(id = cancelText),
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            border = BorderStroke(width = 2.dp, color = Color(0xFF9568F7)),
            textStyle = DTButtonTextStyle.copy(color = Color(0xFF9568F7)),
            onClick = onCancel)

        DTHorizontalSpacer(16.dp)

        DTButton(
            text = stringResource(id = confirmText),
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            backgroundColor = Color(0xFF9568F7),
            onClick = onConfirm
        )
    }
}

@Composable
fun DTSingleBtnWarnDialog(
    @StringRes title: Int?,
    @StringRes content: Int,
    @StringRes btn: Int,
    @DrawableRes icon: Int = R.drawable.ic_del_chat_dialog,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // onDismiss is handed to DTDialog: back or a tap outside the card.
    DTDialog(onDismiss) {
        // The Box is fixed at 300dp and the Column fills it, so this width sets the size of the
        // whole card.
        Box(modifier = Modifier.width(300.dp), contentAlignment = Alignment.TopStart) {

            // Card body with a 16 corner background, pushed down to leave room for the icon
            Column(modifier = UiHelpers.roundedBackground(
                16,
                Modifier
                    .padding(top = 35.dp)
                    .fillMaxWidth(),
                MaterialTheme.colorScheme.onPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // The Column starts 35dp below the top of the Box, while the 90dp icon extends
                // 55dp past that point. This spacer keeps the title clear of most of the icon.
                DTVerticalSpacer(45.dp)
                // A null title skips only the text; the 6dp spacer after it still renders.
                if (title != null) {
                    Title(title)
                }
                DTVerticalSpacer(6.dp)
                ContentText(content)
                DTVerticalSpacer(25.dp)

                ConfirmBtn(btn, onConfirm)

                DTVerticalSpacer(25.dp)
            }

            // Composed last, so it draws above the card background.
            DialogIcon(icon)
        }
    }
}

@Composable
fun DTWarnDialog(
    @StringRes title: Int,
    @StringRes content: Int,
    @StringRes cancelText: Int,
    @StringRes confirmText: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    DTDialog(onDismiss) {
        Box(modifier = Modifier.width(300.dp), contentAlignment = Alignment.TopStart) {

            // Card body with a 16 corner background, pushed down to leave room for the icon
            Column(
                modifier = UiHelpers.roundedBackground(
                16,
                Modifier
                    .padding(top = 35.dp)
                    .fillMaxWidth(),
                MaterialTheme.colorScheme.onPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                DTVerticalSpacer(45.dp)
                Title(title)
                DTVerticalSpacer(6.dp)
                ContentText(content)
                DTVerticalSpacer(25.dp)
                // Cancel is wired to onDismiss, so the cancel button and dismissing the dialog run
                // the same callback.
                DialogButtons(cancelText = cancelText, confirmText = confirmText, onCancel = onDismiss, onConfirm = onConfirm)
                DTVerticalSpacer(25.dp)
            }

            // No argument is passed, so this dialog always shows the default ic_del_chat_dialog
            // icon; it cannot be changed as it can in DTSingleBtnWarnDialog.
            DialogIcon()
        }
    }
}
