/*
 * Plays looping Lottie animations loaded from bundled asset files as loading indicators, with each
 * composable remembering its own composition and repeating it forever. DTLoading shows
 * BasicLoading inside a dialog only while its visible flag is true. BasicVoiceLoading differs from
 * the others in that the caller can pause and resume it.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun BasicLoading(modifier: Modifier = Modifier) {
    // The composition loads asynchronously, so the delegated value is null until parsing finishes,
    // and LottieAnimation draws nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animations/loading.json"))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun BasicLoadMore(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animations/load_more_loading.lottie"))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}


@Composable
fun BasicVoiceLoading(isPlaying: Boolean, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animations/audio_play.json"))
    // isPlaying lets the caller stop and resume the endless loop, for example to follow audio
    // playback state.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        isPlaying = isPlaying,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun DTLoading(visible: Boolean, onDismissRequest: () -> Unit) {
    // The dialog only closes when the caller passes visible as false. onDismissRequest merely
    // reports a back press or outside tap, so the caller must update visible in that callback.
    if (visible) {
        // Turning off the platform default width lets the dialog size itself to the animation
        // instead of stretching to the standard dialog width.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            BasicLoading()
        }
    }
}

@Composable
fun MsgLoading(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animations/waitmessage.json"))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun ThreeDotsLoading(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animations/jumping_dots.json"))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun AIImageResultLoading(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("animations/ai_image_waitting.json"))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}
