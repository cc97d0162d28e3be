/*
 * Carries a token with the first, middle and last name to verify.
 */
package com.galviza.jalrevo.account.bean.req;

public class VerifyRealNameReq {
    public String token;
    public String firstName;
    public String middleName;
    public String lastName;
}
