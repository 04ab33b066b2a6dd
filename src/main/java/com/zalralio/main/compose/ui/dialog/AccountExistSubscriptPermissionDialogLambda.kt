/*
 * Shows a warning dialog card, for the case where the account still has valid rights, that can
 * only be dismissed. It lays out the same icon, title and email-based message from
 * accountHasPermissionAnnotatedString as AccountExistPermissionDialogLambda, followed by a single
 * filled Cancel button. Tapping Cancel routes through the companion helper to onDismissRequest. No
 * confirm path exists here, so the caller learns only that the user closed the dialog.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton

/**
 * The constructor takes no confirm callback, so onDismissRequest is the only way this dialog
 * reports back to its caller.
 */
internal class AccountExistSubscriptPermissionDialogLambda(
	private val email: String,
	private val onDismissRequest: () -> Unit,
) : @Composable @Suppress("ComposableNaming") () -> Unit {
	@Composable
	@Suppress("ComposableNaming")
	override fun invoke() {
		Column(
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
			modifier = Modifier
				.background(white, RoundedCornerShape(22.dp))
				.padding(horizontal = 24.dp)
				.fillMaxWidth()
		) {
			Spacer(Modifier.height(24.dp))
			Row(
				verticalAlignment = Alignment.Top,
				horizontalArrangement = Arrangement.Center,
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 5.dp)
			) {
				Image(painterResource(R.drawable.ic_warning), "icon", Modifier.size(28.dp, 28.dp))
				Spacer(Modifier.width(8.dp))
				Text(
					text = stringResource(R.string.your_account_still_has_valid_rights),
					style = TextStyle(textAlign = TextAlign.Start, fontSize = 16.sp, fontWeight = FontWeight.W600, color = black)
				)
			}
			Spacer(Modifier.height(16.dp))
			// The message depends only on the email, so passing a different address changes
			// nothing here but the text of this body.
			Text(
				text = accountHasPermissionAnnotatedString(email),
				style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W600, lineHeight = 20.sp)
			)
			Spacer(Modifier.height(24.dp))
			// This is the single action in the dialog: a filled socialBlue pill whose 100dp radius
			// is clamped to half of its 48dp height.
			DTButton(
				text = R.string.cancel,
				onClick = { onCancelClick(onDismissRequest) },
				backgroundColor = socialBlue,
				contentColor = white,
				modifier = Modifier
					.fillMaxWidth()
					.height(48.dp),
				shape = RoundedCornerShape(100.dp),
				textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W600),
			)
			// The bottom spacer follows the Cancel button directly because no second button comes
			// after it.
			Spacer(Modifier.height(24.dp))
		}
	}

	companion object {
		/**
		 * The helper lives in the companion and holds no instance state, so the click lambda in
		 * invoke passes the field in explicitly.
		 */
		private fun onCancelClick(onDismissRequest: () -> Unit) {
			onDismissRequest.invoke()
		}
	}
}
