/*
 * Order detail held mostly in boxed Integer and Long fields. Each of those may be null and must be
 * checked before unboxing, while createTime and updateTime are primitive long and default to 0.
 * Carries amounts, fees, VAT, loyalty and return points, both parties, the status and descriptive
 * text.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class MerchantDisburseOrderDetailRsp {
    public Integer orderStatus;
    public String orderStatusDesc;
    public Long orderAmount;
    public Long loyaltyPoint;
    public Long returnPoint;
    public Long payAmount;
    public String payerAccountId;
    public Long payeeFee;
    public Long payeeVat;
    public Long payeeAmount;
    public String orderId;
    public String currency;
    public Long totalAmount;
    public String remark;
    public String orderNo;
    public String merchantNo;
    public String merchantName;
    public String token;
    public Long loyaltyAmount;
    public Integer payeeAccountType;
    public Integer payStatus;
    public String payId;
    public long createTime;
    public String description;
    public long updateTime;
    public String title;
    public Integer payerAccountType;
    public String payerMemberId;
    public String orderType;
}
