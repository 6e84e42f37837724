/*
 * Backs an editable list of GroupCountItem rows in which each row writes its typed name and count
 * straight back into the item it shows, and its delete button removes the item from the shared
 * list. Text watchers are attached before the first setText, so filling a row also runs the
 * watcher once and writes the same value back, which turns empty count text into null. Deleting
 * calls notifyDataSetChanged, which rebuilds the rows so that numbering, striping and captured
 * positions follow the shorter list.
 */
package com.meldedex.jishuqi.adapter.jishu;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import java.util.List;

public class GroupCountItemListAdapter extends ArrayAdapter<GroupCountItem> {

    /**
     * This is the same list given to the ArrayAdapter, so removing from it here changes what
     * getItem and getCount return.
     */
    private List<GroupCountItem> items;
    private int layoutResId;

    public GroupCountItemListAdapter(@NonNull Context context, int resource, @NonNull List<GroupCountItem> objects) {
        super(context, resource, objects);
        this.layoutResId = resource;
        this.items = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupCountItem groupCountItem = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        //标记下，点击时好去删除
        view.setId(groupCountItem.getNumber());

        LinearLayout linearLayout = view.findViewById(R.id.row_listview);
        // Rows are striped by position, so index 0 gives (0+1)%2 = 1 and takes the gray color,
        // while index 1 gives 0 and is white.
        if ((position + 1) % 2 == 0) {
            linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.xui_config_color_gray_9));
        }

        //序号
        TextView itemTv = view.findViewById(R.id.item_no_textview);
        itemTv.setText((position + 1) + ".");

        //获取项目名称
        EditText itemNameEditText = view.findViewById(R.id.item_name_edittext);
        // Each row is inflated fresh, so only one watcher is attached to this EditText and edits
        // update only this row's item.
        itemNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s + "" turns the Editable into a String, so an empty field stores an empty name
                // rather than null.
                groupCountItem.setName(s + "");
            }
        });
        itemNameEditText.setText(groupCountItem.getName());

        //获取项目已完成数量
        EditText itemNumEditText = view.findViewById(R.id.item_num_edittext);
        itemNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text, non-digits, or a value outside the long range throw here, and
                    // current becomes null. For example, "12" gives 12 and "" gives null.
                    Long longNumber = Long.valueOf(s.toString());
                    groupCountItem.setCurrent(longNumber);
                } catch (NumberFormatException e) {
                    groupCountItem.setCurrent(null);
                    return;
                }

            }
        });
        // A null current is shown as empty text, which the watcher parses back to null.
        itemNumEditText.setText(groupCountItem.getCurrent() == null ? "" : groupCountItem.getCurrent() + "");

        //删除按钮
        RoundButton delBtn = view.findViewById(R.id.btn_del);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was built, and the refresh that
                // follows rebuilds every row so that later positions stay in step with the list.
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        return view;
    }
}
