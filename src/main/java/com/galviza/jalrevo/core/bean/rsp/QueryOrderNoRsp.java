package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The order behind a payment id: its number and type.
 */
public class QueryOrderNoRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderNo;
        public String orderType;
    }
}
