/*
 * Reports a Create_character event first. It then sends logged-out users to the login route; for
 * everyone else it hides the create sheet, creates the role and passes the new id on.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import com.zalralio.main.Membership
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.config.ReportEventUtils

suspend fun createRoleAndComplete(isPublic: Boolean,navigate:(MainRoute)->Unit,viewModel: CreateAIRoleViewModel, onCreateComplete: (roleId:Long) -> Unit) {
    // The event is sent before the login check, so it is reported even when the user is then
    // redirected to login.
    ReportEventUtils.reportEvent("Create_character", "Create_character", if(isPublic) "Public" else "Only oneself")
    if(!Membership.isLogin()) {
        navigate(MainRoute.Login)
        return
    }
    viewModel.showCreateRoleBottomSheet(false)
    // A null id ends the call quietly, so onCreateComplete runs only when createRole returns a
    // non-null id.
    val roleId = viewModel.createRole(isPublic)
        ?: return
    onCreateComplete(roleId)
}
