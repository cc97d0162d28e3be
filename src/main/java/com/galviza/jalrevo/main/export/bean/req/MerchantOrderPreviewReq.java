/*
 * Requests a preview of a merchant order for a given country, currency, payer account type and
 * point-redemption choice. It only stores and returns values.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class MerchantOrderPreviewReq {
    private String countryCode;
    private String currency;
    //商家订单号
    private String orderNo;
    //付款方账户类型
    private String payerAccountType;
    //是否使用loyalty积分
    private boolean isRedeemPoint;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayerAccountType() {
        return payerAccountType;
    }

    /**
     * The field name already starts with "is", so the boolean getter reads isIsRedeemPoint.
     */
    public boolean isIsRedeemPoint() {
        return isRedeemPoint;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsRedeemPoint(boolean isRedeemPoint) {
        this.isRedeemPoint = isRedeemPoint;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayerAccountType(String payerAccountType) {
        this.payerAccountType = payerAccountType;
    }
}
