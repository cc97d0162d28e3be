package com.galviza.jalrevo.account.bean.rsp;

/**
 * Answer of the KYC pre-check and of submitting extra user information: which verification steps
 * still follow (the phone pre-check's fields, which the identity steps read from it), where the app
 * goes next, and the texts of the pop-ups and of the result screen.
 */
public class AddUserExtraActionRsp extends PreCheckPhoneRsp {
    public String jumpUrl;
    public String popUpTitle;
    public String popUpBody;

    public String submitPopUpTitle;
    public String submitPopUpBody;
    public String successButtonName;
    public String successButtonUrl;
}
