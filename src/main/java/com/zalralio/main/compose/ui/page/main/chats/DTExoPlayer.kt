/*
 * Shows an ExoPlayerController's video inside Compose by hosting an Android surface and handing
 * that surface to the player. Remembered callbacks attach the surface when it is created and pass
 * null when it is destroyed, so the player stops drawing into a released surface. The type chooses
 * between a SurfaceView-backed surface and an embedded TextureView-backed one.
 */
package com.zalralio.main.compose.ui.page.main.chats

import android.view.Surface
import androidx.compose.foundation.AndroidEmbeddedExternalSurface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalralio.main.compose.ui.page.main.video.ExoPlayerController

@Composable
fun ComposeExoPlayer(
    player: ExoPlayerController,
    modifier: Modifier = Modifier,
    type: SurfaceType = SurfaceType.Texture,
) {
    // Keyed on player so that a new controller gets new callbacks, which in turn rebuilds the init
    // block below.
    val onSurfaceCreated: (Surface) -> Unit = remember(player) {
        { surface -> player.setVideoSurface(surface) }
    }
    val onSurfaceDestroyed: () -> Unit = remember(player) {
        { player.setVideoSurface(null) }
    }
    // Binds the player to the surface while it exists and detaches it once the surface is destroyed
    val onSurfaceInitialized: AndroidExternalSurfaceScope.() -> Unit =
        remember(onSurfaceCreated, onSurfaceDestroyed) {
            {
                onSurface { surface, _, _ ->
                    onSurfaceCreated(surface)
                    surface.onDestroyed { onSurfaceDestroyed() }
                }
            }
        }
    when (type) {
        SurfaceType.Surface -> AndroidExternalSurface(modifier, onInit = onSurfaceInitialized)
        // This is the default type; the embedded surface draws within the Compose layout like
        // other content.
        SurfaceType.Texture -> AndroidEmbeddedExternalSurface(modifier, onInit = onSurfaceInitialized)
    }
}
