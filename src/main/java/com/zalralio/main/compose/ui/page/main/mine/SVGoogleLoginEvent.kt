/*
 * Closed set of login results: success, a generic error, or an email binding carrying account
 * data.
 */
package com.zalralio.main.compose.ui.page.main.mine

import com.zalralio.main.bean.BindAccountBean

sealed interface SVGoogleLoginEvent {

    data object LoginSuccess : SVGoogleLoginEvent

    data object CommonError : SVGoogleLoginEvent

    data class BindEmail(val bean: BindAccountBean) : SVGoogleLoginEvent
}
