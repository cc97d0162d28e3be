package com.galviza.mtn.sdk.http.req;

import androidx.datastore.preferences.protobuf.n2_2;

import com.google.gson.Gson;

import crypto.AgreementNavigator;

public class LoginReq implements AgreementNavigator<LoginReq> {

    public String agreeUrl;// 用户协议的url
    public String cardPin;
    public String loginId;
    public String bankCode;
    public String password;

    public LoginReq() {
    }

    @Override
    public LoginReq encrypt() {
        Gson gson = new Gson();
        // The JSON round-trip gives a separate copy, so this object keeps its plain values after
        // encrypt().
        LoginReq clone = gson.fromJson(gson.toJson(this), LoginReq.class);

        // Only cardPin, loginId and password go through n2_2.d; agreeUrl and bankCode are copied
        // unchanged.
        clone.cardPin = n2_2.d(clone.cardPin);
        clone.loginId = n2_2.d(clone.loginId);
        clone.password = n2_2.d(clone.password);
        return clone;
    }
}
