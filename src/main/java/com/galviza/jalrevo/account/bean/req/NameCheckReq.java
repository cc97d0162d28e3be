/*
 * Carries the first, middle and last name parts to be checked.
 */
package com.galviza.jalrevo.account.bean.req;

public class NameCheckReq {

    //名
    public String firstname;
    //中间名
    public String middleName;
    //姓
    public String lastname;

}
