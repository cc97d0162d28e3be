/*
 * Third-party authorization-code request. It carries the app ID, redirect URI, scope, merchant,
 * callback ID, environment and privacy level as plain strings. The scope constants list the values
 * offered, but setScope stores any string unchecked. Every field stays null until set.
 */
package com.galviza.jalrevo.main.export.bean.req;

public class ThirdAuthorizationCodeReq {
    /**
     * Scope values for the scope field.
     */
    public static final String SCOPE_TYPE_BASE = "snsapi_base";
    public static final String SCOPE_TYPE_USER_INFO = "snsapi_userinfo";
    public static final String SCOPE_TYPE_SUPER = "snsapi_super";
    /**
     * Like the other fields, set only through its setter.
     */
    private String appId;
    //回调地址
    private String redirectUri;
    //授权范围，取值见 SCOPE_TYPE_*
    private String scope;
    //当前商户号
    private String merchantId;
    //回调标识
    private String callbackID;
    //环境
    private String env;
    //隐私级别
    private String privateLevel;

    public String getAppId() {
        return appId;
    }

    public String getCallbackID() {
        return callbackID;
    }

    public String getEnv() {
        return env;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrivateLevel() {
        return privateLevel;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getScope() {
        return scope;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallbackID(String callbackID) {
        this.callbackID = callbackID;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPrivateLevel(String privateLevel) {
        this.privateLevel = privateLevel;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    /**
     * No check against the SCOPE_TYPE_* values.
     */
    public void setScope(String scope) {
        this.scope = scope;
    }
}
