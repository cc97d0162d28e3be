package com.galviza.jalrevo.send_money.bean;

/**
 * One page of the send or collect money records.
 */
public class QueryRecordReq {

    public int pageNum;
    public int pageSize;

    public QueryRecordReq(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
