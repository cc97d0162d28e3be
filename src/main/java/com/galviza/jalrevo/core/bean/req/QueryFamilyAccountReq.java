/*
 * Request for one page of family accounts in a category; the three-argument constructor delegates
 * to the four-argument one with a null billerId.
 */
package com.galviza.jalrevo.core.bean.req;

/**
 * 查询亲情账号
 */
public class QueryFamilyAccountReq {
    public int pageNum;
    public int pageSize;
    public String categoryId;
    public String billerId;

    public QueryFamilyAccountReq(String categoryId, int pageNum, int pageSize){
        this(categoryId,null, pageNum, pageSize);
    }
    public QueryFamilyAccountReq(String categoryId,String billerId, int pageNum, int pageSize){
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
        this.billerId = billerId;
    }
}
