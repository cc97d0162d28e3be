/*
 * Extends CommonResult with a paged order list: data carries the page counters and the OrderData
 * rows. Each row repeats many BillDetail fields, but orderStatus is an int here and several time
 * fields are strings.
 */
package com.galviza.jalrevo.cash_in.bean;

import app.util.CommonUtils;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class OrderList extends CommonResult {

    public OrderListData data;

    public static class OrderListData {

        public int curPage;
        public List<OrderData> list;
        public int pageSize;
        public int total;
        public int totalPage;
    }

    public static class OrderData {

        public String orderNo;
        public long totalAmount;
        public String tradeName;
        public String bankAccNo;
        public String bankCode;
        public String bankUrl;
        public String currency;
        public long createTime;
        /**
         * modifyTime, processingTime and successTime are String while createTime is a long, so
         * these times cannot be compared numerically without parsing.
         */
        public String modifyTime;
        public String payeeBankAccNo;
        public String payeeBankCode;
        public long payFee;
        public String payerAccountId;
        public String payeeName;
        public long businessAmount;
        public int orderStatus;
        public String transType;
        public String remark;
        public String orderTitle;
        public String processingTime;
        public String successTime;


        /**
         * Uses the same conversion as BillDetail.getTotalAmount, passing the long field through
         * CommonUtils.centsToDouble.
         */
        public double getTotalAmount() {
            return CommonUtils.centsToDouble(totalAmount);
        }
    }
}
