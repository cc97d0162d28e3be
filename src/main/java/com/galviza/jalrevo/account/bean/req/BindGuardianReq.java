/*
 * Holds the guardian's phone, the relationship type code and an auth token.
 */
package com.galviza.jalrevo.account.bean.req;

public class BindGuardianReq {

    //监护人手机号
    public String guardianPhone;
    //监护人关系
    public int relationType;
    public String authToken;

}
