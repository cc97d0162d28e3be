/*
 * Holds the amounts, fees, VAT parts, points, exchange rate and coupon for a payment to a partner
 * shop, as plain public fields with no calculation.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class JalrevoToPartnerPayInfoBean {
    public String memberId;
    public long payAmount;
    public long returnAmount;
    public long amount;

    /**
     * Fee and VAT appear both as totals and split into platform and payee parts; this class does
     * not check that the parts add up.
     */
    public long fee;
    public long vat;

    public long platformFee;
    public long platformVat;
    public long payeeFee;
    public long payeeVat;
    public long totalAmount;

    public long orderAmount;
    public long payeeAmount;
    public long deductionPointAmount;
    public long couponAmount;
    public int deductionPoint;
    public int returnPoint;
    public int exchangeRate;
    public String couponId;

    public String shopName;
}
