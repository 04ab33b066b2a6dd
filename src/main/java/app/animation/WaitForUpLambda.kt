/*
 * Suspends until the tracked pointer is lifted and returns that change, or returns null when the
 * gesture is cancelled instead.
 */
package app.animation

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.waitForUp(): PointerInputChange? {
    return waitForUpOrCancellation()
}
