/*
 * Holds the detail of one order as public mutable fields that callers read and set directly.
 * Money, points and times are kept as long values, and fee, status-progress and extension data sit
 * in beans from the core package.
 */
package com.galviza.jalrevo.cash_in.bean;

import app.util.CommonUtils;

import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.payment.PaymentFeeDetail;
import com.galviza.jalrevo.core.bean.rsp.CashOrderExtendBean;

import java.util.ArrayList;

public class BillDetail {

    public String orderNo;
    public String orderStatus;
    public String orderStatusDesc;
    public long totalAmount;
    public String currency;
    public long createTime;
    public long modifyTime;
    public String remark;
    public String orderTitle;
    public String payerAccountId;
    public long payFee;
    public String transType;
    public String channelTransactionId;
    public String pendingCouponRemark;
    public long redeemPoint;
    public long returnPoint;
    public long loyaltyPoint;
    public String faqLink;
    public BillProcessDetail orderStatusInfo;
    public long businessAmount;
    public long loyaltyAmount;//reward value

    public String bankAccNo;
    public String tradeName;
    public String bankCode;
    public String bankName;

    public PaymentFeeDetail feeDetailList;
    public ArrayList<TaxItem> cashInFeeList;
    public int payerAccountType;
    public String transactionTypeDesc;
    public int payeeAccountType;
    public String mobileNo;
    public String rechargePIN;
    /**
     * Boxed Long, unlike the other time fields, so it can be null when no expiry is set, while the
     * primitive times default to 0.
     */
    public Long rechargePINExpireTime;
    public String bizInfo;
    public long orderSuccessTime;
    public CashOrderExtendBean cashOrderExtendDTO;
    public String errorCode;
    public String errorMessage;
    public long successTime;
    public long processingTime;
    public String payeeBankAccNo;
    public String payeeBankCode;
    public String payeeName;
    public String bankReceiptsEmail;
    public String bankUrl;
    public String fundMethodDesc;
    public long vat;

    /**
     * Passes the stored long through CommonUtils.centsToDouble and returns that double, leaving
     * the totalAmount field unchanged.
     */
    public double getTotalAmount() {
        return CommonUtils.centsToDouble(totalAmount);
    }
}
