package com.galviza.jalrevo.account.bean.rsp;

import com.galviza.jalrevo.core.bean.MemberInfo;

/**
 * Answer of the pre-sign-up: the session token and member when the account is made at once,
 * otherwise the temporary token the identity verification goes on with.
 */
public class PreSignUpRsp {
    public String token;
    public String temporaryToken;
    public MemberInfo memberInfo;
    public String memberId;
    /** True when the privacy agreement still has to be signed. */
    public boolean needSignAgreement;
}
