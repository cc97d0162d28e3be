package com.galviza.jalrevo.airtime.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The airtime balance of the user's line at the network.
 */
public class AirtimeBalanceResp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        /** The balance in the smallest unit. */
        public long airtimeBal;
    }
}
