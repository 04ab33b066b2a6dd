/*
 * Closed set of events for account cancellation, account exit permission results and code
 * requests; being sealed lets collectors use an exhaustive when.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface UserInformationEvent {
    object CancelAccountSuccess : UserInformationEvent
    object CancelAccountFail : UserInformationEvent
    data object CommonError : UserInformationEvent
    data object AccountExitsPermission : UserInformationEvent
    data object AccountExitNoPermission : UserInformationEvent
    data object AccountExitsSubscriptPermission : UserInformationEvent
    /**
     * Only these two events carry a payload, which collectors pass on.
     */
    class GetCodeSuccess(val email: String) : UserInformationEvent
    class GetCodeToMany(val msg: String) : UserInformationEvent
    object GetCodeError : UserInformationEvent
    object CodeInputInvalid : UserInformationEvent
}
