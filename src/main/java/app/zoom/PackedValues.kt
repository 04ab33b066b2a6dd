@file:JvmName("PackedValues")

package app.zoom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ScaleFactor

/*
 * The Java classes of this package hold Compose's ScaleFactor and Offset as their packed longs
 * (x in the high 32 bits, y in the low). Their members (times-44nBxM0, toString-impl ...) are
 * JVM-mangled names that Java source can't call; these take the packed value and call them.
 */

private fun scaleFactorOf(packed: Long) =
    ScaleFactor(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

fun scaleFactorTimes(packed: Long, factor: Float): Long {
    val scaled = scaleFactorOf(packed) * factor
    return (scaled.scaleX.toRawBits().toLong() shl 32) or (scaled.scaleY.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun scaleFactorToString(packed: Long): String = scaleFactorOf(packed).toString()

fun offsetToString(packed: Long): String = Offset(packed).toString()
