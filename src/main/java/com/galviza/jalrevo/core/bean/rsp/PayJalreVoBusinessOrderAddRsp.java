/*
 * Holds the result of adding a transfer order: error code and message, sender and recipient
 * details, amounts, points, fees, VAT, order id and status.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class PayJalreVoBusinessOrderAddRsp {
    public String errorCode;
    public String errorMessage;
    public int payType;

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
    public long payAmount;
    public long amount;
    public long returnAmount;
    public long deductAmount;
    public String orderId; //订单id
    public int orderStatus;
    public String orderStatusDesc; // 后端提供的处理状态描述
    public int deductPoint;
    public int redeemPoint;

    public String recipientFirstName;
    public String recipientLastName;
    public String recipientAccountId;

    /**
     * The fee and tax fields are stored as given; this class does not derive recipientAmount from
     * them.
     */
    public long payFee;
    public long taxFee;
    public long platformFee;
    public long platformVat;

    public long recipientAmount;

    public long createTime;
    public long updateTime;
}
