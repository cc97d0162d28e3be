/*
 * Full order detail as public fields: payer and payee amounts, fees and VAT, coupon and loyalty
 * figures, payer bank and card details, status and error fields, expiry and timestamps. Most
 * amounts are long but orderAmount is an int. Sums such as totalAmount are kept as given and never
 * recomputed from their parts.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class MerchantOrderDetailRsp {
    public long couponAmount;
    public long loyaltyPoint;
    public long loyaltyAmount;
    public long returnPoint;
    public long payeeAmount;
    public long payeeVat;
    public long payeeFee;
    public String payerBankCode;
    public long payAmount;
    public long payerVat;
    public long payerFee;
    public String bankUrl;
    public String payerAccountId;
    public String countryCode;
    public String refundOrderId;
    public String payerCardNo;
    public String currency;
    public String orderNo;
    public String merchantNo;
    public String payerUserId;
    public String errorCode;
    public String orderTitle;
    public String errorMessage;
    public String payerMemberId;
    public String payerCardExpiryMon;
    public String payerCardExpiryYear;
    public String payId;
    public String orderDesc;
    public int id;
    public int orderStatus;
    public String bankName;
    /**
     * orderExpireTime is a long time value and orderExpire a separate int; neither is derived from
     * the other here.
     */
    public long orderExpireTime;
    public int orderExpire;
    public String payerCardCvv;
    public String orderStatusDesc;
    public String remark;
    public int orderAmount;
    public long updateTime;
    public long totalAmount;
    public String merchantName;
    public String couponId;
    public long createTime;
    public String payerMobileNo;
    public String orderId;
    public int payStatus;
    public int payeeAccountType;
    public String merchantLogoUrl;
    public int payerAccountType;
    public String orderType;
}
