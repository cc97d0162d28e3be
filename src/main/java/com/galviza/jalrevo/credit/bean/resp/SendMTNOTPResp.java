package com.galviza.jalrevo.credit.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The outcome of an MTN code request. The code went out only when data.statusCode says so.
 */
public class SendMTNOTPResp extends CommonResult {

    public static final String STATUS_SEND_SUCCESS = "00000000";

    public DataBean data;

    public static class DataBean {
        public String statusCode;
        public String statusMessage;
    }

    public boolean isSendOK() {
        return data != null && STATUS_SEND_SUCCESS.equals(data.statusCode);
    }
}
