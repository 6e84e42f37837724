package com.meldedex.jishuqi.model.xueya;

/**
 * 贴士列表回调
 */
public interface XueYaTipCallback {

}
