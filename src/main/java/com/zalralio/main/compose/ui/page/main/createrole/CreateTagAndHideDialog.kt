/*
 * Calls showCreateTagDialog(false) only when createTag(name) returns true, so the dialog stays
 * open otherwise.
 */
package com.zalralio.main.compose.ui.page.main.createrole

suspend fun CreateAIRoleViewModel.createTagAndHideDialog(name: String) {
    if (createTag(name)) {
        showCreateTagDialog(false)
    }
}
