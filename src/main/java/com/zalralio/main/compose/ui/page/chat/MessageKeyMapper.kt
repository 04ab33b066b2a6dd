/*
 * Turns a key function of index and message into an index-only key lookup over a fixed list, for
 * lazy list item keys.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.main.db.result.MsgWithReply

internal class MessageKeyMapper(
    private val key: (Int, MsgWithReply) -> Any,
    private val items: List<MsgWithReply>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return this@MessageKeyMapper.key(
            index,
            this@MessageKeyMapper.items.get(index)
        )
    }
}
