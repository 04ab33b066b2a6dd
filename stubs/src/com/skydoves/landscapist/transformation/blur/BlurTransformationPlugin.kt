/*
 * Stand-in for landscapist-transformation's BlurTransformationPlugin (com.github.skydoves, not on
 * Maven Central): an image plugin that blurs the loaded picture, here by scaling it down by the
 * radius and back up with filtering.
 */
package com.skydoves.landscapist.transformation.blur

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.plugins.ImagePlugin

class BlurTransformationPlugin(val radius: Int = 10) : ImagePlugin.PainterPlugin {
    @Composable
    override fun compose(imageBitmap: ImageBitmap, painter: Painter): Painter = remember(imageBitmap, radius) {
        val source = imageBitmap.asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, false)
        val factor = radius.coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, (source.width / factor).coerceAtLeast(1), (source.height / factor).coerceAtLeast(1), true)
        BitmapPainter(Bitmap.createScaledBitmap(small, source.width, source.height, true).asImageBitmap())
    }
}
