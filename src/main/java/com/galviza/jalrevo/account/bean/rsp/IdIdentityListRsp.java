package com.galviza.jalrevo.account.bean.rsp;

/**
 * A kind of ID a tier 3 application may use: its type and name, and the regex a number of that
 * kind must match, with the message shown when it does not, and the most characters such a number
 * has.
 */
public class IdIdentityListRsp {
    public String certificatesType;
    public String certificatesName;
    public String rule;
    public String errorMsg;
    public int maxLength;
}
