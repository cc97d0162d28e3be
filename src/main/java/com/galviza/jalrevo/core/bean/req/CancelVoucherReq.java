/*
 * Holds an order id, a remark and the role of the party cancelling, with the two role constants to
 * assign.
 */
package com.galviza.jalrevo.core.bean.req;

public class CancelVoucherReq {

    public final static int PAY_ROLE = 1;//支付方

    public final static int RECIP_ROLE = 2;//收款方

    private String orderId;

    private String remark;

    /**
     * The role is a plain int with no check, so any value passes through. When unset it is 0,
     * which is neither PAY_ROLE nor RECIP_ROLE.
     */
    private int role;

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getRole() {
        return role;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
