/*
 * Carries the money, fee, VAT, point and account fields of a pre-order as a Serializable bean. It
 * computes nothing: amount, payAmount, payeeAmount, the fee and VAT fields and the point fields
 * are independent longs, so any relation among them has to be kept by whoever fills them. Every
 * accessor stores or returns the value unchanged, with no null, sign or range checks.
 */
package com.galviza.jalrevo.send_money.bean;

import java.io.Serializable;

public class PreOrderBaseReq implements Serializable {
    private String accountNo;
    /**
     * All money and point fields are longs, so large values do not overflow an int; they default
     * to 0 when unset.
     */
    private long amount;
    private long availablePoint;
    /**
     * The field is named businessType, but its accessors are getBusinessTypeTemp and
     * setBusinessTypeTemp. Anything that maps bean properties by accessor name therefore sees a
     * property called businessTypeTemp, while mapping by field sees businessType. Keep both names
     * in mind when renaming either.
     */
    private int businessType;
    private String countryCode;
    private String currency;
    private long deductAmount;
    private long deductPoint;
    private String partnerAccountNo;
    /**
     * Set independently of amount and the fee fields; the class neither adds fees to it nor
     * subtracts them.
     */
    private long payAmount;
    private long payFee;   //支付方本次交易所产生的手续费
    private long payeeAmount;
    private long payeeFee; //收款项本次交易所产生的手续费
    private long payeeVat; //收款方本次交易所产生的VAT
    private long platformFee; //平台手续费
    private long platformVat; //平台VAT
    private long redeemPoint;
    private String remark;
    /**
     * Plain string with no format check here; null until setSeqId is called.
     */
    private String seqId;
    private long vat; //本次交易所产生的VAT

    public String getAccountNo() {
        return accountNo;
    }

    public long getAmount() {
        return amount;
    }

    public long getAvailablePoint() {
        return availablePoint;
    }

    /**
     * Returns the businessType field despite the Temp suffix in its name.
     */
    public int getBusinessTypeTemp() {
        return businessType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public long getDeductAmount() {
        return deductAmount;
    }

    public long getDeductPoint() {
        return deductPoint;
    }

    public String getPartnerAccountNo() {
        return partnerAccountNo;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public long getPayFee() {
        return payFee;
    }

    public long getPayeeAmount() {
        return payeeAmount;
    }

    public long getPayeeFee() {
        return payeeFee;
    }

    public long getPayeeVat() {
        return payeeVat;
    }

    public long getPlatformFee() {
        return platformFee;
    }

    public long getPlatformVat() {
        return platformVat;
    }

    public long getRedeemPoint() {
        return redeemPoint;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeqId() {
        return seqId;
    }

    public long getVat() {
        return vat;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvailablePoint(long availablePoint) {
        this.availablePoint = availablePoint;
    }

    /**
     * Writes the businessType field; there is no setBusinessType in this class.
     */
    public void setBusinessTypeTemp(int businessType) {
        this.businessType = businessType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeductAmount(long deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setDeductPoint(long deductPoint) {
        this.deductPoint = deductPoint;
    }

    public void setPartnerAccountNo(String partnerAccountNo) {
        this.partnerAccountNo = partnerAccountNo;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayFee(long payFee) {
        this.payFee = payFee;
    }

    public void setPayeeAmount(long payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public void setPayeeFee(long payeeFee) {
        this.payeeFee = payeeFee;
    }

    public void setPayeeVat(long payeeVat) {
        this.payeeVat = payeeVat;
    }

    public void setPlatformFee(long platformFee) {
        this.platformFee = platformFee;
    }

    public void setPlatformVat(long platformVat) {
        this.platformVat = platformVat;
    }

    public void setRedeemPoint(long redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }
}
