/*
 * Shows one remote picture full screen and turns pinch, drag and double tap into a single
 * GestureState, which a graphics layer then applies as scale and translation. Both gesture
 * detectors write that one remembered state, and the image reads it while drawing, so the latest
 * gesture replaces the last. It is held with remember only, so zoom and offset go back to 1x and
 * centred when the page is recreated.
 */
package com.zalralio.main.compose.ui.page.main.zoom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.zoom.GestureState
import app.zoom.ZoomRange
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute

/** The user zoom stays between 1x (the whole picture) and 4x. */
private val zoomRange = ZoomRange(1f, 4f)

/**
 * The picture of route.url on a black page: pinch to zoom and drag to move it, double tap to go
 * between 1x and 2x; the back icon leaves.
 */
@Composable
fun ZoomImagePage(navigateBackAction: () -> Unit, route: MainRoute.ZoomImage) {
    // Offsets are kept as packed Long values; the third value records where the gesture was
    // centred, and the page starts at 1x with no offset.
    var gesture by remember { mutableStateOf(GestureState(1f, Offset.Zero.packedValue, Offset.Zero.packedValue)) }
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(Unit) {
                // Each pinch step multiplies the zoom and clamps it: at 3x a step of 2 gives 6,
                // which is cut to 4, and a step of 0.2 gives 0.6, which is raised to 1. The pan is
                // added to the stored offset as it is, without scaling.
                detectTransformGestures { centroid, pan, zoom, _ ->
                    val userZoom = (gesture.userZoom * zoom).coerceIn(zoomRange.minZoom, zoomRange.maxZoom)
                    // Back at 1x the picture is centred again.
                    val offset = if (userZoom == 1f) Offset.Zero else Offset(gesture.userOffset) + pan
                    // The detector is keyed on Unit and never restarts, but it reads gesture
                    // through the state delegate, so each step builds on the newest value.
                    gesture = GestureState(userZoom, offset.packedValue, centroid.packedValue)
                }
            }
            .pointerInput(Unit) {
                // Above 1x a double tap returns to 1x, and at 1x it goes to 2x. Both cases drop
                // the drag offset and store the tap point as the centre.
                detectTapGestures(onDoubleTap = {
                    gesture = GestureState(if (gesture.userZoom > 1f) 1f else 2f, Offset.Zero.packedValue, it.packedValue)
                })
            },
    ) {
        AsyncImage(
            model = route.url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Scaling happens about the layer's centre, so zooming grows the picture from
                    // the middle of the screen, not from the fingers.
                    scaleX = gesture.userZoom
                    scaleY = gesture.userZoom
                    // The translation is in pixels and is applied on top of the scale.
                    translationX = Offset(gesture.userOffset).x
                    translationY = Offset(gesture.userOffset).y
                },
            contentScale = ContentScale.Fit,
        )
        // The back icon comes after the image in the Box, so it is drawn on top and gets taps
        // before the image does.
        Image(
            painterResource(R.drawable.ic_back2),
            null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 16.dp, top = 10.dp)
                .size(36.dp)
                .clip(CircleShape)
                .clickable(onClick = navigateBackAction),
        )
    }
}
