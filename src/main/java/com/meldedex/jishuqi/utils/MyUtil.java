/*
 * Provides two string helpers: one formats an epoch-millisecond time, and one shortens text past a
 * length limit with an ellipsis.
 */
package com.meldedex.jishuqi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具
 */
public final class MyUtil {

    private MyUtil() {
    }

    /**
     * 毫秒时间戳格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timeMillis) {
        // A new formatter is built per call and uses the device's default time zone. For example,
        // 0 gives "1970-01-01 08:00:00" on a device set to UTC+8.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 超过 maxLength 个字符时截断，并以省略号标出
     */
    public static String ellipsize(String text, int maxLength) {
        if (text.length() <= maxLength) {
            return text;
        }
        // For example, ellipsize("abcdef", 3) gives "abc…", one character longer than maxLength. A
        // null text throws NullPointerException, and a negative maxLength makes substring throw.
        return text.substring(0, maxLength) + "…";
    }
}
