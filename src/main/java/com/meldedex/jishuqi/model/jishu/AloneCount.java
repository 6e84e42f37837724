/*
 * Holds one counter's settings and its running value. Equality and hashing use number alone, so
 * two instances with the same number count as the same counter. Only current and updateTime can
 * change after construction. All other fields are fixed by the constructor.
 */
package com.meldedex.jishuqi.model.jishu;

import java.util.Objects;

public class AloneCount {
    private int number;
    private String title;
    private int addStep;
    private int rmStep;
    private long target;
    /**
     * The initializer is always overwritten, because the only constructor assigns current from its
     * argument.
     */
    private long current=0;
    private long addTime;
    private long updateTime;
    private String remark;

    /**
     * Stores every argument as given; nothing is checked against target or the step sizes.
     */
    public AloneCount(int number, String title, int addStep, int rmStep, long target,long current,long addTime, long updateTime ,String remark) {
        this.number = number;
        this.title = title;
        this.addStep = addStep;
        this.rmStep = rmStep;
        this.target = target;
        this.current = current;
        this.addTime = addTime;
        this.updateTime = updateTime;
        this.remark = remark;
    }

    public int getAddStep() {
        return addStep;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getRemark() {
        return remark;
    }

    public long getCurrent() {
        return current;
    }

    public int getNumber() {
        return number;
    }


    /**
     * Changes only the value; updateTime is not touched, so callers that track changes set it
     * separately.
     */
    public void setCurrent(long current) {
        this.current = current;
    }

    /**
     * The getClass comparison makes a subclass instance never equal to an AloneCount, even with
     * the same number.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AloneCount that = (AloneCount) o;
        return number == that.number;
    }

    public int getRmStep() {
        return rmStep;
    }

    public long getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses number alone, in line with equals. Changing current or updateTime does not move a count
     * within a hash set.
     */
    @Override
    public int hashCode() {
        return Objects.hash(number);
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
