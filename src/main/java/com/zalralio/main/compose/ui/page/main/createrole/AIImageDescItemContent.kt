/*
 * Renders the image-description cell of the AI image generation grid and puts a membership check
 * in front of its two generation buttons. Content lays out a column forced to the enclosing
 * BoxWithConstraints' max width. It hands DescriptionCell the view model's description text,
 * failure state, infringing word and loading flag, and passes text input and retry straight
 * through to the model. The inspiration and optimize clicks each log an event first. For a non-VIP
 * user they then show the purchase dialog and stop; otherwise they ask the model to generate or
 * optimize the description.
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
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.view.RequirePurchaseDialog

/**
 * AI create image task page - image description item content
 */
internal class AIImageDescItemContent(
    private val scope: BoxWithConstraintsScope,
    private val model: AIGenerationImageViewModel,
    private val requirePurchaseDialog: RequirePurchaseDialog,
) {

    @Composable
    fun LazyGridItemScope.Content() {
        // requiredWidth ignores the width the grid item offers and uses scope.maxWidth, so the
        // cell spans the full measured box width.
        Column(
            modifier = Modifier.requiredWidth(scope.maxWidth),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The arguments are positional, so their order must match DescriptionCell's parameter
            // order; swapping the two click lambdas would swap the buttons' actions.
            DescriptionCell(
                model.imageDesc,
                model.aiImageDescReqFailState,
                model.descInfringingWord,
                R.string.ai_generation_image_page_image_description_placeholder,
                model.aiImageDescLoading,
                model::onImageDescInput,
                { handleInspirationClick(requirePurchaseDialog, model) },
                { handleOptimizeClick(requirePurchaseDialog, model) },
                model::onRetryGenDesc,
            )
            DTVerticalSpacer(20.dp)
        }
    }

    companion object {

        private fun handleInspirationClick(
            requirePurchaseDialog: RequirePurchaseDialog,
            model: AIGenerationImageViewModel,
        ) {
            ReportEventUtils.reportEvent(
                eventName = "Create_image",
                subAction1 = "AI_inspiration_botton",
                subAction2 = "Create_image"
            )
            // A non-VIP user only gets the purchase dialog and no request is sent. The isShowing
            // check means repeated taps do not call show on a dialog that is already open.
            if (!Membership.isVip()) {
                if (!requirePurchaseDialog.isShowing) {
                    requirePurchaseDialog.show()
                }
                return
            }
            model.requestImageDesc()
        }

        private fun handleOptimizeClick(
            requirePurchaseDialog: RequirePurchaseDialog,
            model: AIGenerationImageViewModel
        ) {
            ReportEventUtils.reportEvent(
                eventName = "Create_image",
                subAction1 = "Optimize_botton",
                subAction2 = "Create_image"
            )
            if (!Membership.isVip()) {
                if (!requirePurchaseDialog.isShowing) {
                    requirePurchaseDialog.show()
                }
                return
            }
            model.requestImageDescOptimize()
        }
    }
}
