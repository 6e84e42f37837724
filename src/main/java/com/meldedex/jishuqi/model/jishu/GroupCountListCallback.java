package com.meldedex.jishuqi.model.jishu;

/**
 * Groups are named by position; onGroupChanged also carries an int remark.
 */
public interface GroupCountListCallback {

    void onGroupAdded(int position);

    void onGroupChanged(int position,int remark);
}
