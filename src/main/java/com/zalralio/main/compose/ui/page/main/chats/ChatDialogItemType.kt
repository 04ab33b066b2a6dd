/*
 * Closed set of two chat dialog items, usable in exhaustive when expressions.
 */
package com.zalralio.main.compose.ui.page.main.chats

sealed interface ChatDialogItemType {
    data object TopUp : ChatDialogItemType

    data object Del : ChatDialogItemType
}
