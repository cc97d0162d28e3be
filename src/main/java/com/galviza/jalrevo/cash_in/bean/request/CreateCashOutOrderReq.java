/*
 * Request fields for creating a cash-out order. The primitive long fields default to 0, while the
 * boxed Long fields stay null until set, so only the latter can show that a value was never given.
 */
package com.galviza.jalrevo.cash_in.bean.request;

public class CreateCashOutOrderReq {

    public String seqId;
    public String payerMemberId;
    public String payerAccountId;
    public int payerAccountType;
    public String payeeName;

    public String currency;
    public long totalAmount;
    public long businessAmount;
    public String orderTitle;

    public long payFee;
    public Long vat;
    public long returnPoint;
    public long loyaltyPoint;

    public String remark;
    public int payeeAccountType;
    public Long loyaltyAmount;
    public Long reciveAmount;

    public Long platformFee;
    public Long platformTaxFee;
    public Long reciveFee;
    public Long reciveTaxFee;

}
