/*
 * Holds the page number and page size for a paged list; the only constructor requires both.
 */
package com.galviza.jalrevo.core.bean.req;

public class CommonPageListReq {
    public int pageNum;
    public int pageSize;

    public CommonPageListReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
