/*
 * Draws the close drawable as a 24 dp icon tinted white, with "clearIcon" as its content
 * description for accessibility services.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white

@Composable
internal fun ChangeUserInfoCloseIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_close1),
        "clearIcon",
        Modifier.size(24.dp),
        tint = white,
    )
}
