/*
 * Calls showCreateRoleBottomSheet(true) only when the suspending checkContent() returns true;
 * otherwise it does nothing.
 */
package com.zalralio.main.compose.ui.page.main.createrole

suspend fun CreateAIRoleViewModel.checkContentAndShowSheet() {
    if (checkContent()) {
        showCreateRoleBottomSheet(true)
    }
}
