/*
 * Bundles three unrelated two-argument callbacks behind one Function2 so that a single class can
 * be passed wherever such a callback is expected. The constructor that runs fixes kind and what
 * target holds, and invoke casts target and its two arguments back to the types that constructor
 * expects. Kinds 0 and 1 pass a Composer and an Int flag on to composable helpers. Kind 2 parses a
 * number token at a position in a string and returns a ParseResult.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.components.SelectorLambda
import com.zalralio.main.compose.ui.dialog.invokeConfirmBtn
import parse.InvalidValueException
import app.parse.MismatchException
import parse.ParseException
import parse.ParseResult
import parse.ParseUtils
import parse.TokenPredicate

/**
 * Two-argument callback shared by several call sites; [kind] selects which one runs.
 */
class ConfirmBtnRecompose : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0, 1 or 2. invoke relies on it to choose a cast for target,
     * so it must match target's real type or a ClassCastException follows.
     */
    val kind: Int
    val first: Int
    val target: Any
    val second: Int

    constructor(first: Int, second: Int, target: () -> Unit) {
        kind = 1
        this.first = first
        this.target = target
        this.second = second
    }

    /**
     * For kind 2, first and second are the lower and upper bounds that appear in range error
     * messages.
     */
    constructor(first: Int, second: Int, target: (String, IntRange) -> Number) {
        kind = 2
        this.first = first
        this.second = second
        this.target = target
    }

    constructor(target: NavHostController, first: Int, second: Int) {
        kind = 0
        this.target = target
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = target as NavHostController
                val composer = p1 as Composer
                val changed = p2 as Int
                return restartMainNavigation(navController, first, second, composer, changed)
            }
            1 -> {
                val onClick = target as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                return invokeConfirmBtn(first, onClick, second, composer, changed)
            }
            else -> {
                val lower = first
                val upper = second
                val transform = target as (String, IntRange) -> Number
                val str = p1 as String
                val index = p2 as Int
                // This check runs before the try, so anything it throws is never rewrapped as a
                // range error.
                ParseUtils.checkIndex(index, 0, str)
                try {
                    val predicate = TokenPredicate
                    val result = SelectorLambda(upper, lower, predicate).invoke(str, index) as ParseResult
                    val end = result.index
                    val range = result.value as IntRange
                    // An empty range means no characters matched, so transform never receives an
                    // empty slice. The error points at the start index.
                    if (range.isEmpty()) {
                        throw ParseException(str, "expected integer", index)
                    }
                    val number = transform(str, range)
                    // The end index from the match is paired with the converted number so the
                    // caller can resume parsing from end.
                    return ParseResult(end, number)
                } catch (e: MismatchException) {
                    val found = "found " + e.found
                    val message = ParseUtils.formatRangeError(lower, upper, e.position, found)
                    throw ParseException(str, message, index)
                } catch (e: InvalidValueException) {
                    val message = ParseUtils.formatRangeError(lower, upper, lower, e.value.toString())
                    throw ParseException(str, message, index)
                }
            }
        }
    }
}
