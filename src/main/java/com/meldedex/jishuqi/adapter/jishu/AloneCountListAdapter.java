/*
 * Fills a list with one row per AloneCount, showing its update time, target, title, current value
 * with its add and remove steps, and a remark link. Edit, delete and remark clicks go to an
 * AloneCountListCallback. setCallback must be called before any row is clicked, because every
 * click handler calls the callback directly and a missing callback throws a NullPointerException.
 * Each click names its row by the item's number, and delete also passes the list position.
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
import androidx.core.content.ContextCompat;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.model.jishu.AloneCount;
import com.meldedex.jishuqi.model.jishu.AloneCountListCallback;
import com.meldedex.jishuqi.utils.MyUtil;

import java.util.List;

public class AloneCountListAdapter extends ArrayAdapter<AloneCount> {

    /**
     * The layout inflated for every row, which is the same resource passed to the ArrayAdapter
     * constructor.
     */
    private int layoutResId;
    /**
     * Receives all row clicks, and stays null until setCallback is called.
     */
    private AloneCountListCallback callback;

    /**
     * The resource is kept in layoutResId because getView inflates it itself instead of using
     * ArrayAdapter's default view creation.
     */
    public AloneCountListAdapter(@NonNull Context context, int resource, @NonNull List<AloneCount> aloneCountList) {
        super(context, resource, aloneCountList);
        layoutResId = resource;
    }

    public void setCallback(AloneCountListCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AloneCount aloneCount = getItem(position);
        // A new row is inflated on each call and convertView is not used, so each row gets its own
        // views and listeners.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        //标记下，点击时好去删除
        view.setId(aloneCount.getNumber());

        //更新时间
        TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);
        tvUpdateTime.setText("更新时间：" + MyUtil.formatDateTime(aloneCount.getUpdateTime()));

        TextView tvTarget = view.findViewById(R.id.tv_target);
        // A target of 0 means no target, so "目标未设置" is shown instead of a number.
        tvTarget.setText(aloneCount.getTarget() == 0 ? "目标未设置" : "目标：" + aloneCount.getTarget());

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(aloneCount.getTitle());

        //获取当前值和每一步的计算值
        TextView tvCurrentAndStep = view.findViewById(R.id.tv_current_and_step);
        // For example "当前数值：10， 增加步长：2，减少步长：1".
        tvCurrentAndStep.setText("当前数值：" + aloneCount.getCurrent() + "， 增加步长：" + aloneCount.getAddStep() + "，减少步长：" + aloneCount.getRmStep());

        //获取备注
        TextView tvBeizhu = view.findViewById(R.id.tv_beizhu);
        // A remark counts only when it is non-null and not blank after trimming, so for example "
        // " shows empty text and no click listener is attached.
        if (aloneCount.getRemark() != null && !"".equals(aloneCount.getRemark().trim())) {
            tvBeizhu.setText("查看备注");
            tvBeizhu.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tvBeizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRemarkClick(aloneCount.getNumber());
                }
            });
        } else {
            tvBeizhu.setText("");
        }


        //更新按钮
        AppCompatImageView btnUpdate = view.findViewById(R.id.iv_edit);
        // The edit icon and the edit text trigger the same action.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEditClick(aloneCount.getNumber());
            }
        });
        TextView tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onEditClick(aloneCount.getNumber());
            }
        });

        //删除按钮
        AppCompatImageView btnDel = view.findViewById(R.id.iv_del);
        // The delete icon and the delete text both pass the number and this row's position.
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the row index at the time this view was built, so the callback gets
                // the index that matched the adapter's list then.
                callback.onDeleteClick(aloneCount.getNumber(), position);
            }
        });
        TextView tvDel = view.findViewById(R.id.tv_del);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteClick(aloneCount.getNumber(), position);
            }
        });

        return view;
    }
}
