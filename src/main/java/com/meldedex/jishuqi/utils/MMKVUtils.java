/*
 * Wraps the default MMKV instance for the boolean and long settings. MyApp must call
 * MMKV.initialize before any method here runs. Readers supply their own default, which is returned
 * when the key was never written.
 */
package com.meldedex.jishuqi.utils;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 键值存储工具：布尔值与长整型
 */
public final class MMKVUtils {

    private MMKVUtils() {
    }

    public static void put(String key, Object value) {
        // Only Boolean and Long values are stored; any other type is ignored without an error. For
        // example, put(key, 5) boxes to Integer and writes nothing, while put(key, 5L) is stored.
        if (value instanceof Boolean) {
            MMKV.defaultMMKV().encode(key, (Boolean) value);
        } else if (value instanceof Long) {
            MMKV.defaultMMKV().encode(key, (Long) value);
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }
}
