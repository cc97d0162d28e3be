/*
 * Holds the full detail of one third-party merchant order: ids, merchant and bank display data,
 * payer and payee accounts, amounts, fees, VAT, loyalty values, statuses, times and error details.
 * Each field is private with a getter and setter that pass values through unchanged. No field is
 * derived from another, so totals, fees and amounts stay independent. Amounts, fees and times are
 * longs and statuses, types and id are ints, so unset numbers read 0 and unset strings read null.
 * There is no equals or hashCode, and unlike ThirdPartyMerchant the class does not implement
 * Serializable.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class ThirdPartyMerchantOrderDetailResp {

    /**
     * callbackurl and notifyurl keep all-lowercase names, so their accessors are getCallbackurl
     * and getNotifyurl, not camel-cased forms.
     */
    private String callbackurl;
    private String countryCode;
    private String remark;
    /**
     * payAmount, totalAmount, orderAmount and payeeAmount are separate longs; nothing here checks
     * that they agree or derives one from the others.
     */
    private long payAmount;
    /**
     * loyaltyPoint, loyaltyAmount and returnPoint are plain longs, and this class does no
     * conversion between points and money.
     */
    private long loyaltyPoint;
    private long loyaltyAmount;
    private String merchantName;
    private long updateTime;
    /**
     * payStatus and orderStatus are separate int codes; the class keeps no rule between them and
     * defines no named constants for their values.
     */
    private int payStatus;
    /**
     * id is an int, while orderId, orderNo, payId and refundOrderId are strings; they are all
     * independent and none is generated here.
     */
    private int id;
    private String payerUserId;
    private String orderDesc;
    private String appId;
    private String payId;
    /**
     * errorCode and errorMessage are plain strings set like the other fields; nothing ties them to
     * payStatus or orderStatus.
     */
    private String errorCode;
    private String orderId;
    private int orderStatus;
    /**
     * payerFee, payeeFee, payerVat and payeeVat are longs stored as given; the class applies no
     * fee or tax arithmetic.
     */
    private long payerFee;
    private String orderType;
    private long createTime;
    private String orderNo;
    private String currency;
    /**
     * payerAccountType and payeeAccountType are int codes that default to 0 when never set.
     */
    private int payerAccountType;
    private int payeeAccountType;
    private long totalAmount;
    private String refundOrderId;
    private long returnPoint;
    private String notifyurl;
    private String bankName;
    private String orderTitle;
    private String errorMessage;
    private String payeeAccountId;
    private String payerMobileNo;
    /**
     * The payer card number, CVV and expiry month and year are Strings, so a leading zero, such as
     * in a month of 07, is kept exactly as set.
     */
    private String payerCardCvv;

    private String payerEmail;
    private String merchantLogoUrl;
    private String payerCardExpiryYear;
    private String merchantNo;
    private long payeeFee;
    private String payerCardNo;
    private String bankUrl;
    private String payerBankCode;
    private String payerCardExpiryMon;
    private String payerAccountId;
    /**
     * orderExpire is an int and orderExpireTime is a long; they are stored separately, and neither
     * is computed from the other or from createTime.
     */
    private int orderExpire;
    private long orderAmount;
    private long payerVat;
    private String payerMemberId;
    private long payeeAmount;
    private long orderExpireTime;
    private long payeeVat;

    /**
     * Getters return field values directly; for String fields that is the same reference that was
     * set.
     */
    public String getCallbackurl() {
        return callbackurl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRemark() {
        return remark;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public long getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public long getLoyaltyAmount() {
        return loyaltyAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getId() {
        return id;
    }

    public String getPayerUserId() {
        return payerUserId;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getAppId() {
        return appId;
    }

    public String getPayId() {
        return payId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getPayerFee() {
        return payerFee;
    }

    public String getOrderType() {
        return orderType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCurrency() {
        return currency;
    }

    public int getPayerAccountType() {
        return payerAccountType;
    }

    public int getPayeeAccountType() {
        return payeeAccountType;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public long getReturnPoint() {
        return returnPoint;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPayeeAccountId() {
        return payeeAccountId;
    }

    public String getPayerMobileNo() {
        return payerMobileNo;
    }

    public String getPayerCardCvv() {
        return payerCardCvv;
    }


    /**
     * payerEmail and payerMobileNo come back exactly as they were set, with no format checking in
     * this class.
     */
    public String getPayerEmail() {
        return payerEmail;
    }

    public String getMerchantLogoUrl() {
        return merchantLogoUrl;
    }

    public String getPayerCardExpiryYear() {
        return payerCardExpiryYear;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public long getPayeeFee() {
        return payeeFee;
    }

    public String getPayerCardNo() {
        return payerCardNo;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getPayerBankCode() {
        return payerBankCode;
    }

    public String getPayerCardExpiryMon() {
        return payerCardExpiryMon;
    }

    public String getPayerAccountId() {
        return payerAccountId;
    }

    /**
     * Returns the int orderExpire, not the long orderExpireTime further down; callers must choose
     * the one they need.
     */
    public int getOrderExpire() {
        return orderExpire;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public long getPayerVat() {
        return payerVat;
    }

    public String getPayerMemberId() {
        return payerMemberId;
    }

    public long getPayeeAmount() {
        return payeeAmount;
    }

    public long getOrderExpireTime() {
        return orderExpireTime;
    }

    public long getPayeeVat() {
        return payeeVat;
    }

    /**
     * Setters assign without checking, so negative amounts, null strings and empty strings are all
     * stored as given; number fields cannot hold null because they are primitives.
     */
    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public void setLoyaltyPoint(long loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setLoyaltyAmount(long loyaltyAmount) {
        this.loyaltyAmount = loyaltyAmount;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayerUserId(String payerUserId) {
        this.payerUserId = payerUserId;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayerFee(long payerFee) {
        this.payerFee = payerFee;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPayerAccountType(int payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public void setPayeeAccountType(int payeeAccountType) {
        this.payeeAccountType = payeeAccountType;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    public void setReturnPoint(long returnPoint) {
        this.returnPoint = returnPoint;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPayeeAccountId(String payeeAccountId) {
        this.payeeAccountId = payeeAccountId;
    }

    public void setPayerMobileNo(String payerMobileNo) {
        this.payerMobileNo = payerMobileNo;
    }

    public void setPayerCardCvv(String payerCardCvv) {
        this.payerCardCvv = payerCardCvv;
    }


    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    public void setMerchantLogoUrl(String merchantLogoUrl) {
        this.merchantLogoUrl = merchantLogoUrl;
    }

    public void setPayerCardExpiryYear(String payerCardExpiryYear) {
        this.payerCardExpiryYear = payerCardExpiryYear;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setPayeeFee(long payeeFee) {
        this.payeeFee = payeeFee;
    }

    public void setPayerCardNo(String payerCardNo) {
        this.payerCardNo = payerCardNo;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public void setPayerBankCode(String payerBankCode) {
        this.payerBankCode = payerBankCode;
    }

    public void setPayerCardExpiryMon(String payerCardExpiryMon) {
        this.payerCardExpiryMon = payerCardExpiryMon;
    }

    public void setPayerAccountId(String payerAccountId) {
        this.payerAccountId = payerAccountId;
    }

    public void setOrderExpire(int orderExpire) {
        this.orderExpire = orderExpire;
    }

    /**
     * Setting orderAmount does not change totalAmount or payAmount; each of them must be set on
     * its own.
     */
    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayerVat(long payerVat) {
        this.payerVat = payerVat;
    }

    public void setPayerMemberId(String payerMemberId) {
        this.payerMemberId = payerMemberId;
    }

    public void setPayeeAmount(long payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public void setOrderExpireTime(long orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
    }

    /**
     * With only the default constructor, a bean filled by hand must call each setter it needs,
     * because nothing sets several fields together.
     */
    public void setPayeeVat(long payeeVat) {
        this.payeeVat = payeeVat;
    }
}
