/*
 * Lays out the chat screen as a single column: a top bar for the role, a fixed tips banner, a
 * reversed message list, an optional reply preview and the input bar. Role and favorite data are
 * read from the passed `State` objects on each recomposition. Favorite toggling, reply
 * cancellation and the pending-reply item are handed to `ChatViewModel`. Navigation is only
 * requested through `onNavigate`.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.db.result.MsgWithReply
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.UserAIRole

/**
 * Runs inside the caller's `BoxScope` via `with(scope)`, so the whole body is a child of that box.
 */
@Composable
internal fun ChatPageBody(
    scope: BoxScope,
    onBack: () -> Unit,
    aiRole: State<AIRole?>,
    userAIRole: State<UserAIRole?>,
    vm: ChatViewModel,
    onNavigate: (MainRoute) -> Unit,
    msgListState: LazyListState,
    messages: State<List<MsgWithReply>>,
    focusRequester: FocusRequester,
    bottomSizeChangeFlag: MutableIntState,
) = with(scope) {
    val modifier: Modifier = Modifier
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A missing role name becomes an empty title, and the star shows only when `isFavorite` is
        // exactly true.
        ChatTopBar(
            aiRole?.value?.name ?: "",
            aiRole?.value?.approvalStatusText,
            userAIRole?.value?.isFavorite == true,
            onBack,
            {
                // Returns from the lambda without toggling when no role is loaded yet. Otherwise
                // it sends the opposite state: currently favorite gives 0, anything else gives 1.
                val uar = aiRole?.value ?: return@ChatTopBar
                // Toggle the favorite state of the current role
                vm.favorite(
                    uar.id,
                    if (userAIRole?.value?.isFavorite == true) 0 else 1,
                )
            },
            {
                onNavigate(MainRoute.Report(aiRole?.value?.name ?: ""))
            })
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0x4D101015))
                .padding(horizontal = 16.dp, vertical = 5.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.chat_page_chat_content_tips),
                color = Color(0xFF727477),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            )
        }
        // Takes the height left between the banner and the bottom parts through `weight(1f)`. With
        // `reverseLayout`, item 0 sits at the bottom and later items stack upward.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = msgListState,
            contentPadding = PaddingValues(top = 8.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Declared first, so this fixed-key item always stays at the very bottom, under the
            // messages.
            item(
                key = "MASSAGE_BOTTOM_OR_WAITING_MESSAGE",
            ) {
                WaitingMessageItem(this@Column, vm, aiRole)(this)
            }
            // Index 0 of `messages` is drawn just above the waiting item. Keys come from `msg.id`,
            // so ids must be unique within the list.
            itemsIndexed(
                items = messages.value,
                key = { _, item ->
                    item.msg.id
                },
            ) { i, it ->
                MessageItemContent(messages.value, vm, onNavigate, focusRequester, aiRole)(this, i)
            }
        }

        // Copying the property into a local lets the null check below smart-cast it.
        val selectedReplyMsg = vm.selectedReplyMsg
        if (selectedReplyMsg != null) {
            ReplyMsgView(
                msg = selectedReplyMsg,
                onClose = CancelReplyAction(vm),
            )
        }
        ChatBottomBar(
            focusRequester,
            Modifier
                .onSizeChanged {
                    // Increments on every size change of the bar, so observers of the counter see
                    // each resize as a new value.
                    bottomSizeChangeFlag.intValue++
                },
        ) {
            onNavigate(MainRoute.Product)
        }
    }
}
