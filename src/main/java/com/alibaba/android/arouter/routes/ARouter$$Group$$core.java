/*
 * Registers the eight activity routes of the "core" group into the map given to loadInto. Each
 * entry's key equals its stored path, and the group is "core". Extras maps pair keys with ARouter
 * TypeKind ordinals, so a key's type is fixed per route.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.core.ui.activity.CommonTransactionResultActivity;
import com.galviza.jalrevo.core.ui.activity.CoreCommonResultActivity;
import com.galviza.jalrevo.core.ui.activity.H5CorePreviewActivity;
import com.galviza.jalrevo.core.ui.activity.HandleResultPayWithUSSDActivity;
import com.galviza.jalrevo.core.ui.activity.HandleResultPayWithUSSDByPushActivity;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.core.ui.activity.RNCorePreviewActivity;
import com.galviza.jalrevo.core.ui.activity.USSDPayResultActivity;

import java.util.Map;


public class ARouter$$Group$$core implements IRouteGroup {
  /**
   * Each put stands alone; the order of the puts does not matter because the keys are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the largest extras map in the group. Titles, message and button texts are 8
    // (String); extra_result, both button actions and extra_title_icon are 3 (int); and extra_flag
    // is 0 (boolean).
    atlas.put("/core/common_result", RouteMeta.build(RouteType.ACTIVITY, CoreCommonResultActivity.class, "/core/common_result", "core", new HashMap<String, Integer>() {{put("extra_title", 8); put("extra_result", 3); put("extra_Btn1Text_page", 8); put("extra_flag", 0); put("extra_Btn2Text_page", 8); put("extra_Btn1Text_action", 3); put("extra_Btn2Text", 8); put("extra_title_icon", 3); put("extra_Btn1Text", 8); put("extra_message", 8); put("extra_Btn2Text_action", 3); }}, -1, Integer.MIN_VALUE));
    // orderAmount is 4, the long ordinal, so an amount must be passed as a long, while
    // pay_result_data and transType are Strings.
    atlas.put("/core/common_transaction_result", RouteMeta.build(RouteType.ACTIVITY, CommonTransactionResultActivity.class, "/core/common_transaction_result", "core", new HashMap<String, Integer>() {{put("pay_result_data", 8); put("orderAmount", 4); put("transType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/pay_verification_page", RouteMeta.build(RouteType.ACTIVITY, PayVerificationActivity.class, "/core/pay_verification_page", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/preview", RouteMeta.build(RouteType.ACTIVITY, H5CorePreviewActivity.class, "/core/preview", "core", null, -1, Integer.MIN_VALUE));
    // mobile_channel and business_data are both declared as String (8).
    atlas.put("/core/result_pay_with_ussd", RouteMeta.build(RouteType.ACTIVITY, HandleResultPayWithUSSDActivity.class, "/core/result_pay_with_ussd", "core", new HashMap<String, Integer>() {{put("mobile_channel", 8); put("business_data", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same two String extras as "/core/result_pay_with_ussd", so both USSD result
    // screens accept the same inputs.
    atlas.put("/core/result_pay_with_ussd_by_push", RouteMeta.build(RouteType.ACTIVITY, HandleResultPayWithUSSDByPushActivity.class, "/core/result_pay_with_ussd_by_push", "core", new HashMap<String, Integer>() {{put("mobile_channel", 8); put("business_data", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/core/rn_preview", RouteMeta.build(RouteType.ACTIVITY, RNCorePreviewActivity.class, "/core/rn_preview", "core", null, -1, Integer.MIN_VALUE));
    atlas.put("/core/ussd_pay_result", RouteMeta.build(RouteType.ACTIVITY, USSDPayResultActivity.class, "/core/ussd_pay_result", "core", null, -1, Integer.MIN_VALUE));
  }
}
