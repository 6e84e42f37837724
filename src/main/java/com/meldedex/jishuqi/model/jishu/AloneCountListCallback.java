package com.meldedex.jishuqi.model.jishu;

public interface AloneCountListCallback {

    /**
     * Each event names the row's count by its database id.
     */
    void onEditClick(int dbId);

    void onRemarkClick(int dbId);

    /**
     * position is the row's index in the adapter.
     */
    void onDeleteClick(int dbId,int position);
}
