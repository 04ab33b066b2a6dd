/*
 * Builds the create-AI-role screen as a Compose layout whose state all comes from the
 * CreateAIRoleViewModel passed in. invoke draws a fixed title bar, then a weighted scrollable
 * column of cells (image, name, description, voice and an expandable settings block), then a
 * bottom create button kept above the on-screen keyboard. Each cell reads model fields and
 * receives action objects or lambdas that lead back into the companion helpers. Those helpers
 * navigate through the injected navigate lambda, launch the image picker, or check membership and
 * show RequirePurchaseDialog before handing work to the view model.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.zalralio.main.Membership
import com.zalralio.main.R
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.db.table.Voice
import com.zalralio.main.ext.toDp
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 创建 AI Role 页面布局
 */
@Suppress("NOTHING_TO_INLINE")
internal class CreateAIRolePageScope(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val backHandler: () -> Unit,
    private val navigate: (MainRoute) -> Unit,
    private val viewModel: CreateAIRoleViewModel,
    private val pickImageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val context: Context,
    private val voiceState: State<Voice?>,
    private val scope: CoroutineScope,
) {
    /**
     * Entry point for rendering the page; the constructor-held collaborators are passed down to
     * the stateless companion helpers, which therefore share no state of their own.
     */
    @Composable
    operator fun invoke(dtPage: BoxScope) {
        // Local alias only; every cell below reads its state from this same view model instance.
        val model = viewModel
        // 根 竖直布局
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0D1116))
                .click { clearFocusAndHideKeyboard(focusManager, keyboardController) }
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // titleBar
            CreateAIRoleTitleBar(
                R.string.create_ai_role_page_title,
                backHandler,
                { navigateToProductFromTitleBar(navigate) }
            )
            // Fixed spacing between the title bar and the scrollable area; the title bar stays
            // outside the scroll and never scrolls away.
            DTVerticalSpacer(8.dp)
            // 中间可滚动层
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // Both image states go to the cell together, so it can show the picked image and
                // its verification result side by side.
                val imageState = model.selectedImageUri
                val imageVerifiedState = model.imageVerifiedState
                // 头像 cell
                UploadImageCell(
                    imageState,
                    imageVerifiedState,
                    RemoveImageAction(model),
                    { launchImagePicker(pickImageLauncher) },
                    { navigateToAIGenerationImage(navigate, model) }
                )
                // The 14.dp spacers keep equal gaps between the stacked cells.
                DTVerticalSpacer(14.dp)
                // 名字 cell
                NameCell(model.name, model.nameInfringingWord, NameChangeAction(model))
                // The name cell gets the flagged word so it can mark it; NameChangeAction writes
                // edits back into the model.
                DTVerticalSpacer(14.dp)
                // 描述描述输入框
                DescriptionCell(
                    model.description,
                    model.aiDescReqFailState,
                    model.descriptionInfringingWord,
                    model.aiDescriptionLoading,
                    DescriptionChangeAction(model),
                    { requestAIDescription(context, model, navigate) },
                    { requestDescriptionOptimize(context, model, navigate) },
                    RetryGenDescAction(model)
                )
                // Description has two AI entry points, generate and optimize, and both pass
                // through the VIP check in the companion before reaching the model.
                DTVerticalSpacer(14.dp)
                // 声音 cell
                VoiceCell(voiceState.value) { navigateToSelectVoice(navigate, voiceState) }
                // Reading voiceState.value here subscribes this composition to voice changes, so
                // the cell redraws when another screen updates the voice.
                DTVerticalSpacer(14.dp)
                // 更多设置内容
                AnimatedVisibility(
                    visible = model.showMoreSetting,
                    modifier = Modifier.fillMaxWidth(),
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    // A new CreateRoleFieldsContent wrapper is built on each recomposition and its
                    // invoke is called with it as receiver; it is animated in from the top when
                    // showMoreSetting turns true.
                    with(CreateRoleFieldsContent(model)) { invoke() }
                }
                // More
                if (!model.showMoreSetting) {
                    // The More entry is drawn only while showMoreSetting is false, so it and the
                    // animated block are never visible at the same time.
                    MoreSetting(ShowMoreSettingAction(model))
                }
            }
            // Create 按钮
            Box(
                contentAlignment = Alignment.BottomCenter
            ) {
                // The spacer's height is the current keyboard inset, converted from pixels with
                // toDp. It makes the Box at least as tall as the keyboard and shrinks the weighted
                // scroll column. With the keyboard hidden the inset is 0, so the Box is only as
                // tall as the button.
                DTVerticalSpacer(WindowInsets.ime.getBottom(LocalDensity.current).toDp)
                // The button's enabled state is recomputed from model.canCreate() on every
                // recomposition.
                CreateBtn(model.canCreate()) { createAIRole(context, scope, navigate, model) }
            }
        }
    }


    /**
     * Called from the root column's click modifier, so tapping the background ends text editing;
     * the keyboard controller may be null, and then only focus is cleared.
     */
    private fun clearFocusAndHideKeyboard(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    /**
     * The helpers are stateless and take every dependency as a parameter, so they capture nothing
     * from a particular page instance.
     */
    companion object {

        // titleBar
        private inline fun navigateToProductFromTitleBar(navigate: (MainRoute) -> Unit) {
            navigate(MainRoute.Product)
        }

        // 头像
        private inline fun launchImagePicker(pickImageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) {
            // The analytics event is sent before the picker opens, so it counts taps even if the
            // user then cancels.
            ReportEventUtils.onEvent(
                "Upload_Image",
                mapOf("Upload" to "Upload_Image")
            )
            // Restricts the system photo picker to images; the chosen Uri, or null on cancel,
            // arrives in the launcher's callback.
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        private inline fun navigateToAIGenerationImage(
            navigate: (MainRoute) -> Unit,
            model: CreateAIRoleViewModel,
        ) {
            // Passes the route's aiRoleSex to the generation screen.
            navigate(MainRoute.AIGenerationImage(model.route.aiRoleSex))
        }

        // 声音
        private inline fun navigateToSelectVoice(
            navigate: (MainRoute) -> Unit,
            voiceState: State<Voice?>,
        ) {
            // State.value is not smart-cast, so null is checked explicitly; a null voice sends
            // null, and any other voice is serialized to a JSON string for the route argument.
            val jsonVoice = if (voiceState.value == null) null else Json.encodeToString(voiceState.value)
            navigate(MainRoute.SelectVoice(jsonVoice))
        }

        // 描述
        private inline fun navigateToProductForOptimize(navigate: (MainRoute) -> Unit) {
            navigate(MainRoute.Product)
        }

        private inline fun navigateToProductForDescription(navigate: (MainRoute) -> Unit) {
            navigate(MainRoute.Product)
        }

        /**
         * Optimizes the existing description; non-VIP users get the purchase dialog and the model
         * is not called.
         */
        private fun requestDescriptionOptimize(
            context: Context,
            model: CreateAIRoleViewModel,
            navigate: (MainRoute) -> Unit,
        ) {
            // 优化描述内容
            if (!Membership.isVip()) {
                // 弹出去购买 vip 的弹窗
                val dialog = RequirePurchaseDialog(
                    context,
                    6,
                    { navigateToProductForOptimize(navigate) }
                )
                dialog.show()
                // Returning here keeps the paid request from running without membership; the
                // dialog's action later leads to the Product route.
                return
            }
            model.requestAIDescriptionOptimize()
        }

        /**
         * Same gate as requestDescriptionOptimize, but it asks the model to generate a description
         * instead of refining one.
         */
        private fun requestAIDescription(
            context: Context,
            model: CreateAIRoleViewModel,
            navigate: (MainRoute) -> Unit,
        ) {
            // 自动生成AI描述
            if (!Membership.isVip()) {
                // 弹出去购买 vip 的弹窗
                val dialog = RequirePurchaseDialog(
                    context,
                    6,
                    { navigateToProductForDescription(navigate) }
                )
                dialog.show()
                return
            }
            model.requestAIDescription()
        }

        // creat 按钮
        private inline fun navigateToProductFromCreate(navigate: (MainRoute) -> Unit) {
            navigate(MainRoute.Product)
        }

        /**
         * Handles the create button: it logs the tap, checks the creation allowance, and then
         * starts content checking.
         */
        private fun createAIRole(
            context: Context,
            scope: CoroutineScope,
            navigate: (MainRoute) -> Unit,
            model: CreateAIRoleViewModel,
        ) {
            // Logged before the allowance check, so blocked attempts are counted too.
            ReportEventUtils.onEvent(
                "Create_character",
                mapOf("Create_character_button" to "Create_character")
            )
            // When UserManager.canCreateAIRole() is false, the purchase dialog is shown instead
            // and nothing is sent to the model.
            if (!UserManager.canCreateAIRole()) {
                val dialog = RequirePurchaseDialog(
                    context,
                    6,
                    { navigateToProductFromCreate(navigate) }
                )
                dialog.show()
                return
            }
            // Runs inside a coroutine on the page's CoroutineScope, so the click handler returns
            // at once and the work stops if that scope is cancelled.
            scope.launch {
                model.checkContentAndShowSheet()
            }
        }

    }
}
