package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text for keys and log file names, and the hex digits used to print digests.
 */
object DateUtils {
    val hexDigits: CharArray = "0123456789abcdef".toCharArray()

    fun format(pattern: String, date: Date = Date()): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun formatNow(pattern: String): String = format(pattern)
}
