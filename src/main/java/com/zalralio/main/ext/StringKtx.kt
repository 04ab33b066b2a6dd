/*
 * Helpers for loading media by URL and formatting time. Coil and ExoPlayer callbacks are wrapped
 * as suspend functions that resume once with a result or null. The image loader also supplies a
 * video's width and height, falling back to 1 by 1. URLs with the query stripped serve as Coil
 * cache keys and as the basis of URL equality, and a formatter renders durations as mm:ss or
 * hh:mm:ss.
 */
package com.zalralio.main.ext

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import coil3.Image
import coil3.ImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import com.zalralio.main.App
import com.zalralio.main.config.TimberUtil

import java.net.URI

import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import app.layout.AppLogger

/**
 * Suspends until Coil reports success, error or cancellation, then resumes with the loaded image
 * or null. The isActive checks keep a continuation that is no longer active from being resumed.
 */
suspend fun String.getImage(): Image? = suspendCancellableCoroutine {
    ImageLoader.Builder(App.instance).build()
        .enqueue(
            ImageRequest.Builder(App.instance)
                .data(this@getImage)
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                        if (it.isActive) {
                            it.resume(null)
                        }
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        if (it.isActive) {
                            it.resume(null)
                        }
                    }

                    override fun onStart(request: ImageRequest) {

                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        if (it.isActive) {
                            it.resume(result.image)
                        }
                    }
                })
                .build()
        )
}

/**
 * Prepares a player for the URL and resumes with its duration in milliseconds once it is ready. It
 * resumes with null if the player ends, goes idle or fails first. The player is released on each
 * of these paths and on cancellation.
 */
suspend fun getVideoDurationFromUrl(videoUrl: String): Long? = suspendCancellableCoroutine {
    var player: ExoPlayer? = null
    // Set on the first ready state, so later state changes cannot resume or release a second time.
    var isDurationFetched = false

    try {
        // 创建 ExoPlayer 实例
        player = ExoPlayer.Builder(App.instance).build()

        // 创建 MediaItem
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))

        // 设置 MediaItem 到 Player
        player.setMediaItem(mediaItem)

        // 定义监听器来获取视频时长
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !isDurationFetched) {
                    isDurationFetched = true
                    val durationMs = player.duration
                    if (it.isActive) {
                        it.resume(durationMs)
                    }
                    player.release()
                } else if ((playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) && !isDurationFetched && it.isActive) {
                    // Reaching ended or idle before any ready state means no duration was read.
                    it.resume(null)
                    player.release()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                if (!isDurationFetched && it.isActive) {
                    it.resume(null)
                    player.release()
                }
                // This is logged even when the duration was already delivered.
                AppLogger.error(14, "获取视频时长失败，${error.stackTraceToString()}", null)
            }
        }

        // 添加监听器到 Player
        player.addListener(listener)

        // 准备 Player
        player.prepare()

        // Cancelling the caller's coroutine releases the player instead of leaving it prepared.
        it.invokeOnCancellation {
            player?.release()
        }
    } catch (e: Exception) {
        // Any exception while setting the player up resumes with null instead of reaching the
        // caller.
        if (it.isActive) {
            it.resume(null)
        }
        player?.release()
        AppLogger.error(14, "获取视频时长失败，${e.stackTraceToString()}", null)
    }
}

/**
 * @return Pair<宽,高>
 */
suspend fun String.getVideoSize(): Pair<Int, Int> = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher. An image that fails to load and an exception both yield 1 by 1.
    try {
        val start = System.currentTimeMillis()
        val image = this@getVideoSize.getImage()
        val width = image?.width ?: 1
        val height = image?.height ?: 1
        // The log records how long the image load took.
        AppLogger.info(14, "获取宽高：url=${this@getVideoSize}, w=$width, h=$height, time=${System.currentTimeMillis() - start}", null)
        width to height
    } catch (e: Exception) {
        e.printStackTrace()
        1 to 1
    }
}

inline fun String.imageRequest(
    context: Context,
    block: ImageRequest.Builder.() -> Unit = {}
): ImageRequest {
    // Both cache keys are the URL without its query, so a.jpg?t=1 and a.jpg?t=2 share one cached
    // entry. The block runs after these settings and may replace them.
    val key = toNoQueryURI()
    return ImageRequest.Builder(context)
        .data(this)
        .diskCacheKey(key)
        .memoryCacheKey(key)
        .apply(block)
        .build()
}

/**
 * Inclusive at both ends, as IntRange is, so an empty string passes for 0..n.
 */
fun String.lengthIn(range: IntRange) = length in range

fun Long.toFormattedTime(isSeconds: Boolean = false): String {
    // Milliseconds are integer-divided first, so 1999 becomes 1 second.
    val duration = (if (isSeconds) this else this / 1000).toDuration(DurationUnit.SECONDS)
    return duration.toComponents { _, hours, minutes, seconds, _ ->
        // Format each component to ensure two digits, padding with '0' if necessary
        val formattedHours = hours.toString().padStart(2, '0')
        val formattedMinutes = minutes.toString().padStart(2, '0')
        val formattedSeconds = seconds.toString().padStart(2, '0')

        buildString {
            // Hours appear only when nonzero: 65 seconds gives 01:05, while 3725 seconds gives
            // 01:02:05.
            if (hours > 0){
                append(formattedHours)
                append(":")
            }
            append(formattedMinutes)
            append(":")
            append(formattedSeconds)
        }
    }
}

/**
 * 去掉url的传参部分
 */
fun String.toNoQueryURI(): String {
    // The query is dropped by rebuilding the URI from its other parts, so a.jpg?t=1#top becomes
    // a.jpg#top. Any parse or build failure returns the string unchanged.
    val key = try {
        val url = URI(this)
        val key = URI(
            url.scheme,
            url.authority,
            url.path,
            null,
            url.fragment
        ).toString()
        TimberUtil.d("Vendor_Track", "uri = $this,key = $key")
        key
    } catch (e: Exception) {
        this
    }
    return key
}

fun String.uriEquals(other: String): Boolean {
    return try {
        // Equal when both strings match once the query is stripped; strings that fail to parse are
        // compared as given.
        toNoQueryURI() == other.toNoQueryURI()
    }catch (e: Exception) {
        false
    }
}
