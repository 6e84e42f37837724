// Stand-in for XUI's TitleUtils (not served here): puts a TitleBar at the top of a page's root.
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

public final class TitleUtils {

    private TitleUtils() {
    }

    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener backListener) {
        TitleBar titleBar = new TitleBar(root.getContext(), title, backListener);
        root.addView(titleBar, 0);
        return titleBar;
    }
}
