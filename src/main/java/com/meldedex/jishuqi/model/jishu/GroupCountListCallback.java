package com.meldedex.jishuqi.model.jishu;

/**
 * Groups are named by database id; onDeleteClick also carries the row's position.
 */
public interface GroupCountListCallback {

    void onEditClick(int dbId);

    void onDeleteClick(int dbId,int position);
}
