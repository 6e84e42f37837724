package com.meldedex.jishuqi.model.jishu;

import java.util.Objects;

/**
 * Two counts are equal when their numbers match, whatever their other fields hold.
 */
public class AloneCount {
    private int number;
    private String title;
    private int value;
    private int type;
    private long duration;
    /**
     * The constructor always overwrites this default.
     */
    private long elapsed=0;
    private long total;
    private long remain;
    private String remark;

    public AloneCount(int number, String title, int value, int type, long duration,long elapsed,long total, long remain ,String remark) {
        this.number = number;
        this.title = title;
        this.value = value;
        this.type = type;
        this.duration = duration;
        this.elapsed = elapsed;
        this.total = total;
        this.remain = remain;
        this.remark = remark;
    }

    public int getValue() {
        return value;
    }

    public long getTotal() {
        return total;
    }

    public String getRemark() {
        return remark;
    }

    public long getElapsed() {
        return elapsed;
    }

    public int getNumber() {
        return number;
    }


    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * Only number is compared, so indexOf, remove and contains in a list find a count by its
     * number.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AloneCount that = (AloneCount) o;
        return number == that.number;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses number alone, in line with equals. Changing elapsed or remain does not move a count
     * within a hash set.
     */
    @Override
    public int hashCode() {
        return Objects.hash(number);
    }

    public long getRemain() {
        return remain;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }
}
