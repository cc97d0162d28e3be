package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the bill, airtime and betting order history.
 */
public class HistoryOrderRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            /** The order's number, which its detail page is opened with. */
            public String orderNo;
            public String billerId;
            public String billerName;
            public String categoryId;
            public String paymentItemId;
            public String paymentItemName;
            public String dataBundleItemName;
            public String customerId;
            public String icon;
            public String pending1mCouponNo;
            public int businessType;
            /** Amount of the business in the smallest unit. */
            public long businessAmount;
            /** Amount paid in the smallest unit. */
            public long payAmount;
            public int orderStatus;
            /** Seconds left to pay; -1 when the order has no countdown. */
            public long leftTime;
            public long createTime;
            public boolean renewal;
        }
    }
}
