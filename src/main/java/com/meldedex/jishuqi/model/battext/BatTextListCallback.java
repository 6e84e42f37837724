package com.meldedex.jishuqi.model.battext;

/**
 * 列表回调
 */
public interface BatTextListCallback {

}
