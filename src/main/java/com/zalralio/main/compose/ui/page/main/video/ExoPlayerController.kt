/*
 * Wraps one ExoPlayer for Compose. The player listener turns Media3 playback callbacks into the
 * observable playState, and while playing, a coroutine polls the player every 500 ms to refresh
 * progress. Callers drive playback through prepare, play, pause and seekToPercent, and each
 * forwards to the player. The companion Saver writes url, position and playState into a Bundle; on
 * restore it builds a fresh player and reapplies them. onDispose must be the last call, since it
 * cancels the polling scope and releases the player.
 */
package com.zalralio.main.compose.ui.page.main.video

import android.content.Context
import android.os.Bundle
import android.view.Surface
import androidx.annotation.FloatRange
import androidx.annotation.OptIn
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.layout.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong

@Stable
class ExoPlayerController(url: String, private val player: ExoPlayer) {
    companion object {
        /**
         * On restore, the url passed here only seeds the new controller; restoreState switches to
         * the saved url when it is non-empty and differs.
         */
        fun saver(context: Context, url: String) =
            Saver<ExoPlayerController, Bundle>(
                save = { it.saveState() },
                restore = { restoreState(context, url, it) }
            )

        private fun restoreState(context: Context, url: String, bundle: Bundle): ExoPlayerController {
            val controller = new(context, url)
            // A bundle without the key yields the freshly prepared controller unchanged, at
            // position zero and in the Loading state.
            val savedState = bundle.getParcelable<ExoPlayerControllerState>("SAVER_KEY_EXO_PLAYER_STATE") ?: return controller
            controller.restore(savedState)
            return controller
        }

        fun new(context: Context, url: String): ExoPlayerController {
            val player = ExoPlayerController.newExoPlayer(context)
            return ExoPlayerController(url, player)
        }

        /**
         * Media items are built through VideoCacheManager's media source factory instead of the
         * player's default one.
         */
        @OptIn(UnstableApi::class)
        fun newExoPlayer(context: Context) =
            ExoPlayer.Builder(context)
                .setMediaSourceFactory(VideoCacheManager.newMediaSourceFactory(context))
                .build()
    }

    /**
     * These are observable Compose state written only inside the class. progress is a fraction of
     * duration from 0 to 1. position changes only on restore, not during playback.
     */
    var url by mutableStateOf(url)
        private set
    var position by mutableLongStateOf(0)
        private set
    var progress by mutableFloatStateOf(0f)
        private set
    var playState by mutableStateOf<ExoPlayState>(ExoPlayState.Loading)
        private set


    /**
     * Hosts the progress polling job; onDispose cancels it, after which no new polling can start.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default)

    private var progressUpdateJob: Job? = null

    private val listener = object : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            // Loading that happens after the player is READY leaves playState untouched, so only
            // the initial load reports Loading.
            if (isLoading && player.playbackState != Player.STATE_READY) playState = ExoPlayState.Loading
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Outside READY, onPlaybackStateChanged owns the state, so a stop caused by buffering
            // or ending is not reported as Paused.
            if (player.playbackState == Player.STATE_READY) {
                if (isPlaying) {
                    startProgressUpdates()
                } else {
                    playState = ExoPlayState.Paused
                    stopProgressUpdates()
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    playState = ExoPlayState.Idle
                    stopProgressUpdates()
                }

                Player.STATE_BUFFERING -> {
                    playState = ExoPlayState.Buffering
                }

                Player.STATE_READY -> {
                    // Reaching READY without playing, for example after prepare or a restore that
                    // was not Playing, reports Paused.
                    if (player.isPlaying) {
                        startProgressUpdates()
                    } else {
                        playState = ExoPlayState.Paused
                        stopProgressUpdates()
                    }
                }

                Player.STATE_ENDED -> {
                    playState = ExoPlayState.Finished
                    // Polling stops here and its last read may be below 1, so progress is pinned
                    // to the end.
                    progress = 1f
                    stopProgressUpdates()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            AppLogger.e("播放失败，${error.stackTraceToString()}")
            playState = ExoPlayState.Error(error)
            stopProgressUpdates()
        }
    }

    init {
        prepare(url)
        player.addListener(listener)
    }

    private fun restore(state: ExoPlayerControllerState) {
        // A differing non-empty saved url reloads the player; otherwise only the field is
        // overwritten and the player keeps its media.
        if (state.url.isNotEmpty() && state.url != this.url) prepare(state.url) else this.url = state.url
        this.position = state.pos
        this.playState = state.playState
        // Seeking and resuming need loaded media. The player resumes only if it was Playing when
        // saved; for example, a save at 42000 ms seeks back to 42000 ms and plays.
        if (url.isNotEmpty()) {
            player.seekTo(position)
            if (playState.isPlaying()) {
                player.play()
            }
        }
    }

    /**
     * The bundle stores this.url, the media currently loaded.
     */
    private fun saveState(): Bundle {
        return bundleOf(
            "SAVER_KEY_EXO_PLAYER_STATE" to ExoPlayerControllerState(
                url = this.url,
                pos = player.currentPosition,
                playState = playState
            )
        )
    }

    private fun startProgressUpdates() {
        // Cancelling first keeps at most one polling loop, even when the READY and isPlaying
        // callbacks both start updates.
        stopProgressUpdates()
        playState = ExoPlayState.Playing
        progressUpdateJob = scope.launch {
            while (isActive) {
                updatePlayingProgress()
                delay(500) // 每500ms更新一次进度
            }
        }
    }

    private fun stopProgressUpdates() {
        progressUpdateJob?.cancel()
        progressUpdateJob = null
    }

    private suspend fun updatePlayingProgress() {
        // The player is read on the main dispatcher rather than on the Default scope's worker
        // thread, because ExoPlayer expects access from its application thread.
        withContext(Dispatchers.Main) {
            // Duration is unknown or zero before the media loads, so this check avoids dividing by
            // it. For example, 30000 ms of 120000 ms gives 0.25.
            if (player.isPlaying && player.duration > 0) {
                val newProgress = player.currentPosition.toFloat() / player.duration.toFloat()
                progress = newProgress.coerceIn(0f, 1f)
            }
        }
    }

    fun prepare(url: String) {
        this.url = url
        player.prepareUrl(url)
    }

    fun play(url: String? = null) {
        if (url.isNullOrEmpty().not()) {
            prepare(url.orEmpty())
        }
        // After Idle, Finished or Error the player cannot simply resume, so the current url is set
        // and prepared again before play, which starts it from the beginning.
        if (playState.isNeedPrepare() && this.url.isNotEmpty()) {
            prepare(this.url)
        }
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun seekToPercent(@FloatRange(from = 0.0, to = 1.0) percent: Float) {
        // Progress is set at once so the UI follows the seek before the next poll. For example,
        // 0.5 of a 120000 ms duration seeks to 60000 ms.
        this.progress = percent
        player.seekTo((percent * player.duration).roundToLong())
    }

    /**
     * Order matters here. Polling and the scope stop first so no coroutine touches the player, and
     * the listener is removed before release so no late callback writes state. The controller
     * cannot be used afterwards.
     */
    fun onDispose() {
        stopProgressUpdates()
        scope.cancel()
        player.pause()
        player.stop()
        player.removeListener(listener)
        player.clearMediaItems()
        player.clearVideoSurface()
        player.release()
    }

    fun setVideoSurface(it: Surface?) {
        player.setVideoSurface(it)
    }
}
