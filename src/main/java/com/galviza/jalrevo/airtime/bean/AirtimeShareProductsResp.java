package com.galviza.jalrevo.airtime.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The airtime amounts a user can sell for cash.
 */
public class AirtimeShareProductsResp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {
        /** The airtime amount in the smallest unit. */
        public long amount;
        /** What the user receives for it, as the server words it. */
        public String remark;
        public int stockQty;
        public boolean stockQtyVisible;
        public boolean suspend;
    }
}
