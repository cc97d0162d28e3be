/*
 * Registers the "account" route group with ARouter by filling a caller-supplied table from route
 * path to RouteMeta. A single method, loadInto, writes 42 entries: 41 screens of type ACTIVITY and
 * one PROVIDER service. Many routes first build a small map from extra name to an integer code,
 * then pass it to RouteMeta.build so the library knows which extras the target declares. The class
 * keeps no state of its own, so each call rebuilds the same entries and puts them into whatever
 * map it receives.
 */
package com.alibaba.android.arouter.routes;


import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.account.ui.activity.WelcomeActivity;
import com.galviza.jalrevo.account.ui.activity.SecurityQuestionActivity;
import com.galviza.jalrevo.account.ui.activity.ContactCustomerServiceActivity;
import com.galviza.jalrevo.account.export.AccountModuleImpl;
import com.galviza.jalrevo.account.kotlin.ui.activity.ResetPinVerificationActivity;
import com.galviza.jalrevo.account.kotlin.ui.activity.SelectResetPinVerifyTypeActivity;
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity;
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoEntryActivity;
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoResultActivity;
import com.galviza.jalrevo.account.ui.activity.AskApplyBalanceActivity;
import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity;
import com.galviza.jalrevo.account.ui.activity.AuthenticationOtpActivity;
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity;
import com.galviza.jalrevo.account.ui.activity.EditUserNameActivity;
import com.galviza.jalrevo.account.ui.activity.EnableCashBoxAutoSaveActivity;
import com.galviza.jalrevo.account.ui.activity.GuardianApproveActivity;
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity;
import com.galviza.jalrevo.account.ui.activity.LogInActivity;
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUp3Activity;
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3EntryActivity;
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3V2Activity;
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity;
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3PendingActivity;
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity;
import com.galviza.jalrevo.account.ui.activity.PrivacyAccountNoSettingsActivity;
import com.galviza.jalrevo.account.ui.activity.ResetPinActivity;
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity;
import com.galviza.jalrevo.account.ui.activity.SetNewPswActivity;
import com.galviza.jalrevo.account.ui.activity.SetPatternPinActivity;
import com.galviza.jalrevo.account.ui.activity.SetSafeLockPinActivity;
import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity;
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity;
import com.galviza.jalrevo.account.ui.activity.SignUpActivity;
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity;
import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity;
import com.galviza.jalrevo.account.ui.activity.VerifyAccountFaceActivity;
import com.galviza.jalrevo.account.ui.activity.VerifyAccountHistoryActivity;
import com.galviza.jalrevo.account.ui.activity.VerifyRealNameActivity;
import com.galviza.jalrevo.account.ui.activity.VerifyRealNameResultActivity;
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaManageActivity;
import com.galviza.jalrevo.device.ui.activity.DeviceDetail2Activity;
import com.galviza.jalrevo.device.ui.activity.DeviceListActivity;

import java.util.AbstractMap;
import java.util.Map;


/**
 * Implements IRouteGroup, so the router can load this group's routes only when it needs them.
 * Every route registered here passes "account" as its group name.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Puts one entry per route into atlas, keyed by the path callers navigate with. Because Map.put
   * replaces any earlier value, calling this twice on the same map leaves 42 entries, not 84. Any
   * entry atlas already holds under one of these paths is overwritten. The last two arguments to
   * RouteMeta.build are -1 and Integer.MIN_VALUE on every route, so routes differ only in type,
   * target class, path and extras.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route with extras gets a fresh HashMap, so keys from one route never leak into the
    // next. The raw AbstractMap type turns off compile-time checking of keys and values. Every put
    // in this method supplies a String key and an int that boxes to Integer, matching the
    // HashMap<String, Integer> actually created.
    AbstractMap authenticationOtpParams = new HashMap<String, Integer>();
    // The integer is the extra's declared type code for ARouter, not a default value. Both keys
    // here share the code 3, so they are declared with the same type.
    authenticationOtpParams.put("business_type", 3); authenticationOtpParams.put("scene", 3);
    // The atlas key keeps its capital letters, but the path stored inside RouteMeta is all lower
    // case. String keys are case sensitive, so a get on this map matches only
    // "/account/AuthenticationOtp", not the lower-case form.
    atlas.put("/account/AuthenticationOtp", RouteMeta.build(RouteType.ACTIVITY, AuthenticationOtpActivity.class, "/account/authenticationotp", "account", authenticationOtpParams, -1, Integer.MIN_VALUE));
    AbstractMap addGuardianParams = new HashMap<String, Integer>();
    // The map holds four extras, and three of them share the code 8. HashMap keeps no insertion
    // order, so the order of these puts has no effect.
    addGuardianParams.put("extra_title", 8); addGuardianParams.put("_token", 8); addGuardianParams.put("extra_type", 3); addGuardianParams.put("extra_message", 8);
    atlas.put("/account/addGuardian", RouteMeta.build(RouteType.ACTIVITY, AddGuardianActivity.class, "/account/addguardian", "account", addGuardianParams, -1, Integer.MIN_VALUE));
    AbstractMap addExtraParams = new HashMap<String, Integer>();
    // Codes belong to a route, not to a key name. "scene" has code 3 for AuthenticationOtp but 8
    // here, so the same extra name can carry a different type on different screens.
    addExtraParams.put("showDialog", 8); addExtraParams.put("scene", 8);
    atlas.put("/account/add_extra", RouteMeta.build(RouteType.ACTIVITY, AddUserExtraInfoEntryActivity.class, "/account/add_extra", "account", addExtraParams, -1, Integer.MIN_VALUE));
    // Routes that declare no extras pass null instead of an empty map. The same pattern appears on
    // every put in this method that has no params variable.
    atlas.put("/account/add_extra_result", RouteMeta.build(RouteType.ACTIVITY, AddUserExtraInfoResultActivity.class, "/account/add_extra_result", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap askApplyParams = new HashMap<String, Integer>();
    // extra_show_result_dialog is the only key in this map whose code differs from the other
    // three.
    askApplyParams.put("extra_data_2", 8); askApplyParams.put("extra_show_result_dialog", 0); askApplyParams.put("extra_data_1", 8); askApplyParams.put("extra_data", 8);
    atlas.put("/account/ask_apply_for_balance", RouteMeta.build(RouteType.ACTIVITY, AskApplyBalanceActivity.class, "/account/ask_apply_for_balance", "account", askApplyParams, -1, Integer.MIN_VALUE));
    AbstractMap authenticationParams = new HashMap<String, Integer>();
    // This map mixes three codes: 3 for the two mode and type keys, 0 for the two flags, and 8 for
    // orderId.
    authenticationParams.put("extra_mode", 3); authenticationParams.put("need_pin", 0); authenticationParams.put("_encrypt", 0); authenticationParams.put("orderId", 8); authenticationParams.put("extra_type", 3);
    atlas.put("/account/authentication", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/account/authentication", "account", authenticationParams, -1, Integer.MIN_VALUE));
    AbstractMap changeMobileParams = new HashMap<String, Integer>();
    // "_security_flow_info" gets code 10 here. It gets the same code in every other route that
    // declares it: reset_pin_verify, resetpin, select_reset_pin_verify_type, setnewpin,
    // verify_account_face and verify_account_history.
    changeMobileParams.put("oldNumber", 8); changeMobileParams.put("_token", 8); changeMobileParams.put("_security_flow_info", 10); changeMobileParams.put("skipSecurity", 0);
    atlas.put("/account/changeMobile", RouteMeta.build(RouteType.ACTIVITY, ChangeMobileActivity.class, "/account/changemobile", "account", changeMobileParams, -1, Integer.MIN_VALUE));
    AbstractMap deviceDetailParams = new HashMap<String, Integer>();
    // The detail screen declares seven extras. Only isCurrent has code 0, and the other six share
    // code 8.
    deviceDetailParams.put("isCurrent", 0); deviceDetailParams.put("name", 8); deviceDetailParams.put("imei", 8); deviceDetailParams.put("deviceModel", 8); deviceDetailParams.put("time", 8); deviceDetailParams.put("type", 8); deviceDetailParams.put("memberId", 8);
    // The target classes for both device routes live in a device package, yet they are still
    // registered under the "account" group and the "/account/" prefix. The group comes from the
    // string argument, not from the class's package.
    atlas.put("/account/device/detail", RouteMeta.build(RouteType.ACTIVITY, DeviceDetail2Activity.class, "/account/device/detail", "account", deviceDetailParams, -1, Integer.MIN_VALUE));
    atlas.put("/account/device/list", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/account/device/list", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/edit_name", RouteMeta.build(RouteType.ACTIVITY, EditUserNameActivity.class, "/account/edit_name", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/enableAutoSave", RouteMeta.build(RouteType.ACTIVITY, EnableCashBoxAutoSaveActivity.class, "/account/enableautosave", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/guardianApprove", RouteMeta.build(RouteType.ACTIVITY, GuardianApproveActivity.class, "/account/guardianapprove", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/identity_verification", RouteMeta.build(RouteType.ACTIVITY, IdentityVerificationActivity.class, "/account/identity_verification", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap loginParams = new HashMap<String, Integer>();
    // At nine keys, the login map is the second largest in this method. One key is the literal
    // "android.intent.extra.TEXT", the value of Android's standard Intent.EXTRA_TEXT, so extras
    // sent under that standard name are declared for this screen. extra_flag is the only key here
    // with code 0.
    loginParams.put("_number", 8); loginParams.put("extra_note", 8); loginParams.put("extra_data", 8); loginParams.put("core_extra_bank_account_data", 8); loginParams.put("extra_flag", 0); loginParams.put("android.intent.extra.TEXT", 8); loginParams.put("_input_number", 8); loginParams.put("extra_type", 8); loginParams.put("source", 8);
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, LogInActivity.class, "/account/login", "account", loginParams, -1, Integer.MIN_VALUE));
    atlas.put("/account/jalrevoLevel", RouteMeta.build(RouteType.ACTIVITY, JalreVoLevelV2Activity.class, "/account/palmpaylevel", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/pin_safe_verification", RouteMeta.build(RouteType.ACTIVITY, PinSafeWithPatternActivity.class, "/account/pin_safe_verification", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/privacy_account_no_settings", RouteMeta.build(RouteType.ACTIVITY, PrivacyAccountNoSettingsActivity.class, "/account/privacy_account_no_settings", "account", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry. AccountModuleImpl is registered as a service that callers
    // look up by path, not a screen that is started, and it declares no extras.
    atlas.put("/account/provier", RouteMeta.build(RouteType.PROVIDER, AccountModuleImpl.class, "/account/provier", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap resetPinVerifyParams = new HashMap<String, Integer>();
    // The three extra_data keys and extra_type share code 8, while _security_flow_info keeps its
    // code 10.
    resetPinVerifyParams.put("extra_data_2", 8); resetPinVerifyParams.put("extra_data", 8); resetPinVerifyParams.put("extra_data_1", 8); resetPinVerifyParams.put("extra_type", 8); resetPinVerifyParams.put("_security_flow_info", 10);
    atlas.put("/account/reset_pin_verify", RouteMeta.build(RouteType.ACTIVITY, ResetPinVerificationActivity.class, "/account/reset_pin_verify", "account", resetPinVerifyParams, -1, Integer.MIN_VALUE));
    AbstractMap resetPinParams = new HashMap<String, Integer>();
    resetPinParams.put("extra_data", 8); resetPinParams.put("extra_title", 8); resetPinParams.put("_security_flow_info", 10);
    atlas.put("/account/resetpin", RouteMeta.build(RouteType.ACTIVITY, ResetPinActivity.class, "/account/resetpin", "account", resetPinParams, -1, Integer.MIN_VALUE));
    AbstractMap selectResetPinParams = new HashMap<String, Integer>();
    selectResetPinParams.put("extra_data_2", 8); selectResetPinParams.put("extra_data_1", 8); selectResetPinParams.put("_security_flow_info", 10);
    atlas.put("/account/select_reset_pin_verify_type", RouteMeta.build(RouteType.ACTIVITY, SelectResetPinVerifyTypeActivity.class, "/account/select_reset_pin_verify_type", "account", selectResetPinParams, -1, Integer.MIN_VALUE));
    AbstractMap setUserPhotoParams = new HashMap<String, Integer>();
    // Eight extras are declared for the photo screen. Six are code-0 flags, and only extra_token
    // and photoType use code 8. "extra_mode" has code 0 here but 3 on the authentication route.
    setUserPhotoParams.put("extra_mode", 0); setUserPhotoParams.put("takePhotoOnly", 0); setUserPhotoParams.put("photoBig", 0); setUserPhotoParams.put("extra_token", 8); setUserPhotoParams.put("crop_photo", 0); setUserPhotoParams.put("photoType", 8); setUserPhotoParams.put("origin_photo", 0); setUserPhotoParams.put("private_photo", 0);
    atlas.put("/account/setUserPhoto", RouteMeta.build(RouteType.ACTIVITY, SetUserPhotoActivity.class, "/account/setuserphoto", "account", setUserPhotoParams, -1, Integer.MIN_VALUE));
    AbstractMap setNewPswParams = new HashMap<String, Integer>();
    // "mode" has code 3 on both this route and setnewpin, while the two token-style keys use 8.
    setNewPswParams.put("mode", 3); setNewPswParams.put("_security_token", 8); setNewPswParams.put("extra_data_2", 8);
    atlas.put("/account/set_new_psw", RouteMeta.build(RouteType.ACTIVITY, SetNewPswActivity.class, "/account/set_new_psw", "account", setNewPswParams, -1, Integer.MIN_VALUE));
    AbstractMap setPatternPinParams = new HashMap<String, Integer>();
    // IS_FORCE_SETTING_MODE is declared with code 0 here and again on set_touch_id. "jump_source"
    // has code 3 here but 8 on the upgrade route.
    setPatternPinParams.put("fromSignUp", 0); setPatternPinParams.put("IS_FORCE_SETTING_MODE", 0); setPatternPinParams.put("jump_source", 3);
    atlas.put("/account/set_pattern_pin", RouteMeta.build(RouteType.ACTIVITY, SetPatternPinActivity.class, "/account/set_pattern_pin", "account", setPatternPinParams, -1, Integer.MIN_VALUE));
    AbstractMap setTouchIdParams = new HashMap<String, Integer>();
    // A route with a single extra still gets its own map rather than sharing one with
    // set_pattern_pin.
    setTouchIdParams.put("IS_FORCE_SETTING_MODE", 0);
    atlas.put("/account/set_touch_id", RouteMeta.build(RouteType.ACTIVITY, SetTouchIdActivity.class, "/account/set_touch_id", "account", setTouchIdParams, -1, Integer.MIN_VALUE));
    AbstractMap setNewPinParams = new HashMap<String, Integer>();
    // With seven keys, this is the largest of the PIN and password maps. It is the only map that
    // declares old_pin and _temp_token.
    setNewPinParams.put("old_pin", 8); setNewPinParams.put("mode", 3); setNewPinParams.put("_security_token", 8); setNewPinParams.put("extra_data_2", 8); setNewPinParams.put("_token", 8); setNewPinParams.put("_security_flow_info", 10); setNewPinParams.put("_temp_token", 8);
    atlas.put("/account/setnewpin", RouteMeta.build(RouteType.ACTIVITY, SetNewPinV2Activity.class, "/account/setnewpin", "account", setNewPinParams, -1, Integer.MIN_VALUE));
    atlas.put("/account/settinglockpin", RouteMeta.build(RouteType.ACTIVITY, SetSafeLockPinActivity.class, "/account/settinglockpin", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap signUpSuccessParams = new HashMap<String, Integer>();
    signUpSuccessParams.put("extra_flag", 0);
    // The success screen declares only extra_flag with code 0, the same code extra_flag gets on
    // login, signup and upgrade_tier3.
    atlas.put("/account/sign_up_success", RouteMeta.build(RouteType.ACTIVITY, SignUpSuccessActivity.class, "/account/sign_up_success", "account", signUpSuccessParams, -1, Integer.MIN_VALUE));
    AbstractMap signUpParams = new HashMap<String, Integer>();
    // The sign-up map repeats most of the login keys with the same codes. It adds business_path
    // and _token, and it leaves out the bank, TEXT and type extras that login declares.
    signUpParams.put("_number", 8); signUpParams.put("extra_note", 8); signUpParams.put("extra_data", 8); signUpParams.put("extra_flag", 0); signUpParams.put("_input_number", 8); signUpParams.put("business_path", 8); signUpParams.put("_token", 8); signUpParams.put("source", 8);
    atlas.put("/account/signup", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/account/signup", "account", signUpParams, -1, Integer.MIN_VALUE));
    atlas.put("/account/tier3_quota", RouteMeta.build(RouteType.ACTIVITY, Tier3QuotaManageActivity.class, "/account/tier3_quota", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap upgradeParams = new HashMap<String, Integer>();
    // With eleven keys, the upgrade map is the largest in this method. Two flags use code 0, and
    // the rest use 8.
    upgradeParams.put("extra_data_2", 8); upgradeParams.put("jump_url", 8); upgradeParams.put("extra_show_result_dialog", 0); upgradeParams.put("extra_data_1", 8); upgradeParams.put("jump_source", 8); upgradeParams.put("businessType", 8); upgradeParams.put("type", 8); upgradeParams.put("ext_business_data", 8); upgradeParams.put("real_name_auth", 0); upgradeParams.put("extCheckXds", 8); upgradeParams.put("both", 8);
    atlas.put("/account/upgrade", RouteMeta.build(RouteType.ACTIVITY, JalreVoLevelUp3Activity.class, "/account/upgrade", "account", upgradeParams, -1, Integer.MIN_VALUE));
    AbstractMap upgradeTier3Params = new HashMap<String, Integer>();
    // In this map, extra_data has code 10 and extra_data_1 has code 9, although both keys use 8 on
    // other routes. This is the only place in the method where code 9 appears. The two NIN image
    // flags and extra_flag use code 0.
    upgradeTier3Params.put("extra_id", 8); upgradeTier3Params.put("orderNo", 8); upgradeTier3Params.put("extra_data", 10); upgradeTier3Params.put("extra_data_1", 9); upgradeTier3Params.put("extra_flag", 0); upgradeTier3Params.put("_need_nin_image", 0); upgradeTier3Params.put("_skip_nin_image", 0);
    atlas.put("/account/upgrade_tier3", RouteMeta.build(RouteType.ACTIVITY, JalreVoLevelUpTier3V2Activity.class, "/account/upgrade_tier3", "account", upgradeTier3Params, -1, Integer.MIN_VALUE));
    // The export entry and the tier-3 route above point to different activity classes. The export
    // entry declares no extras, so its RouteMeta carries null params.
    atlas.put("/account/upgrade_tier3_export", RouteMeta.build(RouteType.ACTIVITY, JalreVoLevelUpTier3EntryActivity.class, "/account/upgrade_tier3_export", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap upgradeTier3ResultParams = new HashMap<String, Integer>();
    upgradeTier3ResultParams.put("extra_data_2", 8); upgradeTier3ResultParams.put("extra_data", 8); upgradeTier3ResultParams.put("extra_data_1", 8);
    atlas.put("/account/upgrade_tier3_result", RouteMeta.build(RouteType.ACTIVITY, JalreVoTier3PendingActivity.class, "/account/upgrade_tier3_result", "account", upgradeTier3ResultParams, -1, Integer.MIN_VALUE));
    atlas.put("/account/verifyAccount", RouteMeta.build(RouteType.ACTIVITY, VerifyAccountActivity.class, "/account/verifyaccount", "account", null, -1, Integer.MIN_VALUE));
    AbstractMap verifyAccountFaceParams = new HashMap<String, Integer>();
    // The face and history verification routes each declare only _security_flow_info. They build
    // separate one-entry maps holding the same code.
    verifyAccountFaceParams.put("_security_flow_info", 10);
    atlas.put("/account/verify_account_face", RouteMeta.build(RouteType.ACTIVITY, VerifyAccountFaceActivity.class, "/account/verify_account_face", "account", verifyAccountFaceParams, -1, Integer.MIN_VALUE));
    AbstractMap verifyAccountHistoryParams = new HashMap<String, Integer>();
    verifyAccountHistoryParams.put("_security_flow_info", 10);
    atlas.put("/account/verify_account_history", RouteMeta.build(RouteType.ACTIVITY, VerifyAccountHistoryActivity.class, "/account/verify_account_history", "account", verifyAccountHistoryParams, -1, Integer.MIN_VALUE));
    AbstractMap verifyRealNameParams = new HashMap<String, Integer>();
    verifyRealNameParams.put("extra_data", 8); verifyRealNameParams.put("extra_type", 3);
    atlas.put("/account/verify_real_name", RouteMeta.build(RouteType.ACTIVITY, VerifyRealNameActivity.class, "/account/verify_real_name", "account", verifyRealNameParams, -1, Integer.MIN_VALUE));
    AbstractMap verifyRealNameResultParams = new HashMap<String, Integer>();
    // extra_result and extra_type share code 3, and extra_message uses 8. extra_message is also
    // declared with code 8 on addGuardian.
    verifyRealNameResultParams.put("extra_result", 3); verifyRealNameResultParams.put("extra_type", 3); verifyRealNameResultParams.put("extra_message", 8);
    atlas.put("/account/verify_real_name_result", RouteMeta.build(RouteType.ACTIVITY, VerifyRealNameResultActivity.class, "/account/verify_real_name_result", "account", verifyRealNameResultParams, -1, Integer.MIN_VALUE));
    // The last three routes are not in the alphabetical order the earlier keys mostly follow.
    // Lookups go through the map, so the order of these puts has no effect.
    atlas.put("/account/contact_customer_service", RouteMeta.build(RouteType.ACTIVITY, ContactCustomerServiceActivity.class, "/account/contact_customer_service", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/security_question", RouteMeta.build(RouteType.ACTIVITY, SecurityQuestionActivity.class, "/account/security_question", "account", null, -1, Integer.MIN_VALUE));
    // The welcome screen is the final entry. Like the two routes before it, it is a plain ACTIVITY
    // with no declared extras.
    atlas.put("/account/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/account/welcome", "account", null, -1, Integer.MIN_VALUE));
  }
}
