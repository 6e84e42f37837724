/*
 * Sets up the process before any screen starts: it keeps a static application context and
 * initialises MMKV and XRouter. MMKVUtils and the XRouter injection in the pages rely on this.
 */
package com.meldedex.jishuqi;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.xuexiang.xrouter.launcher.XRouter;

/**
 * 应用入口：初始化 MMKV、XRouter，并保存应用上下文供 XToastUtils 使用
 */
public class MyApp extends Application {

    /**
     * Null until onCreate runs; the toasts in XToastUtils read it, so they need the application
     * created first.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        MMKV.initialize(this);
        XRouter.init(this);
    }
}
