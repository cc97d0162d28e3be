/*
 * Login request body holding the agreement URL, card PIN, login id, bank code and password. Its
 * encrypt method returns an encrypted copy and leaves this instance as it is.
 */
package com.galviza.mtn.sdk.http.req;

import androidx.datastore.preferences.protobuf.UiHelpers;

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
        // The JSON round trip builds a separate object, so the caller's instance keeps its plain
        // values and only the clone is changed.
        LoginReq clone = gson.fromJson(gson.toJson(this), LoginReq.class);

        // Only cardPin, loginId and password go through UiHelpers.encryptField; agreeUrl and bankCode are copied
        // unchanged.
        clone.cardPin = UiHelpers.encryptField(clone.cardPin);
        clone.loginId = UiHelpers.encryptField(clone.loginId);
        clone.password = UiHelpers.encryptField(clone.password);
        return clone;
    }
}
