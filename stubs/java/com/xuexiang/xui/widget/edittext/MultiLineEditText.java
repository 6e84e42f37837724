// Stand-in for XUI's MultiLineEditText (not served here): a multi-line EditText.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MultiLineEditText extends EditText {
    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContentText() {
        return getText().toString();
    }

    public void setContentText(String content) {
        setText(content);
    }
}
