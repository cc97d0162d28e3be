package com.galviza.jalrevo.account.bean;

/**
 * Changes a temporary PIN for the user's own: the new PIN (encrypted), the temporary token and
 * SMS token that allow it, and whether a session already exists.
 */
public class ChangeTempPinReq {
    public String temporaryPIN;
    public String temporaryToken;
    public String smsToken;
    public boolean loginFlag;
}
