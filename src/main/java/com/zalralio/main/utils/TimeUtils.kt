/*
 * Converts between epoch milliseconds, Date objects and pattern strings, and works out day
 * boundaries and durations. Formatting runs long2Str to date2Str to getFormat, and parsing runs
 * str2date to str2Long to getFormat. getFormat returns the shared formatters for five known
 * patterns when no zone is given, and otherwise a zoned clone from withZone; the day helpers use
 * Calendar in the default zone.
 */
package com.zalralio.main.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    const val CONSTANT_HOUR_MS = 3600000L

    const val CONSTANT_DAY_MS = 86400000L //一天

    /**
     * Built once in the default locale and zone; getFormat returns this very instance for HM when
     * no zone is given.
     */
    val HM_FORMAT: DateFormat = SimpleDateFormat("HH:mm")

    const val HM: String = "HH:mm"
    private const val MD = "MM-dd"

    /**
     * MD_HM, MD_CN, HMS and YMD2 have no shared formatter, so getFormat builds a new one on each
     * call with them.
     */
    const val MD_HM: String = "M-d HH:mm"
    val MD_FORMAT: DateFormat = SimpleDateFormat(MD)

    const val MD_CN: String = "M月d日"
    const val CONSTANT_SECOND_MS: Long = 1000 //一秒钟

    const val CONSTANT_MINUTE_MS: Long = 60000 //一分钟

    const val YMD: String = "yyyy-MM-dd"
    const val YMD_HM: String = "yyyy-MM-dd HH:mm"
    const val HMS: String = "HH:mm:ss"

    val YMD_FORMAT: DateFormat = SimpleDateFormat(YMD)
    val YMD_HM_FORMAT: DateFormat = SimpleDateFormat(YMD_HM)
    const val YMD_HMS: String = "yyyyMMddHHmmss"
    const val YMD2: String = "yyyyMMdd"

    val YMD_HMS_FORMAT: DateFormat = SimpleDateFormat(TimeUtils.YMD_HMS)
    /**
     * Reads colon-separated fields from the last one back, weighting the last by 60 and each
     * earlier field by 60 more; "01:30" gives 30×60 + 1×3600 = 5400.
     */
    fun Hm2Duration(time: String): Long {
        var duration: Long = 0
        val durations: List<String?> = time.split(":")
        var i = durations.size - 1
        var step = 60
        while (i >= 0) {
            // Empty fields are skipped without raising the weight; a non-numeric field is ignored
            // but still raises it.
            if (!TextUtils.isEmpty(durations[i])) {
                try {
                    duration += (Integer.valueOf(durations.get(i)!!) * step).toLong()
                } catch (e: Exception) {
                    //do nothing
                }
                step *= 60
            }
            i--
        }
        return duration
    }

    fun buildTimeStr(hour: Int, min: Int): String {
        val builder = StringBuilder()
        // Pads only values below 10, e.g. (9, 5) gives "09:05"; wider values are kept whole.
        builder.append(if (hour < 10) "0" else "")
            .append(hour)
            .append(":")
            .append(if (min < 10) "0" else "")
            .append(min)

        return builder.toString()
    }

    fun date2Str(date: Date?, format: String?, mTimeZone: String): String {
        if (date == null) {
            return ""
        }
        val dateFormat = getFormat(format, mTimeZone)

        return dateFormat.format(date)
    }

    /**
     * 获取时间戳的日期
     *
     */
    fun getDayString(currentTimeMillis: Long): String {
        val ca: Calendar = Calendar.getInstance()
        ca.timeInMillis = currentTimeMillis
        val dayOfMonth = ca[Calendar.DAY_OF_MONTH]
        return if (dayOfMonth > 9) {
            dayOfMonth.toString()
        } else {
            "0$dayOfMonth"
        }
    }

    /**
     * Known patterns return the shared instances above, or a copy set to mTimeZone when it is not
     * empty. Any other pattern gets a new SimpleDateFormat in the default locale.
     */
    fun getFormat(format: String?, mTimeZone: String): DateFormat {
        if (format != null) {
            when (format) {
                YMD_HM -> return withZone(YMD_HM_FORMAT, mTimeZone)
                YMD -> return withZone(YMD_FORMAT, mTimeZone)
                HM -> return withZone(HM_FORMAT, mTimeZone)
                MD -> return withZone(MD_FORMAT, mTimeZone)
                TimeUtils.YMD_HMS -> return withZone(YMD_HMS_FORMAT, mTimeZone)
            }
        }

        return withZone(SimpleDateFormat(format), mTimeZone)
    }

    private fun withZone(df: DateFormat, mTimeZone: String): DateFormat {
        if (mTimeZone.isEmpty()) {
            return df
        }
        // Cloning keeps the zone change off the shared instance, which would otherwise alter every
        // later caller's output.
        val copy = df.clone() as DateFormat
        copy.timeZone = TimeZone.getTimeZone(mTimeZone)
        return copy
    }

    fun getFormatDate(millisecond: Long): String {
        val date = Date(millisecond)
        return YMD_HMS_FORMAT.format(date)
    }

    @SuppressLint("DefaultLocale")
    fun getGapTime(time: Long): String {
        // Seconds are dropped: 5,400,000 ms gives "1 小时30 分钟", and 0 to 59,999 ms gives "< 1 分钟".
        val oneHourMillis = 1000 * 60 * 60
        val hour = time / oneHourMillis
        val minute = (time - hour * oneHourMillis) / (1000 * 60)
        val sb = StringBuilder()
        if (hour == 0L) {
            if (minute == 0L) {
                return sb.append("< 1 分钟").toString()
            } else {
                return sb.append(minute).append(" 分钟").toString()
            }
        } else {
            if (minute == 0L) {
                return sb.append(hour).append(" 小时").toString()
            } else {
                return sb.append(hour).append(" 小时").append(minute).append(" 分钟").toString()
            }
        }
    }

    @JvmStatic
    fun getStartTimeOfDay(currentTimeMillis: Long): Long {
        // Clears the time fields in the default zone, giving that day's local midnight in epoch
        // milliseconds.
        val setCa = Calendar.getInstance()
        setCa.timeInMillis = currentTimeMillis
        setCa[Calendar.HOUR_OF_DAY] = 0
        setCa[Calendar.MINUTE] = 0
        setCa[Calendar.SECOND] = 0
        setCa[Calendar.MILLISECOND] = 0
        return setCa.timeInMillis
    }

    fun isInChinaTimeZone(): Boolean {
        //北京时区名
        val cname = "Asia/Shanghai"
        val urlname = "Asia/Urumqi"
        val sto = Calendar.getInstance(Locale.getDefault())
        val nowTimeZone = TimeZone.getDefault()
        val timeZoneId = nowTimeZone.id
        // ZONE_OFFSET is the raw offset without daylight saving, cut to whole hours by integer
        // division; the result is true only for Asia/Shanghai at +8 or Asia/Urumqi at +6.
        val zoneOffset = sto[Calendar.ZONE_OFFSET]
        val offset = zoneOffset / 60 / 60 / 1000
        return (offset == 8 && timeZoneId == cname) || (offset == 6 && timeZoneId == urlname)
    }

    fun isSameToday(nowTime: Long, sLastSyncPermissionList: Long): Boolean {
        // True when both times fall on one calendar day in the default zone.
        val nowStartTime = getStartTimeOfDay(nowTime)
        val longLastTime = getStartTimeOfDay(sLastSyncPermissionList)
        return nowStartTime == longLastTime
    }

    fun isUsedBaidu(context: Activity?): Boolean {
        return false
    }

    @JvmStatic
    fun long2Str(timemillis: Long, format: String?, mTimeZone: String): String {
        val date = Date(timemillis)
        return date2Str(date, format, mTimeZone)
    }

    fun showData(): String {
        val now: LocalDateTime = LocalDateTime.now()
        return now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    @JvmStatic
    fun showHHmm(dayOfTime: Long): String {
        // Hours are not wrapped at 24 and seconds are truncated: 5,400,000 ms gives "01:30" and
        // 90,000,000 ms gives "25:00".
        val hour = (dayOfTime / 1000 / 3600).toInt()
        val minute = (dayOfTime / 1000 - hour * 3600).toInt() / 60
        return String.format("%02d:%02d", hour, minute)
    }

    fun str2Long(time: String?, format: String?, mTimeZone: String): Long {
        var timeZone = mTimeZone
        // An empty zone becomes the default zone id, so getFormat always returns a zoned clone
        // here rather than a shared instance.
        if (0 == timeZone.length) {
            timeZone = TimeZone.getDefault().id
        }

        val dateFormat = getFormat(format, timeZone)
        // Any parse failure, such as text not matching the pattern, is printed and yields 0, the
        // epoch.
        try {
            return dateFormat.parse(time).time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    fun str2date(str: String?, format: String?, mTimeZone: String): Date {
        return Date(str2Long(str, format, mTimeZone))
    }

    @SuppressLint("SimpleDateFormat")
    fun transToString(time: Long): String {
        // A new formatter is built on each call, in the default zone; format accepts the Long as a
        // Number.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time)
    }
}
