// Stand-in for XUI's MaterialDialog (not served here): its Builder shows a framework AlertDialog.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;

public final class MaterialDialog {

    /**
     * XUI's MaterialDialog is itself a Dialog; this stub only holds the Builder, whose show()
     * returns an AlertDialog.
     */
    private MaterialDialog() {
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder iconRes(int iconRes) {
            builder.setIcon(iconRes);
            return this;
        }

        public Builder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder content(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        public Builder positiveText(CharSequence text) {
            builder.setPositiveButton(text, null);
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
