/*
 * Defines three composable lambdas that can serve as item content in the home page's lazy grid:
 * two section headers and a footer. Each header lays out a title, subtitle and image through
 * HomeRoleListTitle, with spacers above and below. The footer centres one line of small text
 * across the full width. All text and images are read from resources each time the lambda
 * composes.
 */
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

// Section header for the daily featured roles in the home grid
internal val dailyFeaturedTitleItem: @Composable LazyGridItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 18 dp gap above and the 8 dp gap below set how far the header sits from the content
        // before and after it.
        DTVerticalSpacer(18.dp)
        // Arguments are positional: the title string, then the subtitle string, then the header
        // image painter.
        HomeRoleListTitle(
            stringResource(R.string.home_page_daily_featured_title),
            stringResource(R.string.home_page_daily_featured_sub_title),
            painterResource(R.drawable.image_daily_featured)
        )
        DTVerticalSpacer(8.dp)
    }
}

// Section header for the user-created roles in the home grid
internal val createdFromUsersTitleItem: @Composable LazyGridItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This header copies the spacing and layout of the daily featured header, so the two
        // sections look alike; only the string and drawable resources differ.
        DTVerticalSpacer(18.dp)
        HomeRoleListTitle(
            stringResource(R.string.home_page_created_from_users_title),
            stringResource(R.string.home_page_created_from_users_sub_title),
            painterResource(R.drawable.image_created_from_users)
        )
        DTVerticalSpacer(8.dp)
    }
}

// Footer text below the role list
internal val roleListFooterItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The colour comes from the current MaterialTheme colour scheme, so it follows theme
        // changes; 12 sp at weight W400 is normal-weight small text.
        Text(
            text = stringResource(R.string.home_page_role_list_footer),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
    }
}
