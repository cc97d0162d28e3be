package com.galviza.jalrevo.account.bean;

import com.galviza.jalrevo.core.bean.MemberInfo;

/**
 * Answer of sign-up and log-in: the session token and member, where the app goes next, whether
 * this device must be secured, and, for a teen account, what the guardian step needs.
 */
public class SignUpRsp {

    public String token;
    public String memberId;
    /** The PIN the log-in answer carries; empty when the member still has to set one. */
    public String pin;
    public MemberInfo memberInfo;
    public boolean reportSignupSuccess;
    public int couponAreaType;
    /** 1 opens the sign-up success page after home is reached. */
    public int rewardAbLinkTo;

    public String jumpPath;
    public String jumpType;
    public String jumpParams;
    public String urlStep2;

    public int securityDevice;
    public String securityDeviceTitle;

    public boolean needAddGuardian;
    public String teenagerToken;
    public int teenagerNeedAuth;
    public String teenagerTitle;
    public String teenagerContent;

    public String getToken() {
        return token;
    }

    public String getMemberId() {
        return memberId;
    }

    public boolean isNeedAddGuardian() {
        return needAddGuardian;
    }
}
