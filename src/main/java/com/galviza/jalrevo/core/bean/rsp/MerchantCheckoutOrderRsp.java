package com.galviza.jalrevo.core.bean.rsp;

/**
 * The merchant order behind a checkout token: what the merchant payment preview needs to pay it.
 * orderAmount is in the smallest currency unit, as the preview reads "mOrderAmount".
 */
public class MerchantCheckoutOrderRsp {
    public String orderNo;
    public String orderType;
    public long orderAmount;
    public String transType;
    public String subTransType;
    public String calculationExtInfo;
}
