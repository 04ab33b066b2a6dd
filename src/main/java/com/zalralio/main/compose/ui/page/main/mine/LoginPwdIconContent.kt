/*
 * Draws the password-visibility icon from shared boolean state. It shows the "show" drawable when
 * the state is true and the "hide" drawable otherwise, both tinted White30 and with no content
 * description. The state is read during composition, so changing it elsewhere swaps the icon on
 * the next recomposition.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource

import com.zalralio.main.R
import com.zalralio.main.compose.theme.White30

internal class LoginPwdIconContent(

    private val isPasswordVisible: MutableState<Boolean>,

) {

    @Composable
    operator fun invoke() {

        when {

            isPasswordVisible.value -> {

                Icon(
                    painter = painterResource(R.drawable.ic_login_pwd_show),
                    contentDescription = null,
                    tint = White30,
                )

            }

            else -> {

                Icon(
                    painter = painterResource(R.drawable.ic_login_pwd_hide),
                    contentDescription = null,
                    tint = White30,
                )

            }

        }

    }

}
