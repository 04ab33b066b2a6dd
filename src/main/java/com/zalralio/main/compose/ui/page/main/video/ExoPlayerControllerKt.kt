/*
 * Compose entry point and helpers for ExoPlayerController. rememberExoPlayerController keeps one
 * controller across recomposition and saved-state restore and releases it when it leaves
 * composition. The extensions load a url into an ExoPlayer and classify ExoPlayState values.
 */
@file:JvmName("ExoPlayerControllerKt")

package com.zalralio.main.compose.ui.page.main.video

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Must equal the literal key ExoPlayerController uses in its Bundle, or saved state is not found
 * on restore.
 */
private const val SAVER_KEY_EXO_PLAYER_STATE = "SAVER_KEY_EXO_PLAYER_STATE"

@Composable
fun rememberExoPlayerController(url: String): ExoPlayerController {
    val context = LocalContext.current
    val saver = ExoPlayerController.saver(context, url)

    val controller = rememberSaveable(saver = saver, init = {
        ExoPlayerController.new(context, url)
    })

    // Keyed on Unit, so a new url neither recreates nor releases the controller; the url only
    // seeds the first creation or restore.
    DisposableEffect(Unit) {
        onDispose {
            controller.onDispose()
        }
    }

    return controller
}

/**
 * Replaces any current media item with this url and prepares it without starting playback; mediaId
 * defaults to the url.
 */
fun ExoPlayer.prepareUrl(url: String, mediaId: String = url) {
    setMediaItem(
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(Uri.parse(url))
            .build()
    )
    prepare()
}

fun ExoPlayer.playUrl(url: String, mediaId: String = url) {
    prepareUrl(url, mediaId)
    play()
}

fun ExoPlayState.isBuffering() = this is ExoPlayState.Buffering

fun ExoPlayState.isError() = this is ExoPlayState.Error

fun ExoPlayState.isFinished() = this is ExoPlayState.Finished

fun ExoPlayState.isIdle() = this is ExoPlayState.Idle

fun ExoPlayState.isLoading() = this is ExoPlayState.Loading

// States after which the player has to be prepared again before playing
fun ExoPlayState.isNeedPrepare() = isIdle() || isFinished() || isError()

fun ExoPlayState.isPaused() = this is ExoPlayState.Paused

fun ExoPlayState.isPlaying() = this is ExoPlayState.Playing
