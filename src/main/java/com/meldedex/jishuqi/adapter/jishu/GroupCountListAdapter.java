/*
 * Lists GroupCount records, with each row showing its update time, title and a one-line summary of
 * its items' names and current values. Edit and delete taps go to a GroupCountListCallback. Edit
 * sends only the group's number, while delete also sends the row position. setCallback has to be
 * called before rows are tapped, because the click handlers call it without a check.
 */
package com.meldedex.jishuqi.adapter.jishu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.model.jishu.GroupCount;
import com.meldedex.jishuqi.model.jishu.GroupCountItem;
import com.meldedex.jishuqi.model.jishu.GroupCountListCallback;
import com.meldedex.jishuqi.utils.MyUtil;

import java.util.List;

public class GroupCountListAdapter extends ArrayAdapter<GroupCount> {

    private int layoutResId;
    /**
     * Null until setCallback, and shared by every row's click handlers.
     */
    private GroupCountListCallback callback;

    public GroupCountListAdapter(@NonNull Context context, int resource, @NonNull List<GroupCount> groupCountList) {
        super(context, resource, groupCountList);
        layoutResId = resource;
    }

    public void setCallback(GroupCountListCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupCount groupCount = getItem(position);
        // Inflates a new row on each call without reusing convertView, so listeners never carry
        // over from another group.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        //标记下，点击时好去删除
        view.setId(groupCount.getNumber());
        //更新时间
        TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);
        tvUpdateTime.setText("更新时间：" + MyUtil.formatDateTime(groupCount.getUpdateTime()));
        //标题
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(groupCount.getTitle());
        //具体内容
        TextView tvItem = view.findViewById(R.id.tv_item);
        // Builds "name：current" pairs with " | " only between them. For example, items A=3 and B=5
        // give "A：3 | B：5", and a group with no items shows empty text.
        int i = 0;
        String itemDetail = "";
        // getItems() must not return null here, since a null list would throw before any text is
        // set, and a null current appears as "null" through string concatenation.
        for (GroupCountItem item : groupCount.getItems()) {
            itemDetail += item.getName() + "：" + item.getCurrent();
            i++;
            // i counts the items appended so far, so the separator is skipped after the last one;
            // with three items it is added after the first and the second only.
            if (i < groupCount.getItems().size()) {
                itemDetail += " | ";
            }
        }
        // Set once after the loop, so the row shows the fully joined string.
        tvItem.setText(itemDetail);
        //编辑按钮
        AppCompatImageView btnUpdate = view.findViewById(R.id.iv_edit);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon and the edit text both pass the group's number.
                callback.onEditClick(groupCount.getNumber());
            }
        });
        TextView tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEditClick(groupCount.getNumber());
            }
        });

        //删除按钮
        AppCompatImageView btnDel = view.findViewById(R.id.iv_del);
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon and the delete text both pass the number and this row's position.
                callback.onDeleteClick(groupCount.getNumber(), position);
            }
        });
        TextView tvDel = view.findViewById(R.id.tv_del);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteClick(groupCount.getNumber(), position);
            }
        });

        return view;
    }
}
