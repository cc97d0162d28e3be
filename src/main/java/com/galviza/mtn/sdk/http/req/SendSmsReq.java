package com.galviza.mtn.sdk.http.req;

import androidx.datastore.preferences.protobuf.n2_2;

import com.google.gson.Gson;

import crypto.AgreementNavigator;

public class SendSmsReq implements AgreementNavigator<SendSmsReq> {
    public String bankCode;
    public String token;
    public String pin;
    public String loginId;
    public String accountNo;

    @Override
    public SendSmsReq encrypt() {
        Gson gson = new Gson();
        // The JSON round-trip gives a separate copy, so this object's fields stay unchanged.
        SendSmsReq clone = gson.fromJson(gson.toJson(this), SendSmsReq.class);

        // Only accountNo, loginId and pin go through n2_2.d; bankCode and token pass as they are.
        clone.accountNo = n2_2.d(clone.accountNo);
        clone.loginId = n2_2.d(clone.loginId);
        clone.pin = n2_2.d(clone.pin);
        return clone;
    }
}
