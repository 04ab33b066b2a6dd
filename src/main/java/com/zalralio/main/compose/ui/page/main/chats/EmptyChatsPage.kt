/*
 * Renders the empty state of the chats page: an illustration, a message and two buttons that hand
 * taps straight to the caller's random-match and explore callbacks. The layout is anchored to the
 * bottom, since a weighted spacer soaks up all free height and fixed spacers set the gaps below
 * it. Those gaps shrink when the screen is short. The only value the page holds is that remembered
 * short-screen flag.
 */
package com.zalralio.main.compose.ui.page.main.chats

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTIconButton
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.LocalDTNavigationBarHeight
import com.zalralio.main.compose.ui.components.SelectableDrawable

@Composable
fun EmptyChatsPage(
    onClickRandomMatch: () -> Unit,
    onClickExplore: () -> Unit,
) {

    // Short screens use tighter vertical spacing
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Keyed on the height, so the check reruns only when the configuration height changes: 667 dp
    // counts as small, 668 dp does not.
    val isSmallScreen = remember(screenHeightDp) { screenHeightDp <= 667 }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {

        // With Arrangement.Top, this weighted spacer takes every leftover dp, so the items below
        // stay packed at the bottom rather than centred.
        Spacer(Modifier.weight(1F))

        Image(
            painter = painterResource(R.drawable.image_empty_chats),
            contentDescription = null,
            modifier = Modifier
                .width(245.dp)
                .height(95.dp),
        )

        // Each gap from here down has a short-screen and a regular value.
        DTVerticalSpacer(if (isSmallScreen) 30.dp else 34.dp)

        Text(
            text = stringResource(R.string.chats_page_empty_chats_content),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
        )

        DTVerticalSpacer(if (isSmallScreen) 66.dp else 100.dp)

        // No textStyle is passed here, so this button uses whatever DTIconButton applies when none
        // is given.
        DTIconButton(
            text = stringResource(R.string.chats_page_random_match_btn_text),
            background = SelectableDrawable(R.drawable.image_random_match_btn_bg),
            modifier = Modifier
                .padding(horizontal = 38.dp)
                .fillMaxWidth()
                .height(50.dp),
            icon = painterResource(R.drawable.ic_chats_page_random_match),
            onClick = onClickRandomMatch,
        )

        DTVerticalSpacer(24.dp)


        // Same size and padding as the random-match button, so the two line up.
        DTIconButton(
            text = stringResource(R.string.chats_page_explore_btn_text),
            background = SelectableDrawable(R.drawable.image_explore_btn_bg),
            modifier = Modifier
                .padding(horizontal = 38.dp)
                .fillMaxWidth()
                .height(50.dp),
            icon = painterResource(R.drawable.ic_chats_page_btn_explore),
            textStyle = DTButtonTextStyle.copy(
                brush = Brush.horizontalGradient(listOf(white, Color(0xFF8873FF)))
            ),
            onClick = onClickExplore
        )

        // The nav bar height is added only in the regular branch, because + sits inside else.
        // Fixed gaps total 30+66+24+69 = 189 dp when small, and 34+100+24+100 = 258 dp plus the
        // bar otherwise.
        DTVerticalSpacer(
            space = if (isSmallScreen) 69.dp else 100.dp + LocalDTNavigationBarHeight.current,
        )
    }
}
