/*
 * Carries two boolean flags and a security verify token in public fields.
 */
package com.galviza.jalrevo.account.bean.rsp;

public class VerifyAccountHistoryRsp {

    public boolean endFlag;

    public boolean result;

    public String securityVerifyToken;
}
