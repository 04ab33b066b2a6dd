package com.zalralio.main.compose.ui.page.main.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What ExoPlayerController saves across recreation: the url, the position in ms and the play state.
 */
@Parcelize
data class ExoPlayerControllerState(val url: String, val pos: Long, val playState: ExoPlayState) : Parcelable
