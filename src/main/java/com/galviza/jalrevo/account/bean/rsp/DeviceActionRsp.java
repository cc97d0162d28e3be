package com.galviza.jalrevo.account.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Answer of activating or suspending a device: when risk control wants a further check, data
 * names it and the flow it belongs to.
 */
public class DeviceActionRsp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String businessRiskType;
        public String disposal;
        public String flowId;
    }
}
