/*
 * Arithmetic on two floats packed in one Long, x in the high 32 bits and y in the low 32 bits, as
 * raw IEEE bits. Each helper unpacks the lanes with Float.fromBits, works per lane, and repacks
 * with toRawBits, masking the low lane so its sign bits do not spill into x.
 */
package app.animation

import androidx.compose.ui.layout.ScaleFactor
import app.zoom.AbsoluteZoomFactor
import kotlin.math.abs
import kotlin.math.roundToInt

object GestureMath {
    fun scaleOffset(offset: Long, zoom: AbsoluteZoomFactor): Long {
        // Divides each lane by the scaled (base times user) zoom.
        return divideOffsets(offset, zoom.scaledZoom)
    }

    fun divideOffsets(offset1: Long, offset2: Long): Long {
        // Plain float division per lane: a zero divisor lane gives Infinity, or NaN for 0/0, e.g.
        // (6, 4) divided by (2, 0) is (3, Infinity).
        val x = Float.fromBits((offset1 shr 32).toInt()) / Float.fromBits((offset2 shr 32).toInt())
        val y = Float.fromBits((offset1 and 0xFFFFFFFFL).toInt()) / Float.fromBits((offset2 and 0xFFFFFFFFL).toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun maxComponent(offset: Long): Float {
        return maxOf(
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        )
    }

    fun ScaleFactor.Companion.unityScale(): Long {
        return ((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    fun isNonNegativeFinite(offset: Long): Boolean {
        val x = Float.fromBits((offset shr 32).toInt())
        // NaN fails both comparisons, so it counts as not finite; e.g. (0, 3) passes while (-0.5,
        // 3) and (NaN, 1) do not.
        if (abs(x) <= Float.MAX_VALUE && x >= 0.0f) {
            val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
            if (abs(y) <= Float.MAX_VALUE && y >= 0.0f) return true
            return false
        }
        return false
    }

    // false for the unspecified (NaN, NaN) value or when either component is infinite or NaN
    fun isSpecifiedFinite(offset: Long): Boolean {
        val bits = offset and 0x7FFFFFFF7FFFFFFFL
        // Per lane, the exponent bits xor all-ones are zero only for Infinity or NaN, and
        // subtracting one then sets that lane's sign bit; e.g. 1.0f gives 0x40000000 minus 1, sign
        // bit clear.
        return bits != 0x7FC000007FC00000L &&
            ((((offset and 0x7F8000007F800000L) xor 0x7F8000007F800000L) - 0x100000001L) and
                0x80000000_80000000UL.toLong()) == 0L
    }

    fun roundToIntSize(size: Long): Long {
        // roundToInt rounds half up and throws on NaN; e.g. (10.6, 4.5) becomes (11, 5).
        val width = Float.fromBits((size shr 32).toInt()).roundToInt()
        return (Float.fromBits((size and 0xFFFFFFFFL).toInt()).roundToInt().toLong() and 0xFFFFFFFFL) or
            (width.toLong() shl 32)
    }

    fun multiplyOffsets(offset1: Long, offset2: Long): Long {
        val x = Float.fromBits((offset1 shr 32).toInt())
        val scaledX = Float.fromBits((offset2 shr 32).toInt()) * x
        val y = Float.fromBits((offset1 and 0xFFFFFFFFL).toInt())
        val scaledY = Float.fromBits((offset2 and 0xFFFFFFFFL).toInt()) * y
        val high = scaledX.toRawBits().toLong()
        return (scaledY.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    }
}
