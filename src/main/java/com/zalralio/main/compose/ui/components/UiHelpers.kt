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
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.gtm.zzto
import com.google.android.gms.internal.play_billing.zzby
import com.google.android.recaptcha.internal.zzln
import com.umeng.commonsdk.debug.UMLogUtils
import errors.ErrorFactory
import errors.ErrorResult
import fields.FieldSource
import app.headers.AttributeKey
import app.headers.ReadableBody
import highlight.PlaceholderHighlight
import keys.KeyedValue
import metrics.MetricsHelper
import results.EmptyResult
import types.TypeInfo

object UiHelpers {

    fun concatEquals(prefix: String, suffix: String, expected: String): Boolean {
        return expected == prefix + suffix
    }

    fun sumWithBillingValue(value: Int, first: Int, second: Int): Int {
        return zzby.zzw(value) + first + second
    }

    fun appendUrl(url: String, builder: StringBuilder): String {
        builder.append(UMLogUtils.makeUrl(url))
        return builder.toString()
    }

    fun sumWithCodedValue(value: Int, first: Int, second: Int): Int {
        return zzln.zzA(value) + first + second
    }

    fun addGtmValue(value: Int, first: Int, second: Int): Int {
        return zzto.zzD(value) + first + second
    }

    fun addGtmValueWithExtra(value: Int, first: Int, second: Int, third: Int): Int {
        return zzto.zzD(value) + first + second + third
    }

    /**
     * Integer division truncates before the offset is added, then the result is raised to minimum.
     * For example, 7 * 3 / 2 + 1 gives 11. A divisor of 0 throws ArithmeticException, and value *
     * multiplier can overflow Int before the division.
     */
    fun scaledClampedOffset(value: Int, multiplier: Int, divisor: Int, offset: Int, minimum: Int): Int {
        return (value * multiplier / divisor + offset).coerceAtLeast(minimum)
    }

    /**
     * For an empty range the end is still used. For example, 0 until 0 has last -1, and 5..1 has
     * last 1.
     */
    fun addRangeEnd(value: Int, range: IntRange): Int {
        return value + range.last
    }

    /**
     * A negative delta keeps its bits, so the sum wraps modulo 2^32. For example, 5u plus
     * (-1).toUInt() gives 4u, and 0u plus -1 gives 4294967295u.
     */
    fun addUnsignedValue(value: UInt, delta: Int): UInt {
        return value + delta.toUInt()
    }

    /**
     * The builder is not cleared, so any existing content stays in front of prefix and key in the
     * wrapped string.
     */
    fun appendKeyedResult(builder: StringBuilder, prefix: Char, keyed: KeyedValue, factory: ErrorFactory): ErrorResult {
        builder.append(prefix)
        builder.append(keyed.key)
        return ErrorFactory.wrap(factory, builder.toString())
    }

    fun roundedBackground(radius: Float, modifier: Modifier, color: Color): Modifier {
        return modifier.background(color, RoundedCornerShape(radius.dp))
    }

    fun createPathStart(x: Float, y: Float): PathBuilder {
        return PathBuilder().apply { moveTo(x, y) }
    }

    // Fails with the given message when the lookup yields null, otherwise hands the exception back to the caller.
    fun castFailure(typeInfo: TypeInfo, key: AttributeKey, message: String): ClassCastException {
        if (MetricsHelper.lookup(typeInfo, key) == null) {
            throw NullPointerException(message)
        }
        return ClassCastException()
    }

    /**
     * The Int bits are reinterpreted, so -1 is passed as 4294967295u. An index outside the array
     * throws.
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

    /**
     * capacity only presizes the builder. The text comes before the number, so "item" and 3 give
     * "item3".
     */
    fun buildIndexedString(capacity: Int, number: Int, text: String): String {
        return StringBuilder(capacity).append(text).append(number).toString()
    }

    fun concatWithBuilder(prefix: String, builder: StringBuilder): String {
        return prefix + builder.toString()
    }

    /**
     * Any list already stored under key is replaced, not reused.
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
     * The curve and close are appended to nodes already in builder, so the list also holds earlier
     * commands such as the start moveTo.
     */
    fun curveToClosedNodes(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        return builder.apply {
            reflectiveCurveToRelative(x1, y1, x2, y2)
            close()
        }.nodes
    }

    fun listOfValue(flag: Boolean, key: String, value: Int, attribute: AttributeKey, label: String): List<Any?> {
        return listOf(PlaceholderHighlight.of(key, flag, value))
    }

    fun subscribeWithDefault(key: String, readable: ReadableBody, value: String): AttributeKey {
        readable.put(AttributeKey(key), value)
        return EmptyResult.instance
    }

    fun createCheckedHandler(first: String, firstName: String, second: String, secondName: String): ReadableBody {
        return MetricsHelper.create()
    }

    @Composable
    fun addVerticalSpacer(height: Float, modifier: Modifier.Companion) {
        Spacer(
            modifier = modifier.height(height.dp)
        )
    }

    fun showStringResource(context: Context, id: Int, label: String, callback: (String) -> Unit) {
        val string = context.getString(id)
        callback(string)
    }

    /**
     * No separator goes between first and second. The separator only comes before b.tail.
     */
    fun appendFields(b: FieldSource, builder: StringBuilder, first: String, second: String, separator: Char) {
        builder.append(b.head)
        builder.append(first)
        builder.append(second)
        builder.append(separator)
        builder.append(b.tail)
    }

    fun logException(exception: Exception, prefix: String, tag: String) {
        val message = prefix + exception
        Log.e(tag, message)
    }

    fun logThrowable(prefix: String, tag: String, throwable: Throwable) {
        val message = prefix + throwable
        Log.e(tag, message)
    }
}
