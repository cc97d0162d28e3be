/*
 * Paging request with an optional category filter.
 */
package com.galviza.jalrevo.teller.bean;

public class HistoryOrderReq {
    public String categoryId;
    public int pageNum;
    public int pageSize;

    /**
     * Leaves categoryId null and both paging values at 0.
     */
    public HistoryOrderReq() {
    }

    /**
     * Leaves categoryId null, so no category filter is set.
     */
    public HistoryOrderReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public HistoryOrderReq(String categoryId, int pageNum, int pageSize) {
        this.categoryId = categoryId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
