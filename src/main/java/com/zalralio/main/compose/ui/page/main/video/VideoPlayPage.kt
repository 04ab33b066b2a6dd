/*
 * Shows a full-screen video player for the route's URL. It builds one player controller, starts
 * playback once, and lays out the video, a back button, a loading indicator, a play/pause toggle
 * and a seek slider in a ConstraintLayout. The toggle and slider read the controller's playState
 * and progress and call back into it. The slider keeps its own drag value and seeks only when a
 * drag ends.
 */
package com.zalralio.main.compose.ui.page.main.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.components.DTSlider
import com.zalralio.main.compose.ui.page.main.chats.ComposeExoPlayer

@Composable
fun VideoPlayPage(
    route: MainRoute.VideoPlay,
    onBack: () -> Unit,
) {
    val playerController = rememberExoPlayerController(route.url)

    // Keyed on Unit, so play() runs once when the page enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        playerController.play()
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The slider is anchored to the pause icon, so both refs must live in this one layout.
        val (player, back, pause, bar) = createRefs()

        val playerModifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(
                    route.width.div(route.height.toFloat()),
                ).constrainAs(player) {
                    centerVerticallyTo(parent)
                    centerHorizontallyTo(parent)
                }

        ComposeExoPlayer(
            player = playerController,
            modifier = playerModifier,
        )

        // statusBarsPadding keeps the 36dp back button below the status bar before the extra 10dp
        // top gap is applied.
        Image(
            painterResource(R.drawable.ic_back2),
            null,
            modifier =
                Modifier
                    .statusBarsPadding()
                    .padding(top = 10.dp)
                    .size(36.dp)
                    .constrainAs(
                        back,
                    ) {
                        start.linkTo(
                            parent.start,
                            16.dp,
                        )
                        top.linkTo(parent.top)
                    }
                    .clip(CircleShape)
                    .clickable(onClick = onBack),
        )

        // Shown whenever the controller reports a loading state.
        DTLoading(playerController.playState.isLoading()) {}

        // Shows pause while playing and play otherwise. The 10dp padding comes after clickable, so
        // the whole 44dp circle takes taps while the glyph draws in 24dp.
        Icon(
            if (playerController.playState.isPlaying()) {
                painterResource(R.drawable.ic_pause)
            } else {
                painterResource(R.drawable.ic_play)
            },
            null,
            modifier =
                Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable {
                        // Toggles between playing and paused
                        if (playerController.playState.isPlaying()) {
                            playerController.pause()
                        } else {
                            playerController.play()
                        }
                    }.padding(10.dp)
                    .constrainAs(pause) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom, 34.dp)
                    },
            tint = MaterialTheme.colorScheme.onPrimary,
        )

        // Seeded once from the current progress; remember has no key, so later progress changes do
        // not reset it.
        val draggedValue = remember { mutableFloatStateOf(playerController.progress) }

        // Dragging only updates draggedValue; the seek happens when the drag finishes, so a
        // release at 0.25 seeks to a quarter of the video.
        DTSlider(
            value = playerController.progress,
            draggedValue = draggedValue.floatValue,
            onValueChange = { draggedValue.floatValue = it },
            onValueChangeFinished = {
                playerController.seekToPercent(draggedValue.floatValue)
            },
            modifier =
                Modifier
                    .constrainAs(bar) {
                        start.linkTo(pause.end)
                        end.linkTo(parent.end, 24.dp)
                        // Stretches from the pause icon's end to 24dp before the right edge.
                        width = Dimension.fillToConstraints
                        centerVerticallyTo(pause)
                    },
        )
    }
}
