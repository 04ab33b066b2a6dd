/*
 * Handles a press of the generate-image button. It logs the event, then tests the conditions in
 * order and acts on the first one that matches.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import com.zalralio.main.Membership
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.view.RequirePurchaseDialog

/**
 * AI create image task page - generate image
 */
internal class AIImageGenerateAction(
    private val requirePurchaseDialog: RequirePurchaseDialog,
    private val viewModel: AIGenerationImageViewModel,
    private val onGenerate: (desc: String, sex: AIRoleSex, style: String) -> Unit
) {

    suspend operator fun invoke() {
        ReportEventUtils.reportEvent(
            eventName = "Create_image",
            subAction1 = "Generate_image_botton",
            subAction2 = "Create_image"
        )
        // The order is fixed: non-VIP opens the purchase dialog, too few coins opens the coin
        // dialog, and onGenerate runs only when verifyImageDesc returns true. When it returns
        // false, nothing further happens here.
        when {
            !Membership.isVip() -> {
                if (!requirePurchaseDialog.isShowing) {
                    requirePurchaseDialog.show()
                }
            }
            !viewModel.checkCoinEnough -> {
                viewModel.showCoinNotEnoughDialog(true)
            }
            viewModel.verifyImageDesc() -> {
                val desc = viewModel.imageDesc
                val sec = viewModel.aiRoleSex
                val style = viewModel.imageStyle
                // A null style is sent as an empty prompt string.
                onGenerate(desc, sec, style?.prompt ?: "")
            }
        }
    }
}
