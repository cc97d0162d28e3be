/*
 * Holds the detail of a bank-card binding order as public fields: the card and bank, transaction
 * and binding status as int codes, amounts and fees as longs, an error code and message, and a
 * BillProcessDetail for status progress.
 */
package com.galviza.jalrevo.cash_in.bean.response;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

public class BindBankCardDetail {

    public String payerName;
    public String bankName;
    public String bankCardNo;
    public int transStatus; // Transaction status
    public String orderId; // Order ID
    public String accountId;
    public String payId;
    public String transType;
    public String bankUrl;
    public String bankCode;
    public int bindStatus;
    public String transScene;
    public long createTime;
    public String orderStatusDesc;
    public String payeeName;
    public long amount;
    public long payFee;
    public long vat;
    /**
     * Stored alongside amount, payFee and vat; nothing here computes it from them.
     */
    public long payAmount;
    public long updateTime;

    public String errorCode;
    public String errorMessage;

    public int payerAccountType; // payer account type
    public int payeeAccountType; // payee account type
    public int tranHisOrderStatus;
    public BillProcessDetail orderStatusInfo;
}
