package com.meldedex.jishuqi.model.jishu;

public interface AloneCountListCallback {

    /**
     * Positions are indices passed by the caller.
     */
    void onItemAdded(int position);

    void onItemRemoved(int position);

    /**
     * remark is an int here, though AloneCount keeps its remark as a String.
     */
    void onItemChanged(int position,int remark);
}
