package com.galviza.jalrevo.account.bean;

/**
 * The sign-up request: the number and the codes that prove it (SMS token, MTN auth code), the
 * invitation code, the encrypted PIN, and the device, country and currency it signs up from.
 */
public class SignUpReq {
    public String mobileNo;
    public String smsToken;
    public String mtnAuthCode;
    public String invitQrCode;
    public String registerCode;
    public String pin;
    public String fcmToken;
    public String gaid;
    public String countryCode;
    public String currency;
}
