/*
 * Carries the amounts, fees, VAT and loyalty-point figures for completing a merchant order. All of
 * them are long values behind plain getters and setters. The class does not check that the figures
 * agree with each other, for example that totalAmount equals payAmount plus loyaltyAmount. Any
 * such rule must be kept by the caller.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class MerchantOrderCompleteReq {
    private String mobileNo;
    //商家订单号
    private String orderNo;
    /**
     * Every long field starts at 0, so an amount that is never set is sent as 0 rather than left
     * out.
     */
    private long payeeAmount;
    private long payerFee;
    private long payerVat;
    private long payeeFee;
    //积分抵扣的金额
    private long loyaltyAmount;
    //使用的loyalty积分
    private long loyaltyPoint;
    //订单总金额
    private long totalAmount;
    //支付金额
    private long payAmount;
    /**
     * VAT on the payee side, paired with payeeFee. Not set by any other setter.
     */
    private long payeeVat;
    //该订单退回的积分
    private long returnPoint;

    /**
     * Accessors only store and return values, with no conversion, rounding or range checks;
     * negative amounts are accepted.
     */
    public long getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public long getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPayAmount() {
        return payAmount;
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

    public long getPayerFee() {
        return payerFee;
    }

    public long getPayerVat() {
        return payerVat;
    }

    public long getReturnPoint() {
        return returnPoint;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setLoyaltyAmount(long loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public void setLoyaltyPoint(long loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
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

    public void setPayerFee(long payerFee) {
        this.payerFee = payerFee;
    }

    public void setPayerVat(long payerVat) {
        this.payerVat = payerVat;
    }

    public void setReturnPoint(long returnPoint) {
        this.returnPoint = returnPoint;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
