package com.zalralio.main.compose.effect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

// Runs onPause on pause or dispose unless the lifecycle is still resumed
internal class ResumePauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val onPause: () -> Unit
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Called on both pause and dispose; when it runs while the lifecycle is still resumed, such as
     * a key change, onPause is skipped.
     */
    override fun runPauseOrOnDisposeEffect() {
        if (scope.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // still resumed: nothing to do
        } else {
            onPause()
        }
    }
}
