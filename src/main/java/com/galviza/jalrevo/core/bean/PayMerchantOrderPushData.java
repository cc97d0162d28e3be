package com.galviza.jalrevo.core.bean;

/**
 * 商户收款订单推送的业务数据
 */
public class PayMerchantOrderPushData {

    public String orderId;
}
