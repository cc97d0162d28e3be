/*
 * Base for the response classes: it holds a response code and a message, and success means the
 * code equals CODE_SUCCESS.
 */
package com.galviza.mtn.sdk.http.resp;

public class CommonResult {
    public static final String CODE_SUCCESS = "00000000";   //成功

    private String respMsg;            // 返回的备注
    private String respCode = CODE_SUCCESS; // 默认成功状态吗

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    /**
     * respCode starts as CODE_SUCCESS, so an object whose code is never set reports success. A
     * null code reports failure because equals(null) is false.
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(getRespCode());
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    @Override
    public String toString() {
        return "respCode: " + respCode
                + " respMsg "+ respMsg;
    }
}
