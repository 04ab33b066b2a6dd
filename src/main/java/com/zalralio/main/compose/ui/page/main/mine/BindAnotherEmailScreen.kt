/*
 * Shows a notice that the displayed email is already bound to another Google account, and offers a
 * button to bind a different email. BindAnotherEmailRoute wraps the screen: when the button is
 * pressed, it passes on a copy of the account bean with only the avatar field changed. The back
 * icon goes straight to onBack. The screen keeps no state of its own apart from its scroll
 * position, and every value it shows comes from the BindAccountBean it is given.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.modifier.click
import java.net.URLEncoder

@Composable
fun BindAnotherEmailRoute(
    info: BindAccountBean,
    onBindEmail: (BindAccountBean) -> Unit,
    onBack: () -> Unit
) {
    BindAnotherEmailScreen(
        info = info,
        onBindEmail = {
            // The avatar URL is passed on URL-encoded
            onBindEmail(it.copy(avatar = URLEncoder.encode(info.avatar)))
        },
        onBack = { onBack() }
    )
}

/**
 * Bind Another Email
 */
@Composable
fun BindAnotherEmailScreen(
    info: BindAccountBean,
    onBindEmail: (BindAccountBean) -> Unit,
    onBack: () -> Unit
) {
    // The Box draws its children in order, so the background image sits underneath the scrolling
    // column that follows it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.bg_common_bg_dt),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize()
        )
        // Remembering the scroll state keeps the scroll position across recompositions, and it
        // lets the column scroll when the content is taller than the screen.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier.statusBarsPadding().fillMaxSize().verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Because padding comes before click in the modifier chain, the 20dp inset lies
            // outside the area handed to click, and only the 30dp icon itself reacts to taps.
            Image(
                painter = painterResource(R.drawable.ic_top_bar_back),
                contentDescription = "iconBack",
                modifier = Modifier.padding(start = 20.dp).click { onBack() }.size(30.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.bind_account_id),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            )
            Spacer(modifier = Modifier.height(30.dp))
            // This row has no padding of its own, so a leading 16dp spacer sets its inset instead
            // of the 20dp used by the texts.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                // The avatar loads from the raw, unencoded info.avatar and is clipped to 6dp
                // rounded corners after it is sized to 36dp.
                AsyncImage(
                    model = info.avatar,
                    contentDescription = "avatar",
                    modifier = Modifier.size(36.dp).clip(RoundedCornerShape(6.dp))
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The Google icon is a fixed drawable and does not depend on anything in info.
                Image(
                    painter = painterResource(R.drawable.ic_google),
                    contentDescription = "avatar",
                    modifier = Modifier.size(36.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = info.displayName,
                    style = TextStyle(
                        color = white,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700
                    )
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.checked_that_the_email_has_bound_to_another_google),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700
                )
            )
            // The bound account string is shown directly under the message, with no spacer between
            // them.
            Text(
                text = info.account,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600
                )
            )
            Spacer(modifier = Modifier.height(72.dp))
            // With enabled fixed to true, this button always uses socialBlue and white.
            DTButton(
                text = R.string.bind_another_email,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxSize().height(46.dp),
                enabled = true,
                backgroundColor = socialBlue,
                disabledBackgroundColor = colorResource(R.color.color_4b4b51),
                contentColor = white,
                disabledContentColor = colorResource(R.color.color_8A8C91),
            ) {
                // The bean is passed back exactly as received, and the avatar encoding happens
                // only in BindAnotherEmailRoute.
                onBindEmail(info)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
