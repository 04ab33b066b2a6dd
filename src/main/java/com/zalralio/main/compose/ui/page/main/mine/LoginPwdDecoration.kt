/*
 * Draws the decoration around a password text field. A padded row holds a weighted box that layers
 * a placeholder under the real input, followed by a button that flips the shared visibility state.
 * The caller's text field passes in its inner field. Because pwd is fixed when this object is
 * built, the placeholder hides only once an instance is created with a non-empty value.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.White30

internal class LoginPwdDecoration(private val pwd: String, private val isPasswordVisible: MutableState<Boolean>) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the box all the width left after the icon button, so long input
            // cannot push the icon out of the row.
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // Placeholder shown while no password has been typed
                if (pwd.isEmpty()) {
                    Text(stringResource(R.string.password), style = TextStyle(White30, fontSize = 15.sp))
                }
                innerTextField.invoke()
            }

            // Each tap inverts the shared flag. The caller can use it to switch masking, and the
            // icon content below reads the same state.
            IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                LoginPwdIconContent(isPasswordVisible)()
            }
        }
    }
}
