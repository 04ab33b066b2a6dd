/*
 * Turns a string into a constant of one of four enum types, with the target type chosen by the
 * integer kind. Name matching ignores case. Input with no matching constant throws
 * UnsupportedValueException, whose message lists the allowed constants. Each instance is itself a
 * function from String, so it can be passed wherever such a function is expected. The companion
 * keeps one shared instance per kind.
 */
package app.account.sync

import app.config.Priority
import app.core.UnsupportedValueException
import app.model.LevelKind
import app.model.ModeKind
import app.model.OptionKind

/**
 * kind selects the target enum: 0 maps to OptionKind, 1 to Priority, 2 to LevelKind, and any other
 * value to ModeKind.
 */
class EnumValueParser(val kind: Int) : (String) -> Any {
    companion object {
        /**
         * The shared instances use kinds 0 through 3, and fourthParser (kind 3) is served by the
         * else branch.
         */
        val firstParser: EnumValueParser = EnumValueParser(0)
        val secondParser: EnumValueParser = EnumValueParser(1)
        val thirdParser: EnumValueParser = EnumValueParser(2)
        val fourthParser: EnumValueParser = EnumValueParser(3)
    }

    override fun invoke(value: String): Any {
        return when (this.kind) {
            0 -> {
                // firstOrNull returns the first constant whose name equals the input
                // case-insensitively, so "abc" matches a constant named ABC.
                enumValues<OptionKind>().firstOrNull { it.name.equals(value, ignoreCase = true) }
                    ?: throw UnsupportedValueException(buildString {
                        append("Value ")
                        append(value)
                        append(" is not supported, should be one of ")
                        // joinToString renders each constant with toString, separated by a comma
                        // and a space.
                        append(enumValues<OptionKind>().joinToString(", "))
                    })
            }

            1 -> {
                enumValues<Priority>().firstOrNull { it.name.equals(value, ignoreCase = true) }
                    ?: throw UnsupportedValueException(buildString {
                        append("Value ")
                        append(value)
                        append(" is not supported, should be one of ")
                        append(enumValues<Priority>().joinToString(", "))
                    })
            }

            2 -> {
                enumValues<LevelKind>().firstOrNull { it.name.equals(value, ignoreCase = true) }
                    ?: throw UnsupportedValueException(buildString {
                        append("Value ")
                        append(value)
                        append(" is not supported, should be one of ")
                        append(enumValues<LevelKind>().joinToString(", "))
                    })
            }

            else -> {
                // Reached for kind 3 and for any other unmatched value, negatives included.
                enumValues<ModeKind>().firstOrNull { it.name.equals(value, ignoreCase = true) }
                    ?: throw UnsupportedValueException(buildString {
                        append("Value ")
                        append(value)
                        append(" is not supported, should be one of ")
                        append(enumValues<ModeKind>().joinToString(", "))
                    })
            }
        }
    }
}
