/*
 * Provides two shared string comparison functions. ASCENDING returns -1, 0 or 1 by natural String
 * order, and DESCENDING flips the sign of the unequal results, so ("a", "b") gives -1 ascending
 * and 1 descending.
 */
package app.core

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class StringComparator private constructor(
    private val kind: Int
) : Function2<String, String, Int>, Lambda<Int>(2) {
    override operator fun invoke(o1: String, o2: String): Int {
        return when (kind) {
            0 -> if (o1 == o2) 0 else if (o1.compareTo(o2) < 0) -1 else 1
            else -> if (o1 == o2) 0 else if (o1.compareTo(o2) < 0) 1 else -1
        }
    }

    companion object {
        val ASCENDING: Function2<String, String, Int> = StringComparator(0)

        val DESCENDING: Function2<String, String, Int> = StringComparator(1)
    }
}
