/*
 * Preview of an order's charges held in private int and String fields. Each field has one plain
 * getter and one plain setter with no validation, scaling or cross-checking. Amounts, fees, VAT
 * and points are all int, so callers must agree on their unit. totalAmount, payAmount and
 * payeeAmount are stored as set, not computed from orderAmount, fee and vat.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class MerchantOrderPreviewResp {
    private int orderAmount;
    private int fee;
    private int vat;
    private int totalAmount;
    private String orderTitle;
    private String orderDesc;
    private String merchantNo;
    private String merchantName;
    private int payeeFee;
    private int payeeVat;
    private int payAmount;
    private int payeeAmount;
    /**
     * Held as an int like the amounts; no method here applies it to any amount.
     */
    private int exchangeRate;
    private int returnPoint;
    private int payeeReturnPoint;
    /**
     * deductionPoint and deductionPointAmount are set independently; nothing here converts points
     * into an amount.
     */
    private int deductionPoint;
    private int deductionPointAmount;

    /**
     * Getters return the stored value untouched: an unset int reads as 0 and an unset String as
     * null.
     */
    public int getDeductionPoint() {
        return deductionPoint;
    }

    public int getDeductionPointAmount() {
        return deductionPointAmount;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getFee() {
        return fee;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getPayeeAmount() {
        return payeeAmount;
    }

    public int getPayeeFee() {
        return payeeFee;
    }

    public int getPayeeReturnPoint() {
        return payeeReturnPoint;
    }

    public int getPayeeVat() {
        return payeeVat;
    }

    public int getReturnPoint() {
        return returnPoint;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getVat() {
        return vat;
    }

    /**
     * Setters assign without checks, so negative or mismatched values are kept as given, and no
     * setter updates a related total.
     */
    public void setDeductionPoint(int deductionPoint) {
        this.deductionPoint = deductionPoint;
    }

    public void setDeductionPointAmount(int deductionPointAmount) {
        this.deductionPointAmount = deductionPointAmount;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayeeAmount(int payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public void setPayeeFee(int payeeFee) {
        this.payeeFee = payeeFee;
    }

    public void setPayeeReturnPoint(int payeeReturnPoint) {
        this.payeeReturnPoint = payeeReturnPoint;
    }

    public void setPayeeVat(int payeeVat) {
        this.payeeVat = payeeVat;
    }

    public void setReturnPoint(int returnPoint) {
        this.returnPoint = returnPoint;
    }

    /**
     * Does not adjust payAmount or payeeAmount, so keep them consistent yourself when changing
     * one.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }
}
