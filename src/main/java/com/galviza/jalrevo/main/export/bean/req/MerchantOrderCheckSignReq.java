package com.galviza.jalrevo.main.export.bean.req;

/**
 * The merchant order a web page asks to have its signature checked, as the page sends it.
 */
public class MerchantOrderCheckSignReq {
    //商家订单号
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
