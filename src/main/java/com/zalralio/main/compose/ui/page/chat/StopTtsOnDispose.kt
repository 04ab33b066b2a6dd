/*
 * Stops text-to-speech playback through the view model when a disposable effect ends.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.runtime.DisposableEffectResult

class StopTtsOnDispose(
    private val vm: ChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        vm.stopTTSPlay()
    }
}
