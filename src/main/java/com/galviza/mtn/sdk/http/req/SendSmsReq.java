/*
 * SMS request body with bank code, token, PIN, login id and account number. encrypt returns a copy
 * in which three of these fields are encrypted.
 */
package com.galviza.mtn.sdk.http.req;

import androidx.datastore.preferences.protobuf.UiHelpers;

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
        // The Gson round trip yields a new object, so this instance keeps its plain values.
        SendSmsReq clone = gson.fromJson(gson.toJson(this), SendSmsReq.class);

        // Only accountNo, loginId and pin go through UiHelpers.encryptField; bankCode and token pass as they are.
        clone.accountNo = UiHelpers.encryptField(clone.accountNo);
        clone.loginId = UiHelpers.encryptField(clone.loginId);
        clone.pin = UiHelpers.encryptField(clone.pin);
        return clone;
    }
}
