/*
 * Gives the game's time helpers: parsing and formatting timestamps, counting days and weeks, and
 * splitting time into calendar days at UTC+8. The day checks build on dayNumber, and now() feeds
 * the launch and day counters. now and isTimeSyncEnabled read startTime and timeState from the
 * GameApp instance. daysSince reports 1 while timeState is 0, which is the same state in which
 * syncServerTime calls SyncRepository.checkGameData.
 */
package app.navigation

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import app.upload.SyncRepository
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
fun parseTime(
    value: String,
    format: String = "yyyy-MM-dd HH:mm:ss",
    zoneId: String = "Asia/Shanghai"
): Long {
    // Trimming and turning an ISO-style T into a space lets one set of space-separated patterns
    // cover both forms.
    val normalripped = value.trim().replace("T", " ")

    // A linked set tries the caller's format first and then the fallbacks in order, and drops a
    // fallback that repeats the caller's format.
    val patterns = linkedSetOf(
        format,
        "yyyy-MM-dd HH:mm",
        "yyyy/M/d H:mm",
        "yyyy/M/d HH:mm",
        "yyyy/M/d H:mm:ss",
        "yyyy/M/d HH:mm:ss"
    )

    for (currentPattern in patterns) {
        try {
            val sdf = SimpleDateFormat(currentPattern, Locale.getDefault()).apply {
                this.timeZone = TimeZone.getTimeZone(zoneId)
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over, so the next pattern gets a chance.
                isLenient = false
            }
            return sdf.parse(normalripped)?.time ?: continue
        } catch (e: Exception) {
            // Ignore and try the next pattern
        }
    }
    // Zero means no pattern matched.
    return 0L
}

@JvmStatic fun now(): Long {
    // Lite builds use the device clock
    if ("hykbProductChina".contains("Lite")) return System.currentTimeMillis()
    // elapsedRealtime counts from boot and is not moved by changes to the user's clock, so the
    // result does not follow the device's wall clock.
    return SystemClock.elapsedRealtime() - GameApp.instance.startTime
}

@JvmStatic fun isTimeSyncEnabled(): Boolean {
    if ("hykbProductChina".contains("Lite")) return true
    return GameApp.instance.timeState.value != 0L
}

/**
 * For example, 90,000,000 ms is one whole day, so it shows "1" plus the day suffix, while
 * 3,600,000 ms shows "01:00:00".
 */
fun formatTimeLeft(ms: Long): String {
    val days = ms / 1000 / 60 / 60 / 24
    return if (days > 0) {
        "${days}${GameApp.instance.getWrapString(R.string.time_left_day)}"
    } else {
        formatDuration(ms)
    }
}

/**
 * Each division truncates toward zero, so 13 days gives 1, and the result is negative when time is
 * earlier than other.
 */
fun weeksBetween(time: Long, other: Long): Int {
    val milliseconds = time - other
    val second = milliseconds / 1000
    val minute = second / 60
    val hour = minute / 60
    val day = hour / 24
    val week = day / 7
    return week.toInt()
}

suspend fun syncServerTime() {
    if (GameApp.instance.timeState.value == 0L)
        SyncRepository.checkGameData()
}

fun launchTimeMillis(): Long {
    val launchTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
    launchTime.set(Calendar.YEAR, 2026)
    launchTime.set(Calendar.MONTH, Calendar.FEBRUARY)
    launchTime.set(Calendar.DAY_OF_MONTH, 16)
    launchTime.set(Calendar.HOUR_OF_DAY, 0)
    launchTime.set(Calendar.MINUTE, 0)
    launchTime.set(Calendar.SECOND, 0)
    launchTime.set(Calendar.MILLISECOND, 0)
    return launchTime.timeInMillis
}

fun daysSinceLaunch(): Int {
    val now = now()
    val launchTime = launchTimeMillis()
    val diff = now - launchTime
    // The +1 makes the day count start at 1. Truncation toward zero also gives 1 for a moment less
    // than a day before launch.
    return (diff / (24 * 60 * 60 * 1000)).toInt() + 1
}

@JvmStatic fun isSameDay(time: Long, other: Long): Boolean {
    val diff = time - other
    // The 24-hour window alone is not enough, because two times 2 hours apart can still fall on
    // either side of midnight at UTC+8.
    return diff < 24 * 60 * 60 * 1000 && diff > -24 * 60 * 60 * 1000 &&
            dayNumber(time) == dayNumber(other)
}

// Day index counted in UTC+8
fun dayNumber(time: Long): Long {
    val offset = 8 * 60 * 60 * 1000L
    // For example, 16:00 UTC on epoch day 0 plus 8 hours is exactly 24 hours, so it counts as day
    // 1.
    return (time + offset) / (24 * 60 * 60 * 1000L)
}

fun millisUntilNextDay(time: Long): Long {
    val offset = 8 * 60 * 60 * 1000L
    val dayMs = 24 * 60 * 60 * 1000L
    // At 00:00 UTC the shifted remainder is 8 hours, which leaves 16 hours. Exactly at a UTC+8
    // midnight it returns a full day, never 0.
    return dayMs - ((time + offset) % dayMs)
}

fun currentDayNumber(): Int = dayNumber(now()).toInt()

fun daysSince(startTime: Long): Int {
    if (!isTimeSyncEnabled()) return 1
    // On the start day this gives 1, on the next day 2.
    return ((now() - startTime) / (24 * 60 * 60 * 1000)).toInt() + 1
}

fun toDays(milliseconds: Long): Int {
    val second = milliseconds / 1000
    val minute = second / 60
    return (minute / 60 / 24).toInt()
}

fun formatDuration(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val minutes = totalSeconds / 60
    val hours = minutes / 60
    val mins = minutes % 60
    val secs = totalSeconds % 60
    // Hours are not wrapped at 24. For example, 90,061,000 ms gives 25, 1 and 1, so it shows
    // "25:01:01".
    return String.format("%02d:%02d:%02d", hours, mins, secs)
}

fun isWithinHours(current: Long, target: Long, hours: Int): Boolean {
    val diff = current - target
    // Both bounds are strict, so a gap of exactly the given hours in either direction counts as
    // outside.
    return diff < hours * 60 * 60 * 1000 && diff > -hours * 60 * 60 * 1000
}

// True when the time is within 15 minutes of a day boundary
fun isClockDrifted(now: Long): Boolean {
    val checkMs = 15 * 60 * 1000L
    // It checks the moments 15 minutes before and 15 minutes after.
    return !isSameDay(now, now - checkMs) || !isSameDay(now, now + checkMs)
}

fun isAutoTimeEnabled(context: Context): Boolean {
    try {
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME) == 1) {
            return true
        }
    } catch (e: Settings.SettingNotFoundException) {
    }
    // A missing AUTO_TIME setting is reported as off.
    return false
}

fun formatDate(timeMillis: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return try {
        // This uses the device's default time zone and locale, not the UTC+8 zone that parseTime
        // defaults to.
        val sdf = SimpleDateFormat(format)
        val date = Date(timeMillis)
        sdf.format(date)
    } catch (e: Exception) {
        // A bad pattern makes SimpleDateFormat throw, and the caller then gets an empty string.
        e.printStackTrace()
        ""
    }
}

// 返回剩余时间（毫秒）
fun remainingMillis(current: Long, start: Long, days: Int): Long {
    // Multiplying in Long keeps large day counts exact. The result goes negative once current
    // passes the end.
    val endTime = start + days * (24 * 60 * 60 * 1000L)
    return endTime - current
}
}
