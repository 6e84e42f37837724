package com.meldedex.jishuqi.model.jishu;

/**
 * Each event names an item by its group position and its position within that group.
 */
public interface GroupCountItemRunListCallback {
    void onItemStarted(int groupPosition, int itemPosition);

    void onItemUpdated(int groupPosition, int itemPosition);

    void onItemFinished(int groupPosition, int itemPosition);
}
