/*
 * Fee breakdown for a payment: a total plus one DetailBean per sub-type, each with fee, VAT,
 * remark and an optional TransferServiceFee.
 */
package com.galviza.jalrevo.core.bean.payment;

import java.util.List;

public class PaymentFeeDetail {
    public long totalAmount;
    public List<DetailBean> detail;

    public static class DetailBean {
        public String subTypeId;
        public String subTypeName;
        public long fee;
        public long vat;
        public String remark;
        public TransferServiceFee transferServiceFee;
    }

    public static class TransferServiceFee {
        public String nextBillDate;//bill日期
        /**
         * The ratio is a double while every amount here is a long.
         */
        public double transferRatio;//比率
        public long minAmount;//最小转账至okcard金额
        public long transferAmount;//转账okcard金额
        public long transferBorrowDays; // 转账借款天数
    }
}
