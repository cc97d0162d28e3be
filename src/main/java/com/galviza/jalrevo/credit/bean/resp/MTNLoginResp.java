package com.galviza.jalrevo.credit.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The outcome of an MTN login. The login itself succeeded only when data.statusCode says so;
 * respCode tells only whether the call went through.
 */
public class MTNLoginResp extends CommonResult {

    public static final String STATUS_SUCCESS = "00000000";

    public DataBean data;

    public static class DataBean {
        public String statusCode;
        public String statusMessage;
    }

    public boolean isLoginOK() {
        return data != null && STATUS_SUCCESS.equals(data.statusCode);
    }
}
