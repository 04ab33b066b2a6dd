/*
 * Stand-in for googlelogin.*, an outside Google One Tap sign-in helper library that no registry
 * serves. Sign-in is a Google service that can't be had here, so the launcher does not rebuild it:
 * it reports that no Google credential is on this device (NoCredential), which the login screen
 * ignores, and the app goes on.
 */
package googlelogin

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.SignInClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

typealias GoogleLoginAccount = signin.GoogleUserInfo

sealed interface GoogleLoginEvent
data object ServiceNotAvailable : GoogleLoginEvent
data object CallTooFast : GoogleLoginEvent
data object NetworkError : GoogleLoginEvent
data object Canceled : GoogleLoginEvent
data object NoCredential : GoogleLoginEvent
data class ErrorMessage(val message: String) : GoogleLoginEvent
data class SignInFailed(val error: Throwable?) : GoogleLoginEvent
data class Success(val account: GoogleLoginAccount) : GoogleLoginEvent

/** Starts a sign-in: invoked with the web client id, whether to offer only accounts used before, and a timeout in ms. */
class GoogleLoginLauncher(
    private val scope: CoroutineScope,
    private val onEvent: (GoogleLoginEvent) -> Unit,
    val context: Context,
    val client: SignInClient,
    val launcher: ActivityResultLauncher<IntentSenderRequest>,
) : (String, Boolean, Long) -> Unit {
    override fun invoke(webClientId: String, filterByAuthorizedAccounts: Boolean, timeoutMillis: Long) {
        scope.launch { onEvent(NoCredential) }
    }
}
