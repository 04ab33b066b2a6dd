/*
 * Decoration for a confirm-password text field: a row with the input area on the left and a
 * visibility toggle on the right. The text is captured at construction, so the placeholder
 * reflects the value the decoration was built with. The visibility flag is a shared MutableState
 * that the button flips and that chooses the icon.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.compose.theme.white30

class ConfirmPwdDecoration(
    private val confirmPwd: String,
    private val isPasswordVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the input area all the width left after the icon button.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // Placeholder while the field is empty
                if (confirmPwd.isEmpty()) {
                    Text(
                        text = stringResource(R.string.confirm_password),
                        style = TextStyle(color = white30, fontSize = 15.sp)
                    )
                }
                // Drawn after the placeholder in the same Box, so typed text stacks over it. The
                // field itself appears only because this is called here.
                innerTextField()
            }
            // remember keeps one lambda across recompositions. It reads the state when clicked, so
            // it always inverts the current value.
            IconButton(
                onClick = remember { { isPasswordVisible.value = !isPasswordVisible.value } }
            ) {
                // A true flag picks the show drawable and a false flag picks the hide drawable.
                val icon: Painter =
                    if (isPasswordVisible.value) painterResource(R.drawable.ic_login_pwd_show) else painterResource(R.drawable.ic_login_pwd_hide)
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = white30
                )
            }
        }
    }
}
