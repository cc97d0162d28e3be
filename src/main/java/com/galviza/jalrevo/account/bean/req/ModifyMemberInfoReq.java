/*
 * Carries the first, middle and last name for a member info change.
 */
package com.galviza.jalrevo.account.bean.req;

public class ModifyMemberInfoReq {
    public String lastName;
    public String middleName;
    public String firstName;
}
