package com.galviza.jalrevo.account.bean;

/** The identity check a PIN reset goes through next, and the token of this reset. */
public class ResetPinVerifyTypeRsp {
    public String token;
    public String verification;
}
