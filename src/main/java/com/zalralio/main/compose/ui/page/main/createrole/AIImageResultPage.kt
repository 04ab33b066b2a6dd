/*
 * Shows the result of an AI image generation job from the state in AIImageResultViewModel. Until
 * imageResult is Success, a loading layout with a progress percentage and a disabled confirm
 * button is shown. After that, a large preview of the selected image, a thumbnail strip and an
 * enabled confirm button appear. The page only reads the view model's flags and calls its methods.
 * Back presses from the system and from the title bar only open the reminder dialog, and onBack
 * runs only from a dialog's exit or close action.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.AIImageResultLoading
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.ThreeDotsLoading
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.compose.ui.dialog.DTWarnDialog
import com.zalralio.main.compose.ui.dialog.DTSingleBtnWarnDialog
import com.zalralio.main.compose.ui.page.main.createrole.dialog.AIImageGenFailDialog
import com.zalralio.main.compose.ui.page.main.createrole.dialog.ModifyAIImagePromptDialog
import com.zalralio.main.compose.theme.white10

const val AI_IMAGE_RESULT_KEY = "AI_IMAGE_RESULT_KEY"
/**
 * Picks one of the two layouts from imageResult, then stacks any open dialogs after the page body
 * so they draw over it.
 */
@Composable
fun AIImageResultPage(
    onBack: (() -> Unit),
    onConfirm: ((AIRoleSex, String) -> Unit),
    onGotoPay: (() -> Unit),
    viewModel: AIImageResultViewModel,
) {
    // 系统层面的返回事件需要拦截到 showReminderDialog
    val backHandler = remember {
        {
            // Wrapped in remember so the same lambda is handed to BackHandler and both layouts on
            // every recomposition.
            viewModel.showReminderDialog(true)
        }
    }
    // BackHandler is enabled by default, so every system back press goes to the reminder dialog
    // instead of leaving the screen.
    BackHandler { backHandler() }
    // Read once per composition; both the layout choice and the reminder dialog text below depend
    // on this value.
    val imageResult = viewModel.imageResult
    DTPage {
        // Any state other than Success, including Loading, keeps the loading layout, so the fail
        // dialog appears over it.
        if (imageResult !is ImageResult.Success) {
            LoadingPage(
                onBack = backHandler,
                model = viewModel,
            )
        } else {
            SuccessPage(
                onBack = backHandler,
                onConfirm = onConfirm,
                model = viewModel,
            )
        }
    }
    // 使用对话框或页面状态控制
    if (viewModel.showFailDialog) {
        // The first callback clears the fail flag and then leaves the page; the second asks the
        // view model to retry.
        AIImageGenFailDialog(
            {
                viewModel.showFailDialog(false)
                onBack()
            },
            { viewModel.onRetry() },
        )
    } else if (viewModel.showReminderDialog) {
        DTWarnDialog(
            title = R.string.reminder,
            content = if (imageResult is ImageResult.Success) {
                R.string.ai_image_result_page_sussess_gen_image_reminder_dialog_tips
            } else {
                R.string.ai_image_result_page_reminder_dialog_tips
            },
            cancelText = R.string.cancel,
            confirmText = R.string.exit,
            onDismiss = { viewModel.showReminderDialog(false) },
            onConfirm = {
                viewModel.showReminderDialog(false)
                onBack()
            }
        )
    }
    // Independent of the dialogs above, so it can show at the same time as them. The dialog's
    // confirm result goes straight to onEditPrompt.
    if (viewModel.showEditPromptDialog) {
        ModifyAIImagePromptDialog(
            prompt = viewModel.prompt,
            onDismiss = { viewModel.showEditPromptDialog(false) },
            onConfirm = viewModel::onEditPrompt,
        )
    }
    if (viewModel.showCoinNotEnoughDialog) {
        // Confirming clears the flag first and then calls onGotoPay, so the dialog is not still
        // open when the user comes back.
        DTSingleBtnWarnDialog(
            title = R.string.reminder,
            content = R.string.ai_generation_image_page_coin_not_enough_dialog_tips,
            btn = R.string.check,
            icon = R.drawable.ic_coin_not_enough,
            onDismiss = { viewModel.showCoinNotEnoughDialog(false) },
            onConfirm = {
                viewModel.showCoinNotEnoughDialog(false)
                onGotoPay()
            },
        )
    }
}

/**
 * Used by both layouts. When enable is false it takes the grey disabled background, and
 * navigationBarsPadding keeps it above the system navigation bar.
 */
@Composable
private fun ConfirmBtn(enable: Boolean, onClick: (() -> Unit)) {
    DTButton(
        text = R.string.confirm,
        modifier = Modifier
            .padding(start = 30.dp, end = 30.dp, bottom = 16.dp)
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(44.dp),
        enabled = enable,
        backgroundColor = MaterialTheme.colorScheme.primary,
        disabledBackgroundColor = Color(0xFF636364),
        onClick = onClick,
    )
}

/**
 * Each thumbnail is 60 by 80 dp and cropped to fill. Taps report the item's index, not its URL.
 */
@Composable
fun ImageList(
    list: List<String>,
    selectedImageIndex: Int,
    onImageSelected: ((Int) -> Unit),
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
    ) {
        // Keys are the URLs, so the list must not hold the same URL twice, because LazyRow rejects
        // duplicate keys.
        itemsIndexed(
            items = list,
            key = { index, url -> url },
        ) { index, item ->
            var itemMod = Modifier
                .size(width = 60.dp, height = 80.dp)
                .clip(RoundedCornerShape(5.dp))
            // Only the item whose index equals selectedImageIndex gets the 2 dp primary border. An
            // out-of-range index simply leaves every thumbnail unmarked.
            if (index == selectedImageIndex) {
                itemMod = itemMod.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(5.dp))
            }
            AsyncImage(
                model = item,
                contentDescription = null,
                modifier = itemMod.clickable { onImageSelected(index) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * The image has a fixed height of 677 dp. A filler box below takes whatever height is left and
 * gets none if the image already fills the screen.
 */
@Composable
fun ImagePreview(url: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(677.dp),
                contentScale = ContentScale.Crop,
            )
            // The gradient runs from alpha 0x00 to 0xFF of the same colour as the filler box. The
            // cropped image therefore fades into the plain background over its bottom 144 dp.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(144.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0x000D1116), Color(0xFF0D1116))
                        )
                    )
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color(0xFF0D1116))
        )
    }
}

/**
 * Mirrors the layout of SuccessPage: a title bar without the edit icon, a spinner with progress
 * text, a placeholder where the thumbnails will appear, and a confirm button that stays disabled
 * and does nothing.
 */
@Composable
fun LoadingPage(
    onBack: () -> Unit,
    model: AIImageResultViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF0C0122), Color(0xFF050117))))
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleBar(
            onBack = onBack,
        )
        DTVerticalSpacer(180.dp)
        AIImageResultLoading(
            modifier = Modifier.size(100.dp),
        )
        DTVerticalSpacer(30.dp)
        LoadingProgressText(model.imageResult)
        Spacer(Modifier.weight(1f))
        // Given the same 60 by 80 dp size and primary border as a selected thumbnail, so it sits
        // where the thumbnail strip will appear.
        ThreeDotsLoading(
            modifier = Modifier
                .size(width = 60.dp, height = 80.dp)
                .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(5.dp))
                .background(white10, RoundedCornerShape(5.dp))
                .padding(10.dp)
        )
        DTVerticalSpacer(30.dp)
        ConfirmBtn(
            enable = false,
            onClick = {},
        )
    }
}

@Composable
private fun LoadingProgressText(
    imageResult: ImageResult,
) {
    // Progress is shown only for Loading; every other state shows 0. For example, Loading with
    // progress 42 renders the label, a line break, then "42%...".
    val p = (imageResult as? ImageResult.Loading)?.progress ?: 0
    val text = "${stringResource(R.string.ai_image_result_page_loading_progress)}\n$p%..."
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    )
}

@Composable
private fun SuccessPage(
    onBack: () -> Unit,
    onConfirm: ((AIRoleSex, String) -> Unit),
    model: AIImageResultViewModel,
) {
    // The unchecked cast relies on this composable being called only from the Success branch of
    // AIImageResultPage. Any other state would throw ClassCastException.
    val successImageResult = model.imageResult as ImageResult.Success
    val list = successImageResult.images
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // selectedImageIndex indexes the list directly, so it must stay within images.size or this
        // line throws.
        ImagePreview(list[model.selectedImageIndex])
        // Drawn over the preview inside the Box, so the title bar, thumbnails and button sit on
        // top of the image. The weighted Spacer pushes the thumbnails and button to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleBar(
                onBack = onBack,
                showEdit = true,
                onEdit = {
                    model.showEditPromptDialog(true)
                }
            )
            Spacer(Modifier.weight(1f))
            ImageList(
                list = list,
                selectedImageIndex = model.selectedImageIndex,
                onImageSelected = model::onImageSelected,
            )
            DTVerticalSpacer(30.dp)
            ConfirmBtn(
                enable = true,
                onClick = {
                    onConfirm(model.route.aiRoleSex, successImageResult.images[model.selectedImageIndex])
                },
            )
        }
    }
}

@Composable
private fun TitleBar(
    onBack: () -> Unit,
    showEdit: Boolean = false,
    onEdit: () -> Unit = {},
) {
    // SpaceBetween keeps the back icon at the left edge and, when showEdit is true, the edit icon
    // at the right edge.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_back2),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape).clickable(onClick = onBack),
        )
        if (showEdit) {
            Image(
                painter = painterResource(R.drawable.ic_edit_image_prompt),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape).clickable(onClick = onEdit),
            )
        }
    }
}
