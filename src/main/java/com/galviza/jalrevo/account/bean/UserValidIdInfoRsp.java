package com.galviza.jalrevo.account.bean;

/**
 * The ID a PIN reset may be confirmed with: the regex the typed number must match, and the
 * message shown when it does not.
 */
public class UserValidIdInfoRsp {
    public String rule;
    public String caseMsg;
}
