/*
 * Holds the details of one cash-in order from an external bank account: payer and payee account
 * data, amounts, fee, VAT, timestamps and the order status in three forms.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

public class InterBankCashInOrderDetailRsp {
    public String channelTransactionId;
    public String externalAccountNumber;
    public String externalAccountName;
    /**
     * Money values are longs; this class does no arithmetic tying payAmount, payFee and
     * businessAmount together.
     */
    public long payAmount;
    public long payFee;
    public long businessAmount;
    public int payerAccountType;
    public String payerAccountId;
    /**
     * 银行卡号
     */
    public String payerCardNo;
    public String payerName;
    /**
     * 手机号
     */
    public String payerMobileNo;
    public String email;
    public String payeeAccountNo;
    public String payeeQRAccountNo;
    public String payeeName;
    public String remark;
    public long createTime;
    public long updateTime;
    public String senderBankName;
    public String senderBankUrl;

    /**
     * The status comes as a numeric code, a text description and a structured orderStatusInfo
     * object, each filled independently.
     */
    public int orderStatus;
    public String orderStatusDesc; // 后端提供的处理状态描述

    public BillProcessDetail orderStatusInfo;//订单状态信息


    public String orderNo;
    public String orderDesc;
    public String payId;
    public long vat;

}
