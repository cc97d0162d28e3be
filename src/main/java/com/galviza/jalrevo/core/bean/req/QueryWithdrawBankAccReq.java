/*
 * Paged request with a member id, a page number and a page size.
 */
package com.galviza.jalrevo.core.bean.req;

public class QueryWithdrawBankAccReq {
    public String memberId;
    public int pageNum;
    public int pageSize;
}
