/*
 * Shows toasts through the application context kept by MyApp, so it works from any page but only
 * after MyApp.onCreate has run. Success messages use a short duration and error messages a long
 * one.
 */
package com.meldedex.jishuqi.utils;

import android.widget.Toast;

import com.meldedex.jishuqi.MyApp;

/**
 * 提示信息工具
 */
public final class XToastUtils {

    private XToastUtils() {
    }

    public static void success(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void error(String message) {
        Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
