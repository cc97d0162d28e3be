/*
 * Paged query for auto-deduct transaction history for one merchant number.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class AutoDeductTransactionHistoryReq {
    /**
     * Both paging values default to 0 when left unset.
     */
    public int pageSize;
    public int pageNum;
    /**
     * 商户号
     */
    public String merchantNo;
}
