/*
 * Stand-in for googlesignin.GoogleLoginResultCallback of the outside Google sign-in helper library
 * (no registry serves it). It turns the One Tap activity result into a login event: a result other
 * than OK is Canceled; an OK result is read with Play services' own SignInClient.
 */
package googlesignin

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.identity.SignInClient
import googlelogin.Canceled
import googlelogin.GoogleLoginEvent
import googlelogin.SignInFailed
import googlelogin.Success
import signin.GoogleUserInfo

class GoogleLoginResultCallback(
    private val client: SignInClient,
    private val onEvent: (GoogleLoginEvent) -> Unit,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return onEvent(Canceled)
        val event = try {
            val credential = client.getSignInCredentialFromIntent(result.data)
            Success(
                GoogleUserInfo(
                    credential.id, credential.displayName, credential.googleIdToken,
                    credential.profilePictureUri, credential.googleIdToken, null
                )
            )
        } catch (e: Exception) {
            SignInFailed(e)
        }
        onEvent(event)
    }
}
