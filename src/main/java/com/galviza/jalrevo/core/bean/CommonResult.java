package com.galviza.jalrevo.core.bean;

/**
 * 接口返回结果的公共字段
 */
public class CommonResult {

    public static final String CODE_SUCCESS = "00000000";

    private String respCode;
    private String respMsg;
    /**
     * Set on a result read back from the disk cache rather than received from the network; not
     * serialised.
     */
    private transient boolean parseFromCache;

    public CommonResult() {
    }

    public CommonResult(String respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void markParseFromCache(boolean parseFromCache) {
        this.parseFromCache = parseFromCache;
    }

    public boolean isParseFromCache() {
        return parseFromCache;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(respCode);
    }

    @Override
    public String toString() {
        return "respCode: " + respCode + " respMsg: " + respMsg;
    }
}
