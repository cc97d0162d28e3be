/*
 * Holds one acquiring order's full details: payer, payee, cashier and merchant ids, payer card
 * data, order, pay and transaction status, amounts, fees, VAT, loyalty points, coupon, refund link
 * and timestamps.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryAcqOrderDetailRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String payId;
        public String merchantId;
        public String payerMemberId;
        public String cashierMemberId;
        public String payerMobileNo;
        public String payerBankCode;
        public int payerAccountType;
        public String payerAccountId;
        public int payeeAccountType;
        public String payeeAccountId;
        public String payerBankName;
        public String payerBankUrl;
        public String payerCardNo;
        /**
         * The card expiry month and year are separate strings, so any formatting or validation
         * happens elsewhere.
         */
        public String payerCardExpiryMon;
        public String payerCardExpiryYear;
        /**
         * orderStatus, payStatus and transactionStatus are three separate codes that can be read
         * on their own.
         */
        public int orderStatus;
        /**
         * All amount, fee and VAT fields are longs with no arithmetic here; for example,
         * totalAmount is not computed from orderAmount plus payerFee.
         */
        public long orderAmount;
        public long payAmount;
        public long payerFee;
        public long payerVat;
        public long totalAmount;
        public long discountAmount;
        public long taxFee;
        public String orderType;
        public String orderNo;
        public String subPayId;
        public String refundOrderId;
        public long refundOrderAmount;
        public long payeeAmount;
        public String currency;
        public String blackBox;
        public String shopId;
        public String shopName;
        public String systemType;
        public int payStatus;
        /**
         * orderExpireTime and orderExpire are two separate long fields, each filled on its own.
         */
        public long orderExpireTime;
        public long payFee;
        public int payType;
        public String remark;
        public String transType;
        public long createTime;
        public long updateTime;
        public int transactionStatus;
        public int appSource;
        public int loyaltyPoint;
        public long loyaltyAmount;
        public int returnPoint;
        public String couponId;
        public long couponAmount;
        public long payeeVat;
        public long payeeFee;
        public String payerHeadPortrait;
        public String merchantName;
        public String orderTitle;
        public String orderDesc;
        /**
         * Stored as an int, not a boolean.
         */
        public int deductionOkFlag;
        public long orderExpire;
    }
}
