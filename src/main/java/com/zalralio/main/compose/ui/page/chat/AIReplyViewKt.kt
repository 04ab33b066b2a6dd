/*
 * Renders the chat page's AI reply suggestion panel, made of a lazy list of suggested replies, a
 * collapsible how-to-use card and a bottom toolbar. AIReplyView reads inspirations,
 * aiReplyLastCount and isVipFlow from ChatViewModel and passes plain values down to AIReplyOption
 * and AIRoleToolsBar, so those children keep no state of their own. Tapping a suggestion calls
 * viewModel.onTextInput with its text and then viewModel.sendTextMsg, in that order. The
 * showHowToUse flag is owned by AIReplyView. It both hides the suggestions and expands HowToUse,
 * which reports changes back through onValueChange.
 */
@file:JvmName("AIReplyViewKt")
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.utils.StatisticsUtil
import kotlin.math.max

/**
 * Gradient style for the free-trial counter when aiReplyLastCount is above zero. AIRoleToolsBar
 * copies it only to add size, weight and line height, so the brush remains the text's only
 * colouring.
 */
private val freeCountEnoughTipsTextStyle: TextStyle = TextStyle.Default.copy(
    brush = Brush.horizontalGradient(
        listOf(
            Color(0xFF8C63ED),
            Color(0xFFB472E8),
            Color(0xFFEE70A1),
            Color(0xFFFDABC7),
            Color(0xFFFFC3C9),
        )
    )
)

/**
 * Flat grey counter style, used when aiReplyLastCount is zero or below.
 */
private val freeCountNotEnoughTipsTextStyle: TextStyle = TextStyle.Default.copy(
    color = Color(0xFFB7B7B7)
)

/**
 * Entry composable for the panel. The default viewModel() returns the ChatViewModel scoped to the
 * current ViewModelStoreOwner, so callers under the same owner share its state. gotoBuy is used
 * both for purchase taps in the banner and as the argument to sendTextMsg.
 */
@Composable
fun AIReplyView(
    viewModel: ChatViewModel = viewModel(),
    onClickKeyboard: () -> Unit,
    gotoBuy: () -> Unit
) {
    // rememberUpdatedState keeps one State object whose value is replaced with the latest
    // inspirations on every recomposition. The LazyColumn content lambda reads messages.value, so
    // it always sees the current list.
    val messages = rememberUpdatedState(viewModel.aiReplyState.inspirations)
    // Local UI flag that starts as false and is lost when this composable leaves composition. When
    // it is true, no suggestion items are emitted and the how-to-use card is expanded.
    val showHowToUse = remember { mutableStateOf<Boolean>(false) }
    val context = LocalContext.current
    // VIP status is collected with lifecycle awareness, so collection pauses while the owner is
    // below the started state. Its current value is read as isVip.value each time it is passed
    // down.
    val isVip = viewModel.isVipFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                if (!showHowToUse.value) {
                    val currentMessages = messages.value
                    // Items are keyed by index, so a suggestion replaced at the same position
                    // keeps its key and item slot. An empty list renders only the how-to-use item.
                    // Every row receives the same isVip and count values, so with a negative count
                    // every row becomes the purchase banner.
                    itemsIndexed(
                        items = currentMessages,
                        key = { index, _ -> index },
                        contentType = { _, _ -> "MESSAGE" }
                    ) { _, messageEntity ->
                        AIReplyOption(
                            option = messageEntity,
                            isVip = isVip.value,
                            aiReplyLastCount = viewModel.aiReplyState.aiReplyLastCount,
                            sendContent = { text ->
                                viewModel.onTextInput(text)
                                viewModel.sendTextMsg(context, true, gotoBuy)
                            },
                            onPurchaseClick = gotoBuy
                        )
                    }
                }
                item(key = "HOW_TO_USE", content = {
                    HowToUse(showDetailHowToUse = showHowToUse.value, onValueChange = {
                        showHowToUse.value = it
                    })
                })
            }
        )
        // The toolbar sits after the LazyColumn inside the outer Column, so it is not part of the
        // scrolling list.
        DTVerticalSpacer(10.dp)
        AIRoleToolsBar(
            isVip = isVip.value,
            aiReplyLastCount = viewModel.aiReplyState.aiReplyLastCount,
            fold = {
                viewModel.foldAiReply()
            },
            onClickKeyboard = onClickKeyboard
        )
    }
}

/**
 * The keyboard button sits at the start and the fold button at the end. For non-VIP users, two
 * equal weighted spacers centre the trial counter between them. For VIP users, the single spacer
 * pushes the fold button to the far end.
 */
@Composable
private fun AIRoleToolsBar(
    isVip: Boolean,
    aiReplyLastCount: Int,
    fold: () -> Unit,
    onClickKeyboard: () -> Unit
) {
    Row(
        modifier = Modifier.height(32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_keyboard),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onClickKeyboard)
                    .padding(3.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.weight(1f))
            if (!isVip) {
                // Zero counts as having no free uses. For example, a count of 0 picks the disabled
                // icon and the grey style, while a count of 3 picks the enabled icon and the
                // gradient.
                val hasFreeCount = aiReplyLastCount > 0
                Image(
                    painter = painterResource(
                        if (hasFreeCount) {
                            R.drawable.ic_ai_reply_enabled
                        } else {
                            R.drawable.ic_ai_reply_disable
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.width(20.dp).height(18.dp)
                )
                DTHorizontalSpacer(5.dp)
                // max clamps the shown number, so a negative count, which AIReplyOption treats as
                // exhausted, is displayed as 0 rather than, say, -1.
                Text(
                    text = stringResource(
                        R.string.number_of_free_trials,
                        max(aiReplyLastCount, 0)
                    ),
                    style = (if (hasFreeCount) {
                        freeCountEnoughTipsTextStyle
                    } else {
                        freeCountNotEnoughTipsTextStyle
                    }).copy(fontSize = 13.sp, fontWeight = FontWeight.W600, lineHeight = 16.sp)
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .clickable(onClick = fold)
                    .padding(3.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    )
}

/**
 * Draws one suggestion row, or the purchase banner in place of the row for a non-VIP user whose
 * count is negative. A count of exactly 0 still shows the normal row.
 */
@Composable
private fun AIReplyOption(
    option: String?,
    isVip: Boolean,
    aiReplyLastCount: Int,
    sendContent: (String) -> Unit,
    onPurchaseClick: () -> Unit
) {
    // Non-VIP users with a negative remaining count get the purchase banner instead of the option
    if (!isVip && aiReplyLastCount < 0) {
        NoFreeTrialsView(onPurchaseClick)
        return
    }

    // Only a null option disables the click, so the ?: fallback in onClick is never used while the
    // row is disabled.
    val isValid = option != null
    // Modifier order matters here. clip comes before clickable and background, so both the ripple
    // and the fill follow the 12 dp rounded shape. animateContentSize animates the height change
    // when the loading placeholder is replaced by text. Vertical padding drops to 0 for null or
    // empty text, which leaves the 52 dp minimum height to the placeholder.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .animateContentSize(animationSpec = tween())
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                enabled = isValid,
                onClick = {
                    sendContent.invoke(option ?: "")
                }
            )
            .background(color = Color(0x1FE0D3FF))
            .padding(horizontal = 12.dp, vertical = if (!option.isNullOrEmpty()) 10.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            if (option != null && option.isNotEmpty()) {
                // Text branch: an icon, an 8 dp gap, then text that takes the remaining width
                // through weight, so long suggestions wrap instead of overflowing.
                Icon(
                    painter = painterResource(R.drawable.ic_ai_tips),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                DTHorizontalSpacer(8.dp)
                Text(
                    text = option,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFB3B4BD),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 16.sp
                )
            } else {
                // Shown whenever the option is null or empty, in place of the icon and text.
                AiReplyPlaceholder()
            }
        }
    )
}

/**
 * Centers a looping Lottie animation loaded from the app's assets.
 */
@Composable
private fun AiReplyPlaceholder() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // rememberLottieComposition parses the asset asynchronously. Until parsing finishes,
        // composition is null and LottieAnimation draws nothing, so the row briefly shows only its
        // background.
        val composition by
        rememberLottieComposition(LottieCompositionSpec.Asset("animations/loading.json"))
        // IterateForever keeps the animation looping for as long as the placeholder stays in
        // composition.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(45.dp)
        )
    }
}

/**
 * Purchase banner with a fixed 52 dp height. The background image fills the box, and the row of
 * VIP image, gradient text and unlock button is laid over it.
 */
@Composable
private fun NoFreeTrialsView(onPurchaseClick: () -> Unit) {
    // The Context is captured during composition because the button's click handler needs it for
    // the statistics event.
    val context = LocalContext.current
    Box(modifier = Modifier.height(52.dp)) {
        Image(
            painter = painterResource(R.drawable.bg_ai_reply_no_free_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // The text takes weight 1f, so the button keeps its fixed 96 by 32 dp size and the 16 and
        // 22 dp side spacers stay intact. On click, a Purchase_page event with the value
        // Inspiration_prompt is logged before onPurchaseClick runs.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = {
                DTHorizontalSpacer(16.dp)
                Image(
                    painter = painterResource(R.drawable.image_ai_reply_vip),
                    contentDescription = null,
                    modifier = Modifier.size(43.dp)
                )
                DTHorizontalSpacer(10.dp)
                Text(
                    text = stringResource(R.string.no_free_trials),
                    modifier = Modifier.weight(1f),
                    style = TextStyle.Default.copy(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFFFFFF),
                                Color(0xFFFFAF7D),
                                Color(0xFFFF7F35)
                            )
                        ),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        fontStyle = FontStyle.Italic,
                        lineHeight = 16.sp
                    )
                )
                DTButton(
                    text = stringResource(R.string.unlock_now),
                    backgroundBrush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFFFAF60),
                            Color(0xFFF77A54),
                            Color(0xFFF86539)
                        )
                    ),
                    modifier = Modifier.width(96.dp).height(32.dp),
                    shape = RoundedCornerShape(4.dp),
                    textStyle = DTButtonTextStyle.copy(fontSize = 12.sp),
                    onClick = {
                        StatisticsUtil.onEvent(context, "Purchase_page", mapOf("Purchase_page" to "Inspiration_prompt"))
                        onPurchaseClick.invoke()
                    }
                )
                DTHorizontalSpacer(22.dp)
            }
        )
    }
}

/**
 * Card that switches between a compact button and expanded instructions. It holds no state:
 * showDetailHowToUse comes from the caller, tapping the compact card calls onValueChange(true),
 * and the got_it button calls onValueChange(false).
 */
@Composable
fun HowToUse(
    showDetailHowToUse: Boolean,
    onValueChange: (Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The background drawable swaps with the state. FillBounds stretches it to the box, whose
        // height comes from the column content, because inside a lazy list fillMaxSize cannot take
        // the height from the parent.
        Image(
            painter = painterResource(
                if (showDetailHowToUse) {
                    R.drawable.bg_how_to_use_details
                } else {
                    R.drawable.bg_how_to_use_btn
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The whole card is clickable with no visual indication, and only while collapsed. Once
        // expanded, only the button can collapse it, so taps on the instructions do nothing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onValueChange.invoke(true) },
                    enabled = !showDetailHowToUse
                )
                .padding(horizontal = 18.dp)
        ) {
            // Adds extra top space only in the expanded layout, above the header row shared by
            // both states.
            if (showDetailHowToUse) {
                DTVerticalSpacer(4.dp)
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_circle),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                    DTHorizontalSpacer(6.dp)
                    Text(
                        text = stringResource(R.string.how_to_use),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 20.sp
                    )
                }
            )
            // Expanded content: the two instruction texts, then the button aligned to the end of
            // the column, then bottom space.
            if (showDetailHowToUse) {
                DTVerticalSpacer(2.dp)
                Text(
                    text = stringResource(R.string.complete_the_sentence_by_specifying),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 20.sp
                )
                Text(
                    text = stringResource(R.string.chat_example),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 20.sp
                )
                DTVerticalSpacer(10.dp)
                DTButton(
                    text = stringResource(R.string.got_it),
                    backgroundBrush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFF4A0FF),
                            Color(0xFFD64FFF),
                            Color(0xFF684EFF)
                        )
                    ),
                    modifier = Modifier.width(99.dp).height(34.dp).align(alignment = Alignment.End),
                    shape = RoundedCornerShape(6.dp),
                    textStyle = DTButtonTextStyle.copy(fontSize = 14.sp),
                    onClick = { onValueChange.invoke(false) }
                )
                DTVerticalSpacer(18.dp)
            }
        }
    }
}
