/*
 * Defines a closed set of stateless outcomes for account creation. Each case is a data object, so
 * collectors can match on them exhaustively with when, and no case carries data beyond which one
 * occurred.
 */
package com.zalralio.main.compose.ui.page.main.mine

sealed interface CreateAccountEvent {

    data object Success : CreateAccountEvent

    data object CommonError : CreateAccountEvent

    data object BindFail : CreateAccountEvent

    data object PasswordError : CreateAccountEvent

    /**
     * 邮箱已存在
     */
    data object FaceBookHasBind : CreateAccountEvent

    /**
     * 邮箱已存在
     */
    data object GoogleHasBind : CreateAccountEvent

    /**
     * 邮箱已存在
     */
    data object HasBindFaceBook : CreateAccountEvent

    /**
     * 邮箱已存在
     */
    data object HasBindGoogle : CreateAccountEvent

    /**
     * 密码长度错误, 过长或过短
     */
    data object PasswordLengthError : CreateAccountEvent

    /**
     * 密码格式错误
     */
    data object PasswordFormatError : CreateAccountEvent

}
