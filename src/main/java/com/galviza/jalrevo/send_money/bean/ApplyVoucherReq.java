package com.galviza.jalrevo.send_money.bean;

/**
 * Collecting the money of a voucher (a transfer waiting to be received), with a note.
 */
public class ApplyVoucherReq {

    private String orderId;
    private String remark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
