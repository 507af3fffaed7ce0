package com.cydeto.schoolyard.utils

object SundryUtils {
    /**
     * 将秒转化为时分秒字符串的格式
     */
    fun second2hour(second: Long): String {
        // Gives mm:ss below 3600 and hh:mm:ss from 3600 up. For example, 125 gives "02:05", 3725
        // gives "01:02:05" and 360000 gives "100:00:00".
        val sb = StringBuilder()
        val hour: Int
        var minute: Int
        var remainder: Int = (second % 3600).toInt()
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
            minute = (second / 60).toInt()
            hour = 0
            val temp = second % 60
            if (temp != 0L) {
                remainder = temp.toInt()
            } else {
                remainder = 0
            }
        }
        // Hour is zero only below 3600 here, so minutes stay within 0..59.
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
}
