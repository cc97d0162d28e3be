package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The agent order matched to a customer's face-to-face request; the pay page receives DataBean
 * as JSON.
 */
public class CustomerMatchedOrderResp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String orderId;
        public long customerPayAmount;
    }
}
