package com.galviza.jalrevo.core.bean;

/**
 * 新建订单的结果
 */
public class OrderStatusData {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
