/*
 * Holds the parameters of a paged, time-bounded query for one account's flow records, written
 * through setters and read through getters. No field is checked or given a default here, so an
 * unset pageNum, pageSize or totalFlag stays 0.
 */
package com.galviza.jalrevo.core.bean.req;

public class AccountFlowReq {
    private String accountId;
    /**
     * Nothing here checks that beginTime is not later than endTime; the two longs go out exactly
     * as set.
     */
    private long beginTime;
    /**
     * dcType is a String, so its codes are carried as text such as "1", not as numbers.
     */
    private String dcType;//1:credit，2：debit
    private long endTime;
    private int pageNum;
    private int pageSize;
    private int totalFlag; //1：查询总条数，0：不需要总条数

    public String getAccountId() {
        return accountId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getDcType() {
        return dcType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalFlag() {
        return totalFlag;
    }


    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setDcType(String dcType) {
        this.dcType = dcType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalFlag(int totalFlag) {
        this.totalFlag = totalFlag;
    }
}
