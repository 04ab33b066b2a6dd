/*
 * Runs a gesture-handling node: starts its transform loop, then handles each pointer gesture in
 * turn within one shared coroutine scope.
 */
package app.animation

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class AwaitGestureLoop(
    val pointerScope: PointerInputScope,
    val transformNode: TransformGestureNode
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // UNDISPATCHED runs the loop at once, up to its first suspension, before gesture handling
        // begins.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = TransformLoop(transformNode))
        pointerScope.awaitEachGesture(GestureBody(transformNode, coroutineScope))
    }
}
