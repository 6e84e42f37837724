package com.meldedex.jishuqi.model.jishu;

import java.util.Objects;

public class GroupCountItem {
    private int number;
    private String name;
    /**
     * This is a boxed Long, so setCurrent(null) is allowed and getCurrent may then return null.
     */
    private Long current;

    public GroupCountItem(int number, long groupNumber, String name, long current) {
        this.number = number;
        this.name = name;
        this.current = current;
    }

    public Long getCurrent() {
        return current;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Items are matched by number alone, so name and current changes keep equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupCountItem that = (GroupCountItem) o;
        return number == that.number;
    }

    /**
     * Uses number alone, in line with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(number);
    }
}
