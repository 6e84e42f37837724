package com.meldedex.jishuqi.model.jishu;

import java.util.List;
import java.util.Objects;

/**
 * Equality and hashing use number only, so two groups with the same number are treated as one.
 */
public class GroupCount {
    private int number;
    private String title;
    private int value;
    private int type;
    private long duration;
    private long elapsed;
    /**
     * Stays null until setItems is called, because the constructor does not set it.
     */
    private List<GroupCountItem> items;

    public GroupCount(int number, String title, int value, int type, long duration, long elapsed) {
        this.number = number;
        this.title = title;
        this.value = value;
        this.type = type;
        this.duration = duration;
        this.elapsed = elapsed;
    }

    public int getValue() {
        return value;
    }

    public long getDuration() {
        return duration;
    }

    public List<GroupCountItem> getItems() {
        return items;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    /**
     * Only number is compared; title, timing and items are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupCount that = (GroupCount) o;
        return number == that.number;
    }

    public String getTitle() {
        return title;
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setItems(List<GroupCountItem> items) {
        this.items = items;
    }

    /**
     * Uses number alone, in line with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(number);
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }
}
