// Stand-in for XUI's TitleBar (not served here): a row with a back label, the title and text
// actions on the right.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    public TitleBar(Context context, String title, View.OnClickListener backListener) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = label("< 返回");
        back.setOnClickListener(backListener);
        addView(back);
        addView(label(title), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // White text, 18sp size and 24px padding are fixed in this stub, whereas XUI's TitleBar
        // takes them from theme attributes.
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public void addAction(TextAction action) {
        TextView view = label(action.text);
        view.setOnClickListener(action::performAction);
        addView(view);
    }

    public abstract static class TextAction {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        public abstract void performAction(View view);
    }
}
