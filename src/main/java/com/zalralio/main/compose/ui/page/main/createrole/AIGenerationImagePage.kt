/*
 * Builds the AI image-generation screen used while creating a role. The page composable reads the
 * window insets, focus and keyboard handles, a coroutine scope and a remembered purchase dialog,
 * passes them to the page content, and shows a coin-shortage warning whenever the view model flag
 * is set. The other composables draw the bottom generate button, the description editor with its
 * loading skeleton, length counter and failure state, and the tappable style thumbnails. They hold
 * no state of their own: each gets values and callbacks from its caller and reports taps and edits
 * back up. The view model keeps the dialog flag, and the dialog clears it on both dismiss and
 * confirm.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.zalralio.main.R as AppResources
import com.zalralio.main.bean.AIImageStyle
import com.zalralio.main.compose.theme.black20
import com.zalralio.main.compose.theme.white6
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonDefaults
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTIconButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTTextFieldNoBorder
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.UiHelpers.roundedBackground
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.compose.ui.dialog.DTSingleBtnWarnDialog
import com.zalralio.main.compose.utils.InfringingWordVisualTransformation
import com.zalralio.main.ext.toDp
import com.zalralio.main.view.RequirePurchaseDialog
import com.velvivio.compose.placeholder.placeholder
import com.velvivio.compose.placeholder.PlaceholderHighlight
import com.velvivio.compose.placeholder.material3.shimmer

/**
 * Entry composable for the screen. The composition locals and the coroutine scope are read once
 * here, at the top, and then passed down. The view model supplies the dialog flag, and onGotoPay
 * is used both by the purchase dialog and by the warning dialog's confirm action.
 */
@Composable
fun AIGenerationImagePage(onBack: () -> Unit, onGotoPay: () -> Unit, onGenerate: (String, AIRoleSex, String) -> Unit,
                          viewModel: AIGenerationImageViewModel) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // getBottom gives the navigation bar inset in pixels for the current density, and the result
    // is passed through the toDp extension before it is handed to the content.
    val bottomPadding = WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one dialog instance across recompositions. Without it, every recomposition
    // would build a new RequirePurchaseDialog, and any state held by the earlier instance would be
    // lost.
    val purchase = remember { RequirePurchaseDialog(context, 6, onGotoPay) }
    // AIGenerationImageContent is called to get a function, which is then applied straight away to
    // the receiver of this content lambda, so the content runs inside the page's scope.
    DTPage(
        content = {
        AIGenerationImageContent(bottomPadding, viewModel, coroutineScope, onGenerate, purchase, onBack, onGotoPay,
            focusManager, keyboardController)(this)
    })
    // The dialog stays composed for as long as the view model flag is true. Both callbacks reset
    // the flag, so the dialog does not come back on the next recomposition, and confirm also moves
    // on to the payment flow.
    if (viewModel.showCoinNotEnoughDialog) {
        DTSingleBtnWarnDialog(
            title = AppResources.string.reminder,
            content = AppResources.string.ai_generation_image_page_coin_not_enough_dialog_tips,
            btn = AppResources.string.check,
            icon = AppResources.drawable.ic_coin_not_enough,
            onDismiss = { viewModel.showCoinNotEnoughDialog(false) },
            onConfirm = {
                viewModel.showCoinNotEnoughDialog(false)
                onGotoPay()
            }
        )
    }
}

/**
 * Written as a BoxScope extension so it can use align(BottomCenter) and sit at the bottom of the
 * page box. navigationBarsPadding comes after the fixed 16dp padding, so the button stays clear of
 * the system navigation bar. The caller decides whether it is enabled, and the disabled state uses
 * a fixed grey background.
 */
@Composable
internal fun BoxScope.ConfirmBtn(
    enabled: Boolean,
    onGenerateImages: () -> Unit
) {
    DTButton(
        text = AppResources.string.ai_generation_image_page_btn_generate,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(44.dp)
            .align(Alignment.BottomCenter),
        enabled = enabled,
        backgroundColor = MaterialTheme.colorScheme.primary,
        disabledBackgroundColor = Color(0xFF636364),
        onClick = onGenerateImages
    )
}

/**
 * Shimmering skeleton shown in place of the description field while text is loading. It has two
 * full-width bars and one shorter 194dp bar, spaced 5dp apart, so it looks like a paragraph whose
 * last line is short.
 */
@Composable
private fun DescPlaceholder() {
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(115.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // These two bars fill the width minus 10dp on each side, which matches the text field's
        // horizontal content padding.
        repeat(2) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(20.dp)
                    .placeholder(
                        visible = true,
                        color = Color(0xFF3A3A3E),
                        shape = RoundedCornerShape(4.dp),
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )
        }
        // The last bar is only padded on the start side and has a fixed width, which gives the
        // ragged edge of a final line.
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .width(194.dp)
                .height(20.dp)
                .placeholder(
                    visible = true,
                    color = Color(0xFF3A3A3E),
                    shape = RoundedCornerShape(4.dp),
                    highlight = PlaceholderHighlight.shimmer()
                )
        )
    }
}

/**
 * Draws the required description section. The title's verified state comes from the text length.
 * The body shows either the retry content, the skeleton, or the editor, and below those an
 * optimize button and a length counter. Edits, inspiration, optimize and retry are all sent back
 * through the callbacks.
 */
@Composable
internal fun DescriptionCell(
    description: String,
    descReqFailState: AIDescReqFailState,
    imageOuterRejectedWords: List<String>,
    @StringRes inputHint: Int,
    isLoading: Boolean,
    onDescriptionChange: (String) -> Unit,
    onAIDescInspiration: () -> Unit,
    onAIDescOptimize: () -> Unit,
    onAIDescRetry: () -> Unit,
) {
    CreateAIRoleCellTitle(
        title = AppResources.string.ai_generation_image_page_image_description,
        required = true,
        verifiedState = when {
            description.length > 1000 -> {
                CreateAIRoleViewModel.VerifiedState.VerifyFail
            }

            description.isNotEmpty() -> {
                CreateAIRoleViewModel.VerifiedState.Verified
            }

            else -> {
                CreateAIRoleViewModel.VerifiedState.NotVerified
            }
        },
        aiGeneration = true,
        label = AppResources.string.create_ai_role_page_btn_ai_inspiration,
        onAIGenerationClick = onAIDescInspiration
    )
    DTVerticalSpacer(8.dp)
    Column(
        modifier = roundedBackground(
            radius = 8f,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .heightIn(min = 160.dp),
            color = white6,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any state other than NotFail replaces the whole body with the retry content, so the
        // field, the optimize button and the counter are all hidden until the request is retried.
        when (descReqFailState) {
            AIDescReqFailState.NotFail -> {
                // Loading only swaps the text field for the skeleton; the optimize and counter row
                // below is still drawn.
                if (isLoading) {
                    DescPlaceholder()
                } else {
                    val textFieldStyle =
                        MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 12.sp
                        )
                    // The transformation is keyed on both the text and the rejected-word list, so
                    // it is rebuilt when either of them changes. If it were keyed on the text
                    // alone, a new rejected-word list would leave the old highlights in place.
                    val transformation =
                        remember(description, imageOuterRejectedWords) {
                            InfringingWordVisualTransformation(description, imageOuterRejectedWords)
                        }
                    DTTextFieldNoBorder(
                        value = description,
                        onValueChange = onDescriptionChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(127.dp),
                        textStyle = textFieldStyle,
                        placeholder = stringResource(inputHint),
                        singleLine = false,
                        visualTransformation = transformation,
                        verticalAlignment = Alignment.Top,
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 12.dp)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The button is enabled only when the description is not empty. The same check
                    // drives the icon tint and the label gradient, so the disabled button looks
                    // grey all the way through.
                    DTIconButton(
                        onClick = onAIDescOptimize,
                        modifier = Modifier.height(23.dp),
                        enabled = description.isNotEmpty(),
                        colors = DTButtonDefaults.buttonColors(
                            containerColor = black20,
                            disabledContainerColor = Color(0xFF4E4E4E)
                        ),
                        content = {
                            Icon(
                                painter = painterResource(AppResources.drawable.ic_optimize),
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = if (description.isNotEmpty()) {
                                    // An unspecified tint keeps the drawable's own colors.
                                    Color.Unspecified
                                } else {
                                    Color(0xFF9E9E9E)
                                }
                            )
                            DTHorizontalSpacer(5.dp)
                            Text(
                                text = stringResource(AppResources.string.create_ai_role_page_cell_desc_optimize),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    brush = Brush.horizontalGradient(
                                        colors = if (description.isNotEmpty()) {
                                            listOf(
                                                Color(0XFF995BFF),
                                                Color(0XFF5258F6)
                                            )
                                        } else {
                                            // horizontalGradient takes a list of colors, so two
                                            // identical grey stops are used to get a flat grey
                                            // label in the disabled state.
                                            listOf(
                                                Color(0xFF9E9E9E),
                                                Color(0xFF9E9E9E)
                                            )
                                        }
                                    ),
                                    fontSize = 10.sp,
                                    lineHeight = 14.sp,
                                )
                            )
                        }
                    )
                    // Character counter; the count turns red past the 1000 limit
                    val descText = buildAnnotatedString {
                        // Only the count span has its own color. The "/1000" suffix takes the Text
                        // style color, so 1200 characters shows "1200" in red followed by "/1000"
                        // in the normal tertiary color.
                        withStyle(
                            SpanStyle(
                                color = if (description.length > 1000) {
                                    Color(0xFFF74040)
                                } else {
                                    MaterialTheme.colorScheme.onTertiary
                                }
                            )
                        ) {
                            append(description.length.toString())
                        }
                        append("/1000")
                    }
                    // The color in this style applies to any span without its own color, while the
                    // count span's SpanStyle color takes precedence over it.
                    Text(
                        modifier = Modifier,
                        text = descText,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = MaterialTheme.colorScheme.onTertiary,
                            fontSize = 11.sp
                        )
                    )
                }
            }

            else -> {
                AIDescFailedContent(onAIDescRetry)
            }
        }
    }
}

/**
 * One cell in the style grid, 170dp tall in total: a 134dp image, a 6dp gap and the style name.
 * The image uses girlPath when the sex is Girls and path for every other value. The tapped style
 * is passed back to the caller, which owns the selection.
 */
@Composable
internal fun ImageStyleItem(
    style: AIImageStyle,
    roleSex: AIRoleSex,
    selected: Boolean,
    onItemClicked: (AIImageStyle) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(170.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = if (roleSex == AIRoleSex.Girls) style.girlPath else style.path,
            contentDescription = null,
            modifier = Modifier
                .then(
                    if (selected) {
                        Modifier
                            .fillMaxWidth()
                            .height(134.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .border(
                                2.dp,
                                MaterialTheme.colorScheme.primary,
                                RoundedCornerShape(6.dp)
                            )
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .height(134.dp)
                            .clip(RoundedCornerShape(6.dp))
                    }
                ).clickable {
                    onItemClicked(style)
                },
            placeholder = painterResource(AppResources.drawable.img_ai_role_placeholder),
            contentScale = ContentScale.Crop
        )
        DTVerticalSpacer(6.dp)
        Text(
            text = style.name,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp
            )
        )
    }
}

/**
 * Shown inside the description cell when the AI description request has failed. It stacks an error
 * image, a centered tip and a fixed-size try-again button, and pressing the button only calls
 * onRetry.
 */
@Composable
fun AIDescFailedContent(
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(AppResources.drawable.ic_ai_gen_img_fail),
            contentDescription = null,
            modifier = Modifier
                .height(70.dp),
        )
        DTVerticalSpacer(4.dp)
        val text = stringResource(AppResources.string.ai_generation_image_page_ai_desc_failed_tips)
        // The fill width and center alignment keep a tip that wraps onto several lines centered
        // under the image, with 20dp kept clear on each side.
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            text = text,
            style = MaterialTheme.typography.labelSmall.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp
            )
        )
        DTVerticalSpacer(8.dp)
        // The button is fixed at 104dp by 28dp with its own smaller 12sp text style, so it stays
        // compact inside the description box.
        DTButton(
            text = stringResource(AppResources.string.try_again),
            modifier = Modifier
                .width(104.dp)
                .height(28.dp),
            backgroundColor = MaterialTheme.colorScheme.primary,
            textStyle = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 12.sp
            ),
            onClick = onRetry
        )
    }
}
