/*
 * Closed set of message popup actions, so a when over it can be exhaustive.
 */
package com.zalralio.main.compose.ui.page.chat

sealed interface MsgPopupOptionType {
    data object Reply : MsgPopupOptionType
    data object Copy : MsgPopupOptionType
    data object Delete : MsgPopupOptionType
}
