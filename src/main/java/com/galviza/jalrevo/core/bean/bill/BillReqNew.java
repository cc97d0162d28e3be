/*
 * Request body for one page of bill records, narrowed by a time window, an income/expense flag, a
 * status, one or more type codes and a scene. Callers fill it through setters and public fields,
 * and a serializer reads it. Nothing here checks ranges or whether the fields agree with each
 * other.
 */
package com.galviza.jalrevo.core.bean.bill;

import java.util.List;

public class BillReqNew {

    private long beginTime;
    private long endTime;
    //0全部  1收入  2支出
    public int inOutFlag;
    public int status;

    /**
     * Takes the comma-joined form of the TransType.BILL_TYPE_* strings, for example "50,99".
     */
    private String transType;// 可传多个，用逗号隔开；不传则查全部
    private String transScene;

    public List<String> conditions;

    // 分页请求  传当前第几页，从 1 开始
    private int pageNum;
    // 每页条数  例：传 10
    private int pageSize;
    /**
     * 是否需要数据总条目
     * 0：无需
     * 1：需要
     */
    private int totalFlag;

    public BillReqNew(){
    }

    public long getBeginTime() {
        return beginTime;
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

    public String getTransScene() {
        return transScene;
    }

    public String getTransType() {
        return transType;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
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

    public void setTransScene(String transScene) {
        this.transScene = transScene;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
