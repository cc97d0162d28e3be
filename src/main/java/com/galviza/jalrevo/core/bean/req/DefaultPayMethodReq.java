/*
 * Public fields describing an order for which a default payment method is requested: the amounts,
 * account types, discount switches and order references.
 */
package com.galviza.jalrevo.core.bean.req;

public class DefaultPayMethodReq {
    public String customerId;
    public String institutionId;
    /**
     * productId is a boxed Long so it can be left null, while orderAmount and coins default to 0.
     */
    public Long productId; // 商品id
    public long orderAmount; // 订单金额
    public long coins;
    // 以下字段参考createforward
    public int senderAccountType;
    public int bestSenderAccountType;
    /**
     * bonusEnable and useBonus start true while the other switches start false, so a new request
     * uses bonus unless it is turned off.
     */
    public boolean bonusEnable = true;
    public boolean useBonus = true;
    public boolean isUseCoupon;
    public boolean usePayDiscount; // 是否使用支付优惠
    public boolean isRedeemPoint;
    public String calculationExtInfo;
    public String orderId;
    public String ltem;
    public String businessPhone;
    public String payeeAccountType;
    public String subTransTypeCode;//子业务类型
    public String transType;
    public String snNo;
}
