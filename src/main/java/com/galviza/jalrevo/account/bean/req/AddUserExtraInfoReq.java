/*
 * Adds verification type and number, face token, name parts, birthday, gender, campaign content
 * and scene to the inherited address and KYC fields.
 */
package com.galviza.jalrevo.account.bean.req;

public class AddUserExtraInfoReq extends BaseUserInfoReq {

    public Integer verifyType;
    public String verifyNum;
    public String firstName;
    public String lastName;
    public String faceToken;
    public String middleName;
    public String birthday;

    public String gender;

    public String campaignContent;

    public String scene;

}
