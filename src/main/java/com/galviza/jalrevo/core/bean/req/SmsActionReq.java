/*
 * Request for sending or checking a verification code: phone or email, code length, channel and
 * business type, with constants naming the allowed type and channel values. getSecurityEmail gives
 * a masked form of the email without touching the stored field.
 */
package com.galviza.jalrevo.core.bean.req;

import app.util.AppCommonUtils;

import android.text.TextUtils;

import com.galviza.jalrevo.util.RegexUtils;

public class SmsActionReq {
    /**
     * 无密码情况下提现发送
     */
    public static final int SMS_TYPE_RESET_PIN = 1;
    /**
     * 登录发验证码
     */
    public static final int SMS_TYPE_LOGIN = 2;

    /**
     * 登录时风控验证（校验OTP）
     */
    public static final int SMS_TYPE_LOGIN_VERIFY_RISK_CONTROL_SMS = 13;

    /**
     * 修改手机号请求验证码
     */
    public static final int SMS_TYPE_CHANGE_MOBILE = 3;
    /**
     * 发送类型：注册
     */
    public static final int SMS_TYPE_SIGN_UP = 4;

    /**
     * 任天卡绑定手机号发送验证码
     */
    public static final int SMS_TYPE_OK_CARD_VERIFY = 15;

    /**
     * 发送渠道类型：SMS(短信)
     */
    public static final int SEND_TYPE_SMS = 0;
    /**
     * 发送渠道类型：VOICE(语音)
     */
    public static final int SEND_TYPE_VOICE = 1;
    /**
     * 发送渠道类型：WHATSAPPP
     */
    public static final int SEND_TYPE_WHATSAPP = 2;
    /**
     * （发送验证码）邮箱
     */
    public static final int SEND_TYPE_EMAIL = 3;
    /**
     * SEND_TYPE_* values run 0 to 4 and are a separate set from the SMS_TYPE_* business codes.
     */
    public static final int SEND_TYPE_USSD = 4;

    public static final int SEND_HISTORY_DEL = 24;

    /**
     * 手机号
     */
    public String phoneNo;
    /**
     * 短信证码数
     */
    public int codeCount = 6;

    public int voiceSms;

    public String email;

    public String smsCode;

    /**
     * 验证码类型
     */
    public int businessType;

    public String getSecurityEmail() {
        // A null or empty email is returned as it is, so the mask helper never sees it.
        if (TextUtils.isEmpty(this.email)) {
            return this.email;
        }
        // An address that is already masked is returned unchanged, so it is not masked a second
        // time.
        if (RegexUtils.isEmailMasked(this.email)) {
            return this.email;
        }
        // Only an unmasked, non-empty address reaches AppCommonUtils.maskEmail, and its result is
        // returned while email keeps the plain value.
        return AppCommonUtils.maskEmail(this.email);
    }
}
