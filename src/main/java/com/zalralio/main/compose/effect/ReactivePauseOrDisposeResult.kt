package com.zalralio.main.compose.effect

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Pause-or-dispose hook for ReactiveEffect; it only ever sets the flag to true and never clears
 * it.
 */
internal class ReactivePauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val state: MutableState<Boolean>
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // A dispose while still resumed, such as a key change, keeps the flag; any other state
        // re-arms it.
        if (scope.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // still resumed: leave the pending flag as it is
        } else {
            // no longer resumed: mark the effect as pending again
            state.setReactiveEffectPending(value = true)
        }
    }
}
