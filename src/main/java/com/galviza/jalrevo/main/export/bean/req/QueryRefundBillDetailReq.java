/*
 * Identifies one refund bill by member and order number.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class QueryRefundBillDetailReq {
    /**
     * Both fields stay null until their setters are called.
     */
    private String memberId;
    private String orderNo;

    public String getMemberId() {
        return memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
