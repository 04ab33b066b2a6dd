/*
 * Wraps LifecycleResumeEffect in two resume hooks. ReactiveEffect keeps a remembered pending flag.
 * The resume callback clears it, and ReactivePauseOrDisposeResult sets it again once the lifecycle
 * has left RESUMED. So block runs only when the effect restarts with the flag already false, such
 * as a key change while still resumed. ResumeEffect pairs each onResume with onPause.
 */
package com.zalralio.main.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect

// Runs block on every resume except the first one after entering composition
@Composable
fun ReactiveEffect(key: Any? = Unit, block: () -> Unit): Unit {
    // Starts true so the first resume only clears it; remember keeps the flag across
    // recompositions but not after leaving composition.
    val pendingEffectState = remember { mutableStateOf(value = true) }
    LifecycleResumeEffect(key, effects = {
        if (pendingEffectState.isReactiveEffectPending()) {
            pendingEffectState.setReactiveEffectPending(value = false)
        } else {
            // Reached only when no pause has reset the flag since the last resume.
            block()
        }
        ReactivePauseOrDisposeResult(this, pendingEffectState)
    })
}

internal fun MutableState<Boolean>.setReactiveEffectPending(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.isReactiveEffectPending(): Boolean = this.value

@Composable
fun ResumeEffect(key: Any? = Unit, onResume: () -> Unit, onPause: () -> Unit = {}) {
    // A change of key disposes the running effect, calling onPause, before onResume runs again for
    // the new key.
    LifecycleResumeEffect(key) {
        onResume()
        ResumePauseOrDisposeResult(this, onPause)
    }
}
