/*
 * Stateless helpers for Compose UI code: string building, integer and unsigned arithmetic,
 * Modifier and vector-path construction, map-of-list insertion and error logging. The path helpers
 * chain: a PathBuilder from createPathStart can be passed to curveToClosedNodes, which returns
 * every node added so far.
 */
package com.zalralio.main.compose.ui.components

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.umeng.commonsdk.debug.UMLogUtils

object UiHelpers {

    fun concatEquals(prefix: String, suffix: String, expected: String): Boolean {
        return expected == prefix + suffix
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns its whole contents,
     * not only the appended part.
     */
    fun appendUrl(url: String, builder: StringBuilder): String {
        builder.append(UMLogUtils.makeUrl(url))
        return builder.toString()
    }

    /**
     * Integer division truncates before the offset is added: value 10, multiplier 3, divisor 4,
     * offset 2 gives 30/4 = 7, plus 2 = 9, then raised to minimum if that is larger. A divisor of
     * 0 throws ArithmeticException, and value * multiplier wraps on Int overflow.
     */
    fun scaledClampedOffset(value: Int, multiplier: Int, divisor: Int, offset: Int, minimum: Int): Int {
        return (value * multiplier / divisor + offset).coerceAtLeast(minimum)
    }

    /**
     * Uses the range's last bound, so 3 with 1..5 gives 8.
     */
    fun addRangeEnd(value: Int, range: IntRange): Int {
        return value + range.last
    }

    /**
     * A negative delta becomes its two's-complement UInt, so the sum wraps modulo 2^32: 5u with -1
     * gives 4u.
     */
    fun addUnsignedValue(value: UInt, delta: Int): UInt {
        return value + delta.toUInt()
    }

    fun roundedBackground(radius: Number, modifier: Modifier, color: Color): Modifier {
        return modifier.background(color, RoundedCornerShape(radius.toFloat().dp))
    }

    fun createPathStart(x: Float, y: Float): PathBuilder {
        return PathBuilder().apply { moveTo(x, y) }
    }

    /**
     * Reinterprets the stored bits, so -1 reaches transform as 4294967295u; an index outside the
     * array throws.
     */
    fun boxUIntAt(values: IntArray, index: Int, transform: (UInt) -> Any?): Any? {
        return transform(values[index].toUInt())
    }

    fun boxULongAt(values: LongArray, index: Int, transform: (ULong) -> Any?): Any? {
        return transform(values[index].toULong())
    }

    fun boxUShortAt(values: ShortArray, index: Int, transform: (UShort) -> Any?): Any? {
        return transform(values[index].toUShort())
    }

    fun buildIndexedString(capacity: Int, number: Int, text: String): String {
        return StringBuilder(capacity).append(text).append(number).toString()
    }

    fun concatWithBuilder(prefix: String, builder: StringBuilder): String {
        return prefix + builder.toString()
    }

    /**
     * Any existing value under key is replaced; the returned list is the stored instance, so later
     * adds show up in the map.
     */
    fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        return arrayListOf<Any?>().also { map[key] = it }
    }

    fun putNewListInMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    fun checkedIterator(iterable: Iterable<*>, iterableName: String, transform: Function1<*, *>, transformName: String): Iterator<*> {
        return iterable.iterator()
    }

    /**
     * nodes holds everything added to builder before this call too, such as the moveTo from
     * createPathStart.
     */
    fun curveToClosedNodes(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        return builder.apply {
            reflectiveCurveToRelative(x1, y1, x2, y2)
            close()
        }.nodes
    }

    @Composable
    fun addVerticalSpacer(height: Number, modifier: Modifier.Companion) {
        Spacer(
            modifier = modifier.height(height.toFloat().dp)
        )
    }

    fun showStringResource(context: Context, id: Int, label: String, callback: (String) -> Unit) {
        val string = context.getString(id)
        callback(string)
    }

    /**
     * Concatenation uses the exception's toString, its class name and message; the stack trace is
     * not passed to Log.e.
     */
    fun logException(exception: Exception, prefix: String, tag: String) {
        val message = prefix + exception
        Log.e(tag, message)
    }

    fun logThrowable(prefix: String, tag: String, throwable: Throwable) {
        val message = prefix + throwable
        Log.e(tag, message)
    }
}

/** Rounded-corner background, as a modifier step. */
fun Modifier.roundedBackground(cornerSize: Dp, backgroundColor: Color): Modifier =
    UiHelpers.roundedBackground(cornerSize.value, this, backgroundColor)
