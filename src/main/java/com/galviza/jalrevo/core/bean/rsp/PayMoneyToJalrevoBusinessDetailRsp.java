/*
 * Holds a transfer order's details: sender and recipient identities, amounts, coupon and discount,
 * fees, tax, points, status and timestamps, all as public fields.
 */
package com.galviza.jalrevo.core.bean.rsp;

/**
 * JalreVo 转账订单详情
 */
public class PayMoneyToJalrevoBusinessDetailRsp {
    public int payType;
    public String errorCode;
    public String errorMessage;
    public String sendMemberId;
    public String senderPhone;
    public String senderNickname;
    public String senderHeadImage;
    public String senderBankCard;
    public String senderBankName;
    public String recipientMemberId;
    public String recipientPhone;
    public String recipientNickname;
    public String recipientHeadImage;
    public String recipientAccountId;
    /**
     * Amount, discount and fee values are independent longs; nothing here checks how they combine
     * into payAmount or recipientAmount.
     */
    public long amount;
    public long payAmount;
    public long couponAmount;
    public long discountAmount;
    public long platformFee;
    public long payFee;
    public long returnAmount;
    public long deductAmount;
    public int deductPoint;
    public int redeemPoint;
    public String orderId;
    public int orderStatus;
    public String orderStatusDesc; // 后端提供的处理状态描述

    public String recipientFirstName;
    public String recipientLastName;

    public long taxFee;
    public long platformVat;
    public int sendAccountType;
    public long recipientAmount;

    public long createTime;
    public long updateTime;

}
