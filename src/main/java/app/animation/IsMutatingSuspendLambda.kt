/*
 * Wraps a transform block so the owner's shared Boolean flag reads true while it runs and false
 * after it returns or throws, cancellation included.
 */
package app.animation

import androidx.compose.runtime.MutableState

class IsMutatingSuspendLambda(
    val owner: ReferrerReporter,
    val block: suspend GestureTransformScope.() -> Unit,
) : suspend (GestureTransformScope) -> Unit {
    override suspend fun invoke(scope: GestureTransformScope) {
        @Suppress("UNCHECKED_CAST")
        val state = owner.lifecycleState as MutableState<Boolean>
        state.value = true
        try {
            block(scope)
        } catch (t: Throwable) {
            state.value = false
            throw t
        }
        state.value = false
    }
}
