/*
 * Carries the old and new phone numbers, the token verifying the old number and the OTP token for
 * the new one.
 */
package com.galviza.jalrevo.account.bean.req;

public class ChangePhoneNoTokenReq {

    //旧手机号
    public String oldPhoneNo;
    //新手机号
    public String newPhoneNo;
    //旧手机号验证
    public String securityVerifyToken;
    //新手机号otp
    public String newOtpToken;

}
