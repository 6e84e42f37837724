/*
 * Holds a group counter's settings and its list of member items. Equality and hashing use number
 * alone. The constructor does not take items, so getItems returns null until setItems is called.
 * Only items and updateTime can change after construction.
 */
package com.meldedex.jishuqi.model.jishu;

import java.util.List;
import java.util.Objects;

public class GroupCount {
    private int number;
    private String title;
    private int addStep;
    private int rmStep;
    private long addTime;
    private long updateTime;
    /**
     * setItems assigns the given list reference directly, and getItems returns that same
     * reference.
     */
    private List<GroupCountItem> items;

    public GroupCount(int number, String title, int addStep, int rmStep, long addTime, long updateTime) {
        this.number = number;
        this.title = title;
        this.addStep = addStep;
        this.rmStep = rmStep;
        this.addTime = addTime;
        this.updateTime = updateTime;
    }

    public int getAddStep() {
        return addStep;
    }

    public long getAddTime() {
        return addTime;
    }

    public List<GroupCountItem> getItems() {
        return items;
    }

    public int getNumber() {
        return number;
    }

    public int getRmStep() {
        return rmStep;
    }

    /**
     * Two groups with the same number are equal whatever their titles, steps or items, and the
     * getClass check rejects subclasses.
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setItems(List<GroupCountItem> items) {
        this.items = items;
    }

    /**
     * Built from number only, in line with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(number);
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
