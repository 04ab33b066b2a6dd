/*
 * Renders the heading cell for style selection in the AI image generation grid. It is a column
 * forced to scope.maxWidth that holds a required title and then an 8dp spacer. The title's
 * verified state follows the current model.imageStyle, so it changes once a style is chosen.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

/**
 * AI create image task page - style select item content
 */
internal class AIImageStyleItemContent(
    private val scope: BoxWithConstraintsScope,
    private val model: AIGenerationImageViewModel
) {

    @Composable
    fun LazyGridItemScope.Content() {
        Column(
            modifier = Modifier.requiredWidth(scope.maxWidth),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Any non-null imageStyle gives Verified and null gives NotVerified. The last two
            // arguments are positional and must keep CreateAIRoleCellTitle's parameter order.
            CreateAIRoleCellTitle(
                title = R.string.ai_generation_image_page_choose_image_style,
                required = true,
                model.imageStyle?.let {
                    CreateAIRoleViewModel.VerifiedState.Verified
                } ?: CreateAIRoleViewModel.VerifiedState.NotVerified,
                false
            )
            DTVerticalSpacer(8.dp)
        }
    }
}
