package com.galviza.jalrevo.account.bean.rsp;

import java.util.List;

/**
 * Answer of the phone pre-check that starts sign-up and log-in: which verification steps the
 * number still needs (name, face, OTP, address, industry), the ways it may verify, and what the
 * server already knows of the holder.
 */
public class PreCheckPhoneRsp {

    public String phone;
    public String email;
    public String firstName;
    public String middleName;
    public String lastName;
    public String birthday;
    public String gender;
    public boolean hasPin;
    /** True when the number already belongs to a member; false asks to sign up first. */
    public boolean memberUser;
    /** "0" when the member's account is frozen. */
    public String memberStatus;
    /** Shown when a frozen member can unfreeze the account alone. */
    public String selfUnfreezeMsg;
    public String headPortrait;
    /** True when the number may not sign up. */
    public boolean blacklist;
    /** Sign-up token the MTN number check returned. */
    public String mtnToken;
    /** Warning about an unusual number, shown before sign-up continues. */
    public String phoneVerifyTip;
    public boolean hasBvn;
    public boolean hasNin;

    public boolean needNameVerify;
    public boolean needExtraInfo;
    public boolean supplement;
    public boolean needOtp;
    public boolean sendOtpResult;
    public boolean needFace;
    public boolean canSkipFace;
    public boolean needFaceAuthen;
    public boolean needFaceAfterVerifyNumber;
    public Integer faceScene;
    public boolean needAddress;
    public boolean canSkipAddress;
    public boolean needIndustry;
    public boolean canSkipIndustry;

    public List<IdentityVerificationItem> nameVerifyMethods;
    public List<SecurityVerifyMethod> verifyMethodList;

    public String idBonusTitle;
    public String detainmentPhoto;

    public boolean isNeedNameVerify() {
        return needNameVerify;
    }

    public boolean isNeedExtraInfo() {
        return needExtraInfo;
    }

    /** More than one way to verify this log-in is offered. */
    public boolean isSupportMultiVerifyMethods() {
        return verifyMethodList != null && verifyMethodList.size() > 1;
    }

    /** The log-in password is one of the offered ways to verify. */
    public boolean checkVerifyWithPsw() {
        if (verifyMethodList == null) {
            return false;
        }
        for (SecurityVerifyMethod method : verifyMethodList) {
            if (method != null && method.verifyMethod == SecurityVerifyMethod.METHOD_PSW) {
                return true;
            }
        }
        return false;
    }
}
