/*
 * Suspends until a new unconsumed pointer down arrives at or after the platform's minimum
 * double-tap interval, counted from the given change, and returns that down. There is no upper
 * time limit.
 */
package app.animation

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitSecondTap(changeAfterDoubleTap: PointerInputChange): PointerInputChange {
    // Example: if the earlier change was at 1000 ms and doubleTapMinTimeMillis is 40, a down at
    // 1030 ms is skipped and one at 1040 ms is returned.
    val deadline = changeAfterDoubleTap.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis

    // downs arriving before the minimum double-tap interval are skipped
    while (true) {
        // With requireUnconsumed set, downs already consumed by another handler are not accepted
        // here.
        val change = awaitFirstDown(pass = PointerEventPass.Main, requireUnconsumed = true)
        if (change.uptimeMillis >= deadline) {
            return change
        }
    }
}
