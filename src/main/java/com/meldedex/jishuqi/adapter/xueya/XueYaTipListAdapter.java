/*
 * Adapts a list of tips to rows of the given layout, filling its tv_title and tv_content views
 * from one tip per position. Each getView call inflates a new row from layoutResId. The tip id is
 * stored as the row's view id, so a click handler can find the tip from the clicked view alone.
 */
package com.meldedex.jishuqi.adapter.xueya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldedex.jishuqi.R;
import com.meldedex.jishuqi.model.xueya.XueYaTip;
import com.meldedex.jishuqi.model.xueya.XueYaTipCallback;

import java.util.List;

/**
 * Each row shows one tip's title and text; the row view's id is the tip's id.
 */
public class XueYaTipListAdapter extends ArrayAdapter<XueYaTip> {

    /**
     * The row layout passed to the constructor, kept because ArrayAdapter does not expose the
     * resource it was given.
     */
    private int layoutResId;
    private XueYaTipCallback callback;

    public XueYaTipListAdapter(@NonNull Context context, int resource, @NonNull List<XueYaTip> tips) {
        super(context, resource, tips);
        layoutResId = resource;
    }

    public void setCallback(XueYaTipCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final XueYaTip tip = getItem(position);
        // The row is inflated against parent without attaching, so it gets the list's layout
        // params, and the list itself adds the returned view.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        //标记下，点击时打开对应贴士
        view.setId(tip.getId());

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(tip.getTitle());
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(tip.getContent());

        return view;
    }
}
