/*
 * Draws a pager of banner pictures with a row of page dots over its bottom centre. One pager state
 * drives both parts: the pager moves currentPage as the user swipes, and the dot row reads
 * currentPage to widen and brighten the current dot. Each page is cropped to a 343:120 box with
 * rounded corners and passes its own index on tap.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White30

/**
 * Horizontally paged banner images with a dot per banner. A tap passes the banner's index and item
 * to onClick.
 */
@Composable
fun DTBanner(
    data: List<DTBannerItem>,
    modifier: Modifier = Modifier,
    onClick: (Int, DTBannerItem) -> Unit,
) {
    // Returns before any state is remembered, so an empty list draws nothing at all, dots
    // included.
    if (data.isEmpty()) return
    // The page count is read through a lambda, so the pager follows the size of data on each
    // recomposition.
    val pagerState = rememberPagerState { data.size }
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // Each page uses the index the pager gives it, so both the picture and the click refer to
        // the same item.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { index ->
            Image(
                painter = painterResource(data[index].drawable),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .aspectRatio(343f / 120f)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onClick(index, data[index]) },
                contentScale = ContentScale.Crop,
            )
        }
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // There is one dot per item. The current dot is 12 dp wide and White, and the others
            // are 4 dp circles in White30. For example, with 3 banners on page 1 the row is 4 + 12
            // + 4 dp plus two 4 dp gaps, 28 dp in all.
            data.indices.forEach { index ->
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .width(if (index == pagerState.currentPage) 12.dp else 4.dp)
                        .clip(CircleShape)
                        .background(if (index == pagerState.currentPage) White else White30),
                )
            }
        }
    }
}
