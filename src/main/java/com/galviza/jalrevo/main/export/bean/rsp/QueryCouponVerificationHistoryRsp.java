package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the coupons the merchant verified, of one history type.
 */
public class QueryCouponVerificationHistoryRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int totalPage;
        public List<ListBean> list;

        /**
         * One verified coupon: which coupon, whose, its value in minor units and when it was
         * verified.
         */
        public static class ListBean {
            public String couponCode;
            public String couponName;
            public String memberName;
            public long amount;
            public long verifyTime;
        }
    }
}
