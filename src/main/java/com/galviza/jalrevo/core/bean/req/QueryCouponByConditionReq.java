/*
 * Holds the conditions for finding usable coupons: product, order, transaction type, fee, account
 * type, institution, phone, amount and customer. feePlusVat and orderAmt are stored as boxed Long
 * but exposed as primitive long, so their getters turn an unset null into 0.
 */
package com.galviza.jalrevo.core.bean.req;

public class QueryCouponByConditionReq {
    private Long productId;
    private String orderId;
    private String transType;
    private Long feePlusVat;
    /**
     * 使用账号类型  1代付  2自购
     */
    private String useAccountType;

    private String institutionId;

    private String businessPhone;

    private Long orderAmt;

    private String customerId;

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns 0 when feePlusVat was never set, instead of unboxing null and throwing
     * NullPointerException.
     */
    public long getFeePlusVat() {
        return feePlusVat == null ? 0L : feePlusVat;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    /**
     * Same null-to-zero rule as getFeePlusVat. For example, a request with no setOrderAmt call
     * reports 0 here.
     */
    public long getOrderAmt() {
        return orderAmt == null ? 0L : orderAmt;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Unlike the two amounts, productId is returned as a possibly null Long, so callers must allow
     * for a missing product.
     */
    public Long getProductId() {
        return productId;
    }

    public String getTransType() {
        return transType;
    }

    public String getUseAccountType() {
        return useAccountType;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Because this setter takes a primitive, once feePlusVat is set through it, it can't be
     * cleared back to null.
     */
    public void setFeePlusVat(long feePlusVat) {
        this.feePlusVat = feePlusVat;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setUseAccountType(String useAccountType) {
        this.useAccountType = useAccountType;
    }
}
