package app.payment

/** Why a session ended, as the account service's answer code says (401, 402, 405). */
enum class LoginState {
    LOGIN_INVALID,
    LOGIN_OUT_BY_OTHER,
    LOGIN_OUT_BY_CHANGE_PASSWORD,
}
