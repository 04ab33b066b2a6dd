/*
 * Wraps a two-argument Kotlin function as a java.util.Comparator. Kinds 0 and 1 call the function
 * directly on the two arguments, and any other kind passes the function and both arguments to
 * SelectionRegistrarImpl.a.
 */
package app.core

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl

import java.util.Comparator

class ComparatorAdapter : Comparator<Any> {

    private var function: (Any?, Any?) -> Int
    private var kind: Int

    constructor(function: (Any?, Any?) -> Int, kind: Int) {
        this.function = function
        this.kind = kind
    }

    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> function.invoke(left, right)
            1 -> function.invoke(left, right)
            else -> SelectionRegistrarImpl.a(function, left, right)
        }
    }

}
