/*
 * Holds one of four callbacks, chosen by kind, that each cast the two stored values to the types
 * they need. Kind 0 turns a vertical drag into a quick-zoom event. Kind 1 turns a sign-in activity
 * result into a success, cancelled or failure callback. Kind 2 passes a node's current
 * transformation and an offset to a two-argument callback. Any other kind launches a
 * zoom-at-centroid task on a node's coroutine scope.
 */
package app.animation

import androidx.activity.result.ActivityResult
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import app.geometry.GestureOffset
import app.login.GoogleCredentialInfo
import app.login.GoogleSignInCancelled
import app.login.GoogleSignInFailure
import app.login.GoogleSignInSuccess
import app.zoom.ZoomAction
import app.zoom.ZoomAtCentroidTask
import app.zoom.ZoomableNode
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import kotlinx.coroutines.launch

class SwitchedLambda1(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Sets kind 1, with the callback as first and the client as second, matching the casts in that
     * branch.
     */
    constructor(signInClient: SignInClient, callback: Function1<Any, Unit>) : this(1, callback, signInClient)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val pointerInput = arg as PointerInputChange
                val callback = first as Function1<Any, Unit>
                val position = (second as PointerInputChange).position
                // vertical drag distance maps to a zoom factor
                val zoom = (pointerInput.positionChange().y * 0.004f + 1.0f).coerceIn(0.1f, 2.0f)
                callback(QuickZoomEvent(position, zoom))
                // Consuming the change keeps later handlers that check consumption from acting on
                // the same movement.
                pointerInput.consume()
                return Unit
            }
            1 -> {
                val activityResult = arg as ActivityResult
                val callback = first as Function1<Any, Unit>
                try {
                    // getSignInCredentialFromIntent throws ApiException when no credential can be
                    // taken from the result. Other exception types are not caught here and
                    // propagate to the caller.
                    val credential = (second as SignInClient).getSignInCredentialFromIntent(activityResult.data)
                    callback(GoogleSignInSuccess(GoogleCredentialInfo(
                        credential.displayName,
                        credential.familyName,
                        credential.givenName,
                        credential.googleIdToken,
                        credential.id,
                        credential.profilePictureUri,
                        credential.password
                    )))
                } catch (exception: ApiException) {
                    // Status code 16 is reported as a cancellation. Every other code becomes a
                    // generic failure that carries no details.
                    if (exception.statusCode == 16) {
                        callback(GoogleSignInCancelled)
                    } else {
                        CommonStatusCodes.getStatusCodeString(exception.statusCode)
                        exception.message
                        callback(GoogleSignInFailure())
                    }
                }
                return Unit
            }
            2 -> {
                val offset = arg as GestureOffset
                val callback = first as Function2<Any?, Any?, Unit>
                val context = second as ZoomableNode
                // The node's transformation is read at the moment the callback runs, so it
                // reflects the latest state rather than any earlier value.
                callback(context.state.transformation, offset)
                return Unit
            }
            else -> {
                val centroid = arg as GestureOffset
                val context = first as ZoomableNode
                val scope = context.coroutineScope
                val action = second as ZoomAction
                // The task runs on the node's scope, so this call returns at once without waiting
                // for the zoom to finish.
                scope.launch(block = ZoomAtCentroidTask(action, context, centroid, null))
                return Unit
            }
        }
    }
}
