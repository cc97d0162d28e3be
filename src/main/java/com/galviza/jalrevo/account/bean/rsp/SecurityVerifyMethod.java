/*
 * Pairs an int verification method code, for which the METHOD_ constants give names, with an
 * extendInfo string. getString passes extendInfo and a key to HandlerWrapper.getJsonString and
 * returns its result unchanged.
 */
package com.galviza.jalrevo.account.bean.rsp;

import app.util.HandlerWrapper;

public class SecurityVerifyMethod {
    public static final int METHOD_PIN = 1; // pin验证码
    public static final int METHOD_OTP = 2; // otp短信验证码
    public static final int METHOD_BVN = 3; // bvn验证码
    public static final int METHOD_DOB = 4; // 生日验证码
    public static final int METHOD_FACE = 5; // 活体人脸识别
    public static final int METHOD_PSW = 6; // 登录密码
    public static final int METHOD_NIN = 7; // NIN
    public static final int METHOD_CAC = 8; // CAC
    public static final int METHOD_EMAIL = 9; // Email

    /**
     * Nothing here checks that this value equals one of the listed constants.
     */
    public int verifyMethod;
    public String extendInfo;

    public String getString(String key) {
        return HandlerWrapper.getJsonString(extendInfo, key);
    }
}
