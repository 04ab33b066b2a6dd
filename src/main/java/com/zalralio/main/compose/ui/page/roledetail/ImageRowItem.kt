/*
 * Draws one thumbnail of a lazy list of image URLs, chosen by index, as a 50dp rounded box that
 * loads the URL through Coil and overlays a lock icon when the cell is locked. For non-VIP users
 * index 0 is unlocked and every other index is locked, while VIP users see no locks. An index
 * outside items throws on the list lookup.
 */
package com.zalralio.main.compose.ui.page.roledetail

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.coil3.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import com.zalralio.main.R
import com.zalralio.main.ext.imageRequest

class ImageRowItem(
    private val items: List<String>,
    private val isVip: Boolean,
    private val onImageSelected: (Int, Boolean) -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val imageUrl = items[i]
        // Only the first image is free for non-VIP users.
        val isLocked = !isVip && i != 0
        Box(
            modifier = Modifier.size(50.dp).clip(RoundedCornerShape(8.dp))
                .clickable { onImageSelected(i, isLocked) },
            contentAlignment = Alignment.Center
        ) {
            // This condition is the negation of isLocked, so unlocked cells get the first image
            // component and locked cells the second.
            val placeholder =
                if (isVip || i == 0) rememberImageComponent(lambda1) else rememberImageComponent(lambda2)
            CoilImage(
                imageRequest = { imageUrl.imageRequest(context) },
                modifier = Modifier.fillMaxSize(),
                component = placeholder
            )
            if (isLocked) {
                Image(
                    painter = painterResource(R.drawable.ic_locked),
                    contentDescription = "lockIcon",
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
