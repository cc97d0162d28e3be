package com.galviza.jalrevo.account.bean;

/**
 * Answer of changing a temporary PIN: a session token to log in with, or backToLogin when the
 * user must log in again.
 */
public class ChangeTempPinRsp {
    public String token;
    public boolean backToLogin;
}
