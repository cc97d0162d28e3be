/*
 * Pairs a phone and security verification token with the new PIN.
 */
package com.galviza.jalrevo.account.bean.req;

public class ResetPinNoTokenReq {

    public String phone;
    public String securityVerifyToken;
    public String newPin;
}
