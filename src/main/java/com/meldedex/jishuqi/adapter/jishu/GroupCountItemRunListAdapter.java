/*
 * Shows each GroupCountItem of a running group as a name and a large current value between remove
 * and add buttons. Taps on the value or on either button go to a GroupCountItemRunListCallback
 * with the item's number and the row position. The value's font size shrinks as its text gets
 * longer, using getTextSizeByLength. setCallback must be called before any tap, since the handlers
 * call the callback without a null check.
 */
package com.meldedex.jishuqi.adapter.jishu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.model.jishu.GroupCountItemRunListCallback;
import com.xuexiang.xui.widget.button.ButtonView;

import java.util.List;

public class GroupCountItemRunListAdapter extends ArrayAdapter<GroupCountItem> {

    private int layoutResId;
    /**
     * Null until setCallback, and every click handler in getView calls it.
     */
    private GroupCountItemRunListCallback callback;

    /**
     * Maps text length to a size, from 50 for 1 character down to 30 for 6 characters, and
     * anything longer or an empty string falls to 25; for example "12345" gives 35.
     */
    public int getTextSizeByLength(String s) {
        int size = 50;
        switch (s.length()) {
            case 1:
                size = 50;
                break;
            case 2:
                size = 48;
                break;
            case 3:
                size = 45;
                break;
            case 4:
                size = 40;
                break;
            case 5:
                size = 35;
                break;
            case 6:
                size = 30;
                break;
            default:
                size = 25;
        }
        return size;
    }

    public GroupCountItemRunListAdapter(@NonNull Context context, int resource, @NonNull List<GroupCountItem> objects) {
        super(context, resource, objects);
        layoutResId = resource;
    }

    public void setCallback(GroupCountItemRunListCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupCountItem groupCountItem = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        //标记下，点击时好去删除
        view.setId(groupCountItem.getNumber());

        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(groupCountItem.getName());

        TextView tvCurrent = view.findViewById(R.id.tv_current);
        // A null current prints as "null", which is four characters long and gets size 40.
        tvCurrent.setText(String.valueOf(groupCountItem.getCurrent()));
        // setTextSize with one argument uses sp units, so the returned numbers are scaled-pixel
        // sizes.
        tvCurrent.setTextSize(getTextSizeByLength(String.valueOf(groupCountItem.getCurrent())));
        tvCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCurrentClick(groupCountItem.getNumber(), position);
            }
        });


        ButtonView btnRm = view.findViewById(R.id.btn_rm);
        btnRm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item's number and position are passed, and the adapter itself does not
                // change current here.
                callback.onRemoveClick(groupCountItem.getNumber(), position);
            }
        });

        ButtonView btnAdd = view.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAddClick(groupCountItem.getNumber(), position);
            }
        });


        return view;
    }
}
