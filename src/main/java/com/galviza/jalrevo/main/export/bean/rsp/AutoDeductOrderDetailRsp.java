/*
 * Carries the detail of an order as public fields with no logic: its identity and status, the
 * merchant, payer and payee amounts, fees and VAT, loyalty figures, the paying bank card and a
 * status-process detail. Amounts are int and times are long, and nothing here checks or derives
 * them.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

public class AutoDeductOrderDetailRsp {
    public String orderNo;
    public String refundOrderId;
    public int orderStatus;
    public String orderStatusDesc;
    public String merchantName;
    public int orderAmount;
    public int totalAmount;
    public long updateTime;
    public long createTime;
    public int payStatus;
    public String payId;
    public int loyaltyAmount;
    public int loyaltyPoint;
    public String currency;
    public String bankName;
    public String bankLogo;
    public String bankCard;
    public String merchantNo;
    public String payerMemberId;
    public int payerAccountType;
    public int payerFee;
    public int returnPoint;
    public int payAmount;
    public int payerVat;
    public int payeeFee;
    public int payeeVat;
    public int payeeAmount;
    public int payeeAccountType;
    public String transType;
    public BillProcessDetail orderStatusInfo;
}
