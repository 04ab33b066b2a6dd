/*
 * Stand-in for signin.GoogleUserInfo, the account of an outside Google sign-in helper library that
 * no registry serves. It carries the fields the login screen's view model reads.
 */
package signin

import android.net.Uri

data class GoogleUserInfo(
    val email: String?,
    val nickname: String?,
    val openId: String?,
    val photoUri: Uri?,
    val idToken: String?,
    val accessToken: String?,
)
