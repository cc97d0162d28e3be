package com.galviza.jalrevo.airtime.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The order an airtime top-up created.
 */
public class AirtimeOrderStatusRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderNo;
        public String mobileNo;
        public String calculationExtInfo;
    }
}
