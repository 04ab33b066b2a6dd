/*
 * Maps a list index to that message's msg.type, for use as a lazy list content type.
 */
package com.zalralio.main.compose.ui.page.chat

import com.zalralio.main.db.result.MsgWithReply

internal class MessageTypeMapper(
    private val items: List<MsgWithReply>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.items.get(index).msg.type
    }
}
