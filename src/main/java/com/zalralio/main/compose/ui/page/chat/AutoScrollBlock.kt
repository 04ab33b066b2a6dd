package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.zalralio.main.db.result.MsgWithReply
import kotlinx.coroutines.CoroutineScope

internal class AutoScrollBlock(
    private val listState: LazyListState,
    private val messages: State<List<MsgWithReply>>,
    private val isScrolling: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Scrolls back to the first item unless the list is empty or the user is scrolling.
    override suspend fun invoke(scope: CoroutineScope) {
        // Both states are read once per call, so later changes take effect only on the next
        // invocation.
        val snapshot = messages.value
        if (snapshot.isEmpty()) return
        
        val scrolling = isScrolling.value
        if (scrolling) return
        
        // Jumps without animation.
        listState.scrollToItem(0)
    }
}
