package app.payment

/** What a verification code is sent for; code is the value the account service receives. */
enum class ActionType(val code: Int) {
    FORGET_PASSWORD(1),
    CANCEL_ACCOUNT(2),
}
