package com.galviza.jalrevo.account.bean.rsp;

/**
 * Answer of one security verification step: the token when verification is complete, otherwise
 * the next step's methods or an error, whether the user may retry, and where to go instead.
 */
public class CheckSecurityVerifyMethodRsp {
    public String verifyToken;
    public SecurityVerifyMethodRsp nextStep;
    public String errorMsg;
    public boolean retryFlag;
    public String jumpUrl;
}
