/*
 * Watches each response the client reports and maps API results with codes 401, 402 and 405 to a
 * logout plus the matching LoginState. Every other result, including non-API ones, is ignored.
 */
package app.order

import app.client.OnResponseListener
import app.payment.LoginState
import com.mfccgroup.android.httpclient.adapter.API
import okhttp3.Request

class ResponseListener(val client: ApiClient) : OnResponseListener {
    override fun onResponse(request: Request, result: Any?) {
        val store = client.sessionManager
        if (result is API<*>) {
            if (result.code == 401) {
                val state = LoginState.LOGIN_INVALID
                // logout() only launches a coroutine, so the listener is usually invoked before
                // the logout work finishes.
                client.logout()
                // Logout happens either way; the listener is told when one is set.
                store.loginStateListener?.invoke(state)
            } else if (result.code == 402) {
                val state = LoginState.LOGIN_OUT_BY_OTHER
                client.logout()
                store.loginStateListener?.invoke(state)
            } else if (result.code == 405) {
                val state = LoginState.LOGIN_OUT_BY_CHANGE_PASSWORD
                client.logout()
                store.loginStateListener?.invoke(state)
            }
        }
    }
}
