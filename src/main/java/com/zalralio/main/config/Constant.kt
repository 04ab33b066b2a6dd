package com.zalralio.main.config

/**
 * App-wide constants. The legal pages are those Utils names on the app's site; every page the app
 * opens from them gets webParams appended to its address.
 */
object Constant {
    const val terms = "https://www.chat-app.example/company/terms-of-service.html"
    const val privacy = "https://www.chat-app.example/company/privacy-policy.html"
    const val eula = "https://www.chat-app.example/company/license-agreement/"
    const val webParams = "?from=android_app"

    /** Site the app's accounts and orders are reported as coming from. */
    const val fromSite = "www.chat-app.example"

    /** Language sent when a guest account is created. */
    const val language = "en"

    /** Umeng app key; empty, as App's own umKey. */
    const val umKey = ""
}

/** Accepted e-mail address form: name@domain.tld. */
val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

/** Characters a password may hold: letters and digits only (its length is checked apart). */
val PASSWORD_REGEX = Regex("^[A-Za-z0-9]+$")
