/*
 * Request bean with private boxed fields behind getters and setters, so any value can stay null
 * until it is set.
 */
package com.galviza.jalrevo.teller.bean;

public class QtQuotaCheckReq {
    private String customerId;
    //pp 钱包 bank_3rd银行
    private Integer payerAccountType;
    //sn_no
    private String snNo;
    //transType 如果是 Prepaid 填 customerId 即可，如果是pospaid 和businessAmount 组合成 6-1000
    private String transType;
    //businessAmount 充值金额
    private Long businessAmount;

    /**
     * Returns the boxed value. Assigning it to a primitive long throws NullPointerException while
     * it is unset.
     */
    public Long getBusinessAmount() {
        return businessAmount;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Null until setPayerAccountType runs; the same unboxing rule holds for this Integer.
     */
    public Integer getPayerAccountType() {
        return payerAccountType;
    }

    public String getSnNo() {
        return snNo;
    }

    public String getTransType() {
        return transType;
    }

    public void setBusinessAmount(Long businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPayerAccountType(Integer payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public void setSnNo(String snNo) {
        this.snNo = snNo;
    }

    /**
     * Stored exactly as given, so the caller must pass the combined postpaid form already built.
     */
    public void setTransType(String transType) {
        this.transType = transType;
    }

}
