package com.galviza.jalrevo.account.bean;

/**
 * A reset-PIN identity answer: which kind of answer it is (verification, such as "ID", "BVN",
 * "Email" or "FullName"), the value typed, or for "FullName" the three names, and the tokens of
 * the steps before it.
 */
public class ResetPinVerificationReq {
    public String verification;
    public String verificationValue;
    public String firstName;
    public String middleName;
    public String lastName;
    public String token;
    public String smsToken;
    public String flowId;
}
