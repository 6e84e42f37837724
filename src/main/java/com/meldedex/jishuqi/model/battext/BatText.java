/*
 * Holds one saved batch-text record: an id, a save time in epoch milliseconds, the template text
 * and the text produced from it. All fields are set once in the constructor and only read through
 * getters; MyUtil.formatDateTime can render the time.
 */
package com.meldedex.jishuqi.model.battext;

/**
 * 批量文本记录：模板、生成结果与保存时间
 */
public class BatText {
    private int id;
    private long timemillis;
    private String template;
    private String result;

    public BatText(int id, long timemillis, String template, String result) {
        this.id = id;
        this.timemillis = timemillis;
        this.template = template;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public long getTimemillis() {
        return timemillis;
    }

    public String getTemplate() {
        return template;
    }

    public String getResult() {
        return result;
    }
}
