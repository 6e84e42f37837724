package com.meldedex.jishuqi.model.jishu;

/**
 * Each event names a member by its database id and its position in the list.
 */
public interface GroupCountItemRunListCallback {
    void onRemoveClick(int dbId, int position);

    void onAddClick(int dbId, int position);

    void onCurrentClick(int dbId, int position);
}
