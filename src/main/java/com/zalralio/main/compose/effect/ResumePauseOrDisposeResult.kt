package com.zalralio.main.compose.effect

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

// Runs onPause on pause or dispose
internal class ResumePauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val onPause: () -> Unit
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Called on both pause and dispose; a dispose while the lifecycle is still resumed, such as a
     * key change or leaving composition, runs onPause too, so each onResume is undone.
     */
    override fun runPauseOrOnDisposeEffect() {
        onPause()
    }
}
