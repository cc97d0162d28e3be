/*
 * Login response whose data carries a status code, message, user id, authorization types and a
 * flow URL. The status helpers compare data.statusCode with the two constants.
 */
package com.galviza.mtn.sdk.http.resp;

import java.util.List;

/**
 * login
 */
public class LoginResp extends CommonResult {
    public static final String STATUS_SUCCESS = "00000000"; // 登陆成功
    public static final String STATUS_CODE_AUTH_DEVICE = "00100001"; // 设备需认证

    public DataBean data;


    /**
     * data
     */
    public static class DataBean {

        public String transactionFlowUrl;
        public String userId;
        public List<String> authorizationType;
        public String statusCode;
        public String statusMessage;
    }

    /**
     * 是否认证成功（密码是否正确）
     */
    public boolean isLoginOK() {
        // Null data counts as not OK. Otherwise the result depends only on data.statusCode, not on
        // the outer respCode that isSuccess checks.
        return null == data ? false : STATUS_SUCCESS.equals(data.statusCode);
    }

    /**
     * 是否需要认证设备
     */
    public boolean isNeedAuthDevice() {
        return null == data ? false : STATUS_CODE_AUTH_DEVICE.equals(data.statusCode);
    }

    /**
     * 是否需要激活设备
     */
    public boolean isNeedActivateDevice() {
        // Returns true whatever data holds.
        return true;
    }

}
