/*
 * SMS send response whose data holds a status code and message, checked against the two status
 * constants.
 */
package com.galviza.mtn.sdk.http.resp;

/**
 * 发送短信
 */
public class SendSmsResp extends CommonResult {
    public static final String STATUS_SEND_SUCCESS = "00000000"; // 短信发送成功
    public static final String STATUS_LOGIN_ID_INVALID = "00100007"; // LoginId无效


    public DataBean data;


    /**
     * data
     */
    public static class DataBean {
        public String statusCode;
        public String statusMessage;
    }

    /**
     * 短信是否发送成功
     */
    public  boolean isSendOK() {
        // Null data gives false. Otherwise only data.statusCode matters, apart from the outer
        // respCode that isSuccess checks.
        return null == data ? false : STATUS_SEND_SUCCESS.equals(data.statusCode);
    }

    /**
     * LoginId是否无效
     */
    public boolean isLoginInvalid() {
        return null == data ? false : STATUS_LOGIN_ID_INVALID.equals(data.statusCode);
    }
}
