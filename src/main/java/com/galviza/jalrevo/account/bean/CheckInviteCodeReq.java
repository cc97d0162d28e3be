package com.galviza.jalrevo.account.bean;

/** Checks an invitation code typed at sign-up, for the country signed up from. */
public class CheckInviteCodeReq {
    public String invitQrCode;
    public String countryCode;
}
