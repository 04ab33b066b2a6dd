/*
 * Keeps the view model's playingVoiceMsgRecord in step with the media player by matching the
 * player's current media id against message voice paths.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerStateListener(private val viewModel: ChatViewModel) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val currentMediaId = viewModel.player.currentMediaItem?.mediaId
        // On stop, the record is cleared only if the stopped item's id equals its voicePath.
        if (isPlaying.not()) {
            // 判断当前播放的ID是否与播放列表的正在播放的ID相同
            val playingMediaId = viewModel.playingVoiceMsgRecord?.voicePath
            if (currentMediaId == playingMediaId) {
                viewModel.playingVoiceMsgRecord = null
            }
        } else {
            val msgWithReply = viewModel.messagesStateFlow.value.find {
                it.msg.voicePath == currentMediaId
            }
            // When no message matches, the record becomes null.
            viewModel.playingVoiceMsgRecord = msgWithReply?.msg
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        viewModel.playingVoiceMsgRecord = null
    }
}
