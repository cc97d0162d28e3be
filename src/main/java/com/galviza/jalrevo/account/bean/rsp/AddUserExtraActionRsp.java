package com.galviza.jalrevo.account.bean.rsp;

/**
 * Answer of submitting extra user information: which of the industry and address steps still
 * follow, where the app goes next, and the texts of the pop-ups and of the result screen.
 */
public class AddUserExtraActionRsp {
    public boolean needIndustry;
    public boolean needAddress;

    public String jumpUrl;
    public String popUpTitle;
    public String popUpBody;

    public String submitPopUpTitle;
    public String submitPopUpBody;
    public String successButtonName;
    public String successButtonUrl;
}
