package app.compose.helpers

/**
 * The shared string and hash helpers the data classes and log messages call (the compiler
 * outlined these steps of their toString/hashCode into one place).
 */
object ComposeNodeHelper {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun concat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun enclose(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()

    /** Folds [value] into [hash] the way data classes do: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun accumulateHash(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun accumulateHash(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
