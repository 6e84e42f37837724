/*
 * Holds one tip as id, title and content, set once and only read. The id serves as the row view id
 * in XueYaTipListAdapter and as the lookup key in XueYaTipDetailFragment.
 */
package com.meldedex.jishuqi.model.xueya;

/**
 * 血压贴士
 */
public class XueYaTip {
    private int id;
    private String title;
    private String content;

    public XueYaTip(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
