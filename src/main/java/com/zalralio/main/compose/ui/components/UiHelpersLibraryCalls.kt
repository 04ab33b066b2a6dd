/*
 * The helpers of the first commit's UiHelpers object that call obfuscated library internals
 * (play-billing's zzby, recaptcha's zzln, tag-manager's zzto) or classes the build does not hold
 * (errors.*, fields.*, highlight.*, keys.*, metrics.*, results.*, types.*). Nothing calls
 * them. They stand here unchanged, out of the build (build/excluded-sources.txt); the rest of the
 * object is in UiHelpers.kt.
 */
package com.zalralio.main.compose.ui.components

import com.google.android.gms.internal.gtm.zzto
import com.google.android.gms.internal.play_billing.zzby
import com.google.android.recaptcha.internal.zzln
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

    fun sumWithBillingValue(value: Int, first: Int, second: Int): Int {
        return zzby.zzw(value) + first + second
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
     * The builder is not cleared, so any existing content stays in front of prefix and key in the
     * wrapped string.
     */
    fun appendKeyedResult(builder: StringBuilder, prefix: Char, keyed: KeyedValue, factory: ErrorFactory): ErrorResult {
        builder.append(prefix)
        builder.append(keyed.key)
        return ErrorFactory.wrap(factory, builder.toString())
    }

    // Fails with the given message when the lookup yields null, otherwise hands the exception back to the caller.
    fun castFailure(typeInfo: TypeInfo, key: AttributeKey, message: String): ClassCastException {
        if (MetricsHelper.lookup(typeInfo, key) == null) {
            throw NullPointerException(message)
        }
        return ClassCastException()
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
}
