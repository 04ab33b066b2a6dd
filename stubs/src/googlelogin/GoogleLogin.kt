/*
 * Stand-in for googlelogin.*, an outside Google One Tap sign-in helper library that no registry
 * serves. Sign-in is a Google service that can't be had here, so the launcher does not rebuild it:
 * it plays a device with one Google account ([DEVICE_ACCOUNT_EMAIL]) that picks that account at
 * once. It launches the sign-in request through the app's result launcher, as the library does,
 * and answers that launch with the account's credential (Play services' own SignInCredential and
 * Status in the result intent), so the app's result callback reads it. The id token is an unsigned
 * JWT naming the account's email, which the account stand-in in stubs/server accepts for it.
 */
package googlelogin

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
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

/** The one Google account on this stand-in device. */
const val DEVICE_ACCOUNT_EMAIL = "sam.rivers@gmail.com"
const val DEVICE_ACCOUNT_NAME = "Sam Rivers"

/** Starts a sign-in: invoked with the web client id, whether to offer only accounts used before, and a timeout in ms. */
class GoogleLoginLauncher(
    private val scope: CoroutineScope,
    private val onEvent: (GoogleLoginEvent) -> Unit,
    val context: Context,
    val client: SignInClient,
    val launcher: ActivityResultLauncher<IntentSenderRequest>,
) : (String, Boolean, Long) -> Unit {
    override fun invoke(webClientId: String, filterByAuthorizedAccounts: Boolean, timeoutMillis: Long) {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<ComponentActivity>().firstOrNull()
            ?: return onEvent(ServiceNotAvailable)
        // The account picker's intent: here a broadcast nobody receives, as no picker shows.
        val picker = PendingIntent.getBroadcast(context, 0, Intent("googlelogin.PICK_ACCOUNT").setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE)
        launcher.launch(IntentSenderRequest.Builder(picker).build())
        val result = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, result, "status")
        SafeParcelableSerializer.serializeToIntentExtra(credential(), result, "sign_in_credential")
        // The picker's answer comes back as the result of that launch.
        scope.launch { activity.activityResultRegistry.dispatchResult(launchedRequestCode(activity), Activity.RESULT_OK, result) }
    }

    /** The request code of the launch that waits for its result (the registry keeps it by key). */
    private fun launchedRequestCode(activity: ComponentActivity): Int {
        val state = Bundle().also { activity.activityResultRegistry.onSaveInstanceState(it) }
        val keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
        val codes = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS")!!
        return codes[keys.indexOf(state.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS")!!.last())]
    }

    private fun credential(): SignInCredential {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val idToken = part("""{"alg":"none","typ":"JWT"}""") + "." +
            part("""{"iss":"https://accounts.google.com","email":"$DEVICE_ACCOUNT_EMAIL","name":"$DEVICE_ACCOUNT_NAME"}""") + "."
        // Play services writes a credential as a SafeParcelable: id 1, display name 2, id token 7.
        val parcel = Parcel.obtain()
        try {
            val header = SafeParcelWriter.beginObjectHeader(parcel)
            SafeParcelWriter.writeString(parcel, 1, DEVICE_ACCOUNT_EMAIL, false)
            SafeParcelWriter.writeString(parcel, 2, DEVICE_ACCOUNT_NAME, false)
            SafeParcelWriter.writeString(parcel, 7, idToken, false)
            SafeParcelWriter.finishObjectHeader(parcel, header)
            parcel.setDataPosition(0)
            return SignInCredential.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
