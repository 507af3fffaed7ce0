/*
 * Static helpers for joining lists, checking phone numbers, reading external storage size, and
 * formatting durations. It also maps language codes and names to icon and background resources.
 * getLanguageIcon, getClassBg and getSimpleLanguageName share one numeric language code scheme (1
 * to 6). A new code must be added to each of them to stay consistent.
 */
package com.cydeto.schoolyard.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.blankj.utilcode.util.SDCardUtils;
import com.cydeto.schoolyard.R;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Puts sign between elements but not after the last one. For example, [a, b, c] with "," gives
     * "a,b,c", and an empty list gives "".
     */
    public static String list2String(List list, String sign) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                stringBuffer.append(list.get(i)).append(sign);
            } else {
                stringBuffer.append(list.get(i));
            }
        }
        return stringBuffer.toString();
    }

    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // The whole string must match: a leading 1, one character from the bracket class, one
        // digit, then eight digits, eleven characters in all. For example, 13812345678 matches,
        // but a twelve-digit string does not.
        Pattern p = Pattern.compile("^[1]([3|4|5|6|7|8|9][0-9])[0-9]{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public static long getTotalExternalMemorySize() {
        // Returns 0 when external storage is not available, so callers cannot tell this case apart
        // from a zero-size volume.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Both factors are longs, so the product is computed in 64 bits. For example,
            // 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes.
            return totalBlocks * blockSize;
        } else {
            return 0;
        }
    }

    /**
     * Converts a millisecond duration to "mm:ss", or to "HH:mm:ss" once it reaches an hour. Each
     * unit is peeled off in turn, from days down to milliseconds. For example, 3,725,000 gives
     * h=1, m=2, s=5, so the result is "01:02:05", and 125,000 gives "02:05".
     */
    public static String formatTime(long time) {
        String timeStr = null;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Whole days are removed first, so the hour field stays between 0 and 23. The returned
        // string has no day part, so 90,061,000 (1 day, 1 h, 1 m, 1 s) formats as "01:01:01".
        long d = time / (24 * 60 * 60 * 1000);
        time = time - 24 * 60 * 60 * 1000 * d;
        long h = time / (60 * 60 * 1000);
        hour = h;
        time = time - 60 * 60 * 1000 * h;

        long m = time / (60 * 1000);
        minute = m;
        time = time - 60 * 1000 * m;

        long s = time / 1000;
        second = s;
        time -= 1000 * s;
        long ml = time;
        String hourStr = null;
        String minuteStr = null;
        String secondStr = null;
        String millisecondStr = null;
        String dayStr = null;
        if (d < 10) {
            dayStr = '0' + "" + d;
        } else {
            dayStr = d + "";
        }
        if (hour < 10) {
            hourStr = '0' + "" + hour;
        } else {
            hourStr = hour + "";
        }
        if (minute < 10) {
            minuteStr = '0' + "" + minute;
        } else {
            minuteStr = minute + "";
        }
        if (second < 10) {
            secondStr = '0' + "" + second;
        } else {
            secondStr = second + "";
        }
        if (ml < 10) {
            millisecondStr = '0' + "" + ml;
        } else {
            millisecondStr = ml + "";
        }
        if (ml < 100) {
            millisecondStr = '0' + "" + millisecondStr;
        } else {
            millisecondStr = ml + "";
        }
        // The hour part is dropped only when hour is 0.
        if (hour < 1) {
            timeStr = minuteStr + ":" + secondStr;
        } else {
            timeStr = hourStr + ":" + minuteStr + ":" + secondStr;
        }
        return timeStr;
    }

    /**
     * 获取SDCard的可用空间
     */
    public static long getAvailableExternalMemorySize() {
        // Same calculation as getTotalExternalMemorySize, but counts only the blocks available to
        // the app, and returns 0 when storage is not available.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }

    /**
     * Returns the language icon for the given language type, or null if unknown
     */
    public static Drawable getLanguageIcon(int languageType, Context context) {
        Drawable languageIcon = null;
        // Uses the same numeric codes as getClassBg and getSimpleLanguageName.
        switch (languageType) {
            case 6://汉语
                languageIcon = context.getDrawable(R.mipmap.icon_class_chinese);
                break;
            case 3://法语
                languageIcon = context.getDrawable(R.mipmap.icon_class_french);
                break;
            case 4://德语
                languageIcon = context.getDrawable(R.mipmap.icon_class_german);
                break;
            case 1://日语
                languageIcon = context.getDrawable(R.mipmap.icon_class_japanese);
                break;
            case 2://韩语
                languageIcon = context.getDrawable(R.mipmap.icon_class_korean);
                break;
            case 5://西班牙语
                languageIcon = context.getDrawable(R.mipmap.icon_class_spanish);
                break;
        }
        return languageIcon;
    }

    /**
     * Gets the course language icon for homework, 0 if the language is unknown
     *
     * @param languageType
     * @return
     */
    public static int getHomeworkLanguageIcon(String languageType) {

        int languageIcon = 0;
        // Switching on a String throws NullPointerException for null input. Matching is exact and
        // case-sensitive, so "chinese" or any unlisted key returns 0.
        switch (languageType) {

            case "Chinese":// Chinese
                languageIcon = R.mipmap.icon_class_chinese;
                break;
            // Only the exact key "Franch" selects the French icon.
            case "Franch":// French
                languageIcon = R.mipmap.icon_class_french;
                break;
            case "German"://German
                languageIcon = R.mipmap.icon_class_german;
                break;
            case "Japanese"://Japanese
                languageIcon = R.mipmap.icon_class_japanese;
                break;
            case "Korean"://Korean
                languageIcon = R.mipmap.icon_class_korean;
                break;
            case "Spanish"://Spanish
                languageIcon = R.mipmap.icon_class_spanish;
                break;
        }
        return languageIcon;
    }

    /**
     * The same as getHomeworkLanguageIcon method, by the Chinese language name
     *
     * @param languageType
     * @return
     */
    public static int getLanguageIconByChinese(String languageType) {
        int languageIcon = 0;
        // Same contract as getHomeworkLanguageIcon: null throws, and an unlisted name returns 0.
        switch (languageType) {

            case "汉语":// Chinese
                languageIcon = R.mipmap.icon_class_chinese;
                break;
            case "法语":// French
                languageIcon = R.mipmap.icon_class_french;
                break;
            case "德语"://German
                languageIcon = R.mipmap.icon_class_german;
                break;
            case "日语"://Japanese
                languageIcon = R.mipmap.icon_class_japanese;
                break;
            case "韩语"://Korean
                languageIcon = R.mipmap.icon_class_korean;
                break;
            case "西班牙语"://Spanish
                languageIcon = R.mipmap.icon_class_spanish;
                break;
        }
        return languageIcon;
    }

    /**
     * Get title background image
     *
     * @param languageType
     * @return
     */
    public static int getClassBg(int languageType) {
        // Unlike the icon lookups, an unknown code falls back to the attendance background rather
        // than 0.
        int languageIcon = R.mipmap.img_attendance_bg;
        switch (languageType) {
            case 6://汉语
                languageIcon = R.mipmap.img_class_china;
                break;
            case 3://法语
                languageIcon = R.mipmap.img_class_france;
                break;
            case 4://德语
                languageIcon = R.mipmap.img_class_germany;
                break;
            case 1://日语
                languageIcon = R.mipmap.img_class_japan;
                break;
            case 2://韩语
                languageIcon = R.mipmap.img_class_korea;
                break;
            case 5:
                languageIcon = R.mipmap.img_class_spain;
                break;
        }
        return languageIcon;
    }

    public static int getHomeworkTypeIcon(int languageType) {
        int languageIcon = 0;
        // Only type 1 has an icon, and every other type returns 0.
        switch (languageType) {
            case 1://语音作业
                languageIcon = R.mipmap.img_voicehomework_voicehomework;
                break;
        }
        return languageIcon;
    }

    public static String getSimpleLanguageName(int languageType) {
        String languageName = null;
        // Returns a one-character label per code, or null for any code outside 1 to 6.
        switch (languageType) {
            case 6://汉语
                languageName = "汉";
                break;
            case 3://法语
                languageName = "法";
                break;
            case 4://德语
                languageName = "德";
                break;
            case 1://日语
                languageName = "日";
                break;
            case 2://韩语
                languageName = "韩";
                break;
            case 5:
                languageName = "西";
                break;
        }
        return languageName;
    }
}
