/*
 * Carries a mobile number, name parts, nickname and SMS token for a profile change.
 */
package com.galviza.jalrevo.account.bean.req;

public class ChangeUserInfoReq {

    public String mobileNo;
    public String lastName;
    public String middleName;
    public String firstName;
    public String nickName;
    public String smsToken;
}
