/*
 * Holds a flowCode and a phone number, with string constants for the flow codes. The codes cover
 * PIN, password and phone changes or resets before and after login, threshold change, teenager
 * account application, no-pay setting, KEKE vehicle auth and viewing BVN/NIN KYC data.
 */
package com.galviza.jalrevo.account.bean.req;

/**
 * Each value is an exact, case-sensitive string, for example UNLOGIN_RESET_PIN is
 * "unLoginResetPin" while TEENAGER_AUTH_APPLY is "unloginTeenagerAuthApply", so values cannot be
 * derived from constant names.
 */
public class SecurityVerifyMethodReq {
    /**
     * Reset Pin
     */
    public static final String LOGIN_RESET_PIN = "resetPin";
    /**
     * Reset Password
     */
    public static final String LOGIN_RESET_PASSWORD = "resetPassword";
    /**
     * 修改手机号
     */
    public static final String LOGIN_CHANGE_PHONE = "modifyPhone";
    /**
     * 修改Pin
     */
    public static final String LOGIN_CHANGE_PIN = "modifyPin";
    /**
     * 修改Password
     */
    public static final String LOGIN_CHANGE_PASSWORD = "modifyPassword";
    /**
     * 修改阈值
     */
    public static final String MODIFY_THRESHOLD = "modifyThreshold";

    /**
     * 登录前的Reset Pin
     */
    public static final String UNLOGIN_RESET_PIN = "unLoginResetPin";

    /**
     * 登录前的Reset Password
     */
    public static final String UNLOGIN_RESET_PASSWORD = "unLoginResetPassword";

    /**
     * 切换手机号 登入前
     */
    public static final String UNLOGIN_CHANGE_PHONE = "unLoginModifyPhone";

    /**
     * 申请少年账号
     */
    public static final String TEENAGER_AUTH_APPLY = "unloginTeenagerAuthApply";

    /**
     * set no pay
     */
    public static final String SET_NOPAY = "setNoPay";

    /**
     * KEKE车辆认证
     */
    public static final String FLOW_CODE_KK_CAR_AUTH = "KEKE_AUTH";

    /**
     * 用户查看BVN/NIN kyc 验证
     */
    public static final String SHOW_BVN_NIN_CODE = "queryKycInfo";

    /**
     * FlowCode值
     */
    public String flowCode;
    /**
     * 手机号
     */
    public String phone;
}
