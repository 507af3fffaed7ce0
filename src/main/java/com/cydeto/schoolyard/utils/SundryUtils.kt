/*
 * Formats numbers for display. It turns a count of seconds into a clock string, a score into one
 * decimal place, and a ratio into either a percentage string or a whole percentage clamped to
 * 0..100. Every member is stateless and @JvmStatic, so Java callers can use them directly.
 */
package com.cydeto.schoolyard.utils

object SundryUtils {
    /**
     * 将秒转化为时分秒字符串的格式
     */
    @JvmStatic
    fun second2hour(second: Long): String {
        val sb = StringBuilder()
        val hour: Int
        var minute: Int
        // These are the seconds left after whole hours; the hour branch keeps this value when
        // fewer than 60 remain.
        var remainder: Int = (second % 3600).toInt()
        // With 3725, hour is 1 and the remainder is 125, so minute becomes 2 and the remainder
        // becomes 5.
        if (second >= 3600) {
            hour = (second / 3600).toInt()
            if (remainder != 0) {
                if (remainder >= 60) {
                    minute = remainder / 60
                    remainder %= 60
                    if (remainder == 0) remainder = 0
                } else {
                    minute = 0
                }
            } else {
                minute = 0
                remainder = 0
            }
        } else {
            // Below an hour, minutes and seconds come straight from the total, so 125 gives minute
            // 2 and seconds 5.
            minute = (second / 60).toInt()
            hour = 0
            val temp = second % 60
            if (temp != 0L) {
                remainder = temp.toInt()
            } else {
                remainder = 0
            }
        }
        // The hour field appears only when it is non-zero, so 125 gives "02:05" and 3725 gives
        // "01:02:05".
        return if (hour == 0) {
            sb.append(String.format("%02d:", minute)).append(String.format("%02d", remainder))
                .toString()
        } else sb.append(String.format("%02d:", hour)).append(
            String.format(
                "%02d:",
                minute
            )
        ).append(String.format("%02d", remainder)).toString()

    }

    /** A score for display: a whole number without ".0" (90.0 gives "90"), else one decimal. */
    @JvmStatic
    fun accuracy(value: Double): String {
        // Rounds to one decimal with Math.round on ten times the value: 87.46 becomes 874.6, which
        // rounds to 875 and gives 87.5.
        val rounded = Math.round(value * 10) / 10.0
        return if (rounded == Math.floor(rounded)) rounded.toLong().toString() else rounded.toString()
    }

    /** cur of total as a percentage with the given decimals: (512, 1024, 1) gives "50.0%". */
    @JvmStatic
    fun accuracy(cur: Long, total: Long, decimals: Int): String {
        // A total of zero or less gives 0.0 instead of dividing; cur is not clamped, so a cur
        // above total gives more than 100.
        val percent = if (total <= 0) 0.0 else cur * 100.0 / total
        // Locale.US keeps the decimal separator a dot, and "%%" prints a literal percent sign, so
        // decimals 1 builds the pattern "%.1f%%".
        return String.format(java.util.Locale.US, "%." + decimals + "f%%", percent)
    }

    /** cur of total as a whole percentage 0..100 (for a ProgressBar); 0 when total is not known. */
    @JvmStatic
    fun accuracyInt(cur: Long, total: Long): Int {
        if (total <= 0) return 0
        // The arithmetic stays in Long and division truncates, so 1023 of 1024 gives 99.
        return (cur * 100 / total).toInt().coerceIn(0, 100)
    }
}
