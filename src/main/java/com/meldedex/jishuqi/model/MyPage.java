/*
 * Derives paging values from a current page, a page size, a total item count and a window width.
 * The four-argument constructor computes them at once. The no-argument constructor leaves every
 * field null, and only page has a setter.
 */
package com.meldedex.jishuqi.model;

public class MyPage {
   private Long page;
   private Long pageSize;
   private Long total;
   private Long windowSize;

    private Long pageCount;
    private Long lastPage;
    private Long nextPage;
    private Long windowStart;
    private Long windowEnd;

    public MyPage() {
    }

    /**
     * Repeats the constructor's arithmetic. All four inputs must be non-null, or unboxing throws
     * NullPointerException. Example: total 95, pageSize 10, windowSize 5, page 10 gives pageCount
     * 10, nextPage 10, windowStart 8 and windowEnd 10. Since 10 minus 8 is below 5, windowStart
     * moves back to 5. With total 0, pageCount, lastPage and nextPage are all 0.
     */
    public void calculate(){
        pageCount = (long) Math.ceil((double) total / pageSize);
        lastPage = pageCount;
        nextPage = Math.min(page + 1, lastPage);
        windowStart = Math.max(page - windowSize / 2, 1);
        windowEnd = Math.min(windowStart + windowSize, lastPage);
        if (windowEnd - windowStart < windowSize) {
            windowStart = Math.max(windowEnd - windowSize, 1);
        }
    }

    public Long getPage() {
        return page;
    }

    public Long getNextPage() {
        return nextPage;
    }

    public Long getPageCount() {
        return pageCount;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPage(Long page) {
        this.page = page;
    }

    /**
     * page 5 with the same inputs gives windowStart 3 and windowEnd 8, which is left unchanged
     * because 8 minus 3 is not below 5.
     */
    public MyPage(long page, Long pageSize, Long total, Long windowSize) {
        this.page = page;
        this.pageSize = pageSize;
        this.total = total;
        this.windowSize = windowSize;

        //计算
        pageCount = (long) Math.ceil((double) total / pageSize);
        lastPage = pageCount;
        nextPage = Math.min(page + 1, lastPage);
        windowStart = Math.max(page - windowSize / 2, 1);
        windowEnd = Math.min(windowStart + windowSize, lastPage);
        if (windowEnd - windowStart < windowSize) {
            windowStart = Math.max(windowEnd - windowSize, 1);
        }
    }
}
