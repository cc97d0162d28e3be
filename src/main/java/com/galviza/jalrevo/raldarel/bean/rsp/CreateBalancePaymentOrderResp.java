/*
 * Response to creating a balance payment order: the new order number, deposit and booking amounts,
 * and network name.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class CreateBalancePaymentOrderResp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        /**
         * Boxed Longs, so they read null rather than 0 when absent.
         */
        public Long depositMoney;
        public String orderNo;
        public Long bookingAmount;
        public String networkName;
    }
}
