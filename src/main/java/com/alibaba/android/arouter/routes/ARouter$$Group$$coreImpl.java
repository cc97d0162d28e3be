/*
 * Registers the routes of the "coreimpl" group, mixing two FRAGMENT targets with ACTIVITY targets,
 * into the map passed to loadInto. RouteType tells the router what kind of destination each
 * RouteMeta names. Extras maps pair keys with ARouter TypeKind ordinals, and the same key can
 * carry a different type on different routes, so a caller must follow the map of the route it
 * targets. The last route builds its extras map as a named local instead of the double-brace form.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.core.ui.activity.UseMobileWalletActivity;
import com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity;
import com.galviza.jalrevo.core.ui.activity.AddNewBankAccountActivity;
import com.galviza.jalrevo.core.ui.activity.AddNewCardWithPaymentActivity;
import com.galviza.jalrevo.core.ui.activity.BindNewBankAccountActivity;
import com.galviza.jalrevo.core.ui.activity.CommonClaimRewardActivity;
import com.galviza.jalrevo.core.ui.activity.CoreCommentActivity;
import com.galviza.jalrevo.core.ui.activity.CoreReceiptShareActivity;
import com.galviza.jalrevo.core.ui.activity.CoreTransactionReceiptActivity;
import com.galviza.jalrevo.core.ui.activity.CoreUssdListActivity;
import com.galviza.jalrevo.core.ui.activity.ExpressageInfoActivity;
import com.galviza.jalrevo.core.ui.activity.InputCardPinActivity;
import com.galviza.jalrevo.core.ui.activity.PPRNActivity;
import com.galviza.jalrevo.core.ui.activity.PPRNDynamicModuleInstallActivity;
import com.galviza.jalrevo.core.ui.activity.RiskControlVerifyActivity;
import com.galviza.jalrevo.core.ui.activity.VerifyRealNameAlertActivity;
import com.galviza.jalrevo.core.ui.fragment.AddBankAccountFragment;
import com.galviza.jalrevo.core.ui.fragment.AddBankCardFragmentV2;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$coreImpl implements IRouteGroup {
  /**
   * Writes eighteen entries whose keys are all distinct, so no put replaces another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A FRAGMENT route with no declared extras.
    atlas.put("/coreImpl/add_account_fragment", RouteMeta.build(RouteType.FRAGMENT, AddBankAccountFragment.class, "/coreimpl/add_account_fragment", "coreimpl", null, -1, Integer.MIN_VALUE));
    // extra_data_1 is a String (8) here, as it is on the fragment route and on the mobile wallet
    // route.
    atlas.put("/coreImpl/add_new_bank_account", RouteMeta.build(RouteType.ACTIVITY, AddNewBankAccountActivity.class, "/coreimpl/add_new_bank_account", "coreimpl", new HashMap<String, Integer>() {{put("extra_data_1", 8); }}, -1, Integer.MIN_VALUE));
    // extra_type is an int (3); it has the same type on "/coreImpl/bind_new_bank_account" and
    // "/coreImpl/modify_real_name_alert".
    atlas.put("/coreImpl/add_new_card", RouteMeta.build(RouteType.ACTIVITY, AddBankCardAccountActivity.class, "/coreimpl/add_new_card", "coreimpl", new HashMap<String, Integer>() {{put("extra_type", 3); }}, -1, Integer.MIN_VALUE));
    // Six extras of four kinds: extra_data is Parcelable (10), extra_data_1 is String (8),
    // me_bind_bank_card and real_name_auth are boolean (0), and business_type and extra_entry_type
    // are long (4).
    atlas.put("/coreImpl/add_new_fragment", RouteMeta.build(RouteType.FRAGMENT, AddBankCardFragmentV2.class, "/coreimpl/add_new_fragment", "coreimpl", new HashMap<String, Integer>() {{put("extra_data", 10); put("extra_data_1", 8); put("me_bind_bank_card", 0); put("business_type", 4); put("extra_entry_type", 4); put("real_name_auth", 0); }}, -1, Integer.MIN_VALUE));
    // businessType is a String (8). It is a different key from business_type, which is long (4) on
    // the fragment route above.
    atlas.put("/coreImpl/bind_new_bank_account", RouteMeta.build(RouteType.ACTIVITY, BindNewBankAccountActivity.class, "/coreimpl/bind_new_bank_account", "coreimpl", new HashMap<String, Integer>() {{put("extra_data", 10); put("extra_type", 3); put("businessType", 8); put("real_name_auth", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/coreImpl/claim_reward", RouteMeta.build(RouteType.ACTIVITY, CommonClaimRewardActivity.class, "/coreimpl/claim_reward", "coreimpl", null, -1, Integer.MIN_VALUE));
    // Both orderNo and COMMENT_TYPE are Strings.
    atlas.put("/coreImpl/comment_add", RouteMeta.build(RouteType.ACTIVITY, CoreCommentActivity.class, "/coreimpl/comment_add", "coreimpl", new HashMap<String, Integer>() {{put("orderNo", 8); put("COMMENT_TYPE", 8); }}, -1, Integer.MIN_VALUE));
    // orderType is an int (3) here but a String (8) on "/contact/all", which shows that types are
    // set per route and not per key.
    atlas.put("/coreImpl/expressage_infomation", RouteMeta.build(RouteType.ACTIVITY, ExpressageInfoActivity.class, "/coreimpl/expressage_infomation", "coreimpl", new HashMap<String, Integer>() {{put("orderType", 3); put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/coreImpl/input_card_pin_activity", RouteMeta.build(RouteType.ACTIVITY, InputCardPinActivity.class, "/coreimpl/input_card_pin_activity", "coreimpl", null, -1, Integer.MIN_VALUE));
    // extra_data is a String (8) on this route, whereas it is Parcelable (10) on the bank-account
    // and risk routes.
    atlas.put("/coreImpl/modify_real_name_alert", RouteMeta.build(RouteType.ACTIVITY, VerifyRealNameAlertActivity.class, "/coreimpl/modify_real_name_alert", "coreimpl", new HashMap<String, Integer>() {{put("extra_data", 8); put("extra_type", 3); put("extra_message", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/coreImpl/real_rn_host", RouteMeta.build(RouteType.ACTIVITY, PPRNActivity.class, "/coreimpl/real_rn_host", "coreimpl", null, -1, Integer.MIN_VALUE));
    atlas.put("/coreImpl/receipt_share_page", RouteMeta.build(RouteType.ACTIVITY, CoreReceiptShareActivity.class, "/coreimpl/receipt_share_page", "coreimpl", null, -1, Integer.MIN_VALUE));
    // The only extra is a Parcelable extra_data (10).
    atlas.put("/coreImpl/risk_control_verify", RouteMeta.build(RouteType.ACTIVITY, RiskControlVerifyActivity.class, "/coreimpl/risk_control_verify", "coreimpl", new HashMap<String, Integer>() {{put("extra_data", 10); }}, -1, Integer.MIN_VALUE));
    // rn_module_name is a String and rn_key_params is a Parcelable (10).
    atlas.put("/coreImpl/rn_host", RouteMeta.build(RouteType.ACTIVITY, PPRNDynamicModuleInstallActivity.class, "/coreimpl/rn_host", "coreimpl", new HashMap<String, Integer>() {{put("rn_module_name", 8); put("rn_key_params", 10); }}, -1, Integer.MIN_VALUE));
    // extra_data is long (4), as is extra_amount; extra_data_1 and extra_data_2 are Serializable
    // (9); and extra_title_icon is a String (8), unlike the int (3) key of the same name on
    // "/core/common_result".
    atlas.put("/coreImpl/transaction_receipt_page", RouteMeta.build(RouteType.ACTIVITY, CoreTransactionReceiptActivity.class, "/coreimpl/transaction_receipt_page", "coreimpl", new HashMap<String, Integer>() {{put("extra_amount", 4); put("extra_data_2", 9); put("extra_title", 8); put("extra_data", 4); put("extra_data_1", 9); put("extra_title_icon", 8); put("extra_message", 8); }}, -1, Integer.MIN_VALUE));
    // All three extras are Strings.
    atlas.put("/coreImpl/use_new_card", RouteMeta.build(RouteType.ACTIVITY, AddNewCardWithPaymentActivity.class, "/coreimpl/use_new_card", "coreimpl", new HashMap<String, Integer>() {{put("businessType", 8); put("titleLine2", 8); put("titleLine1", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/coreImpl/ussd_list_page", RouteMeta.build(RouteType.ACTIVITY, CoreUssdListActivity.class, "/coreimpl/ussd_list_page", "coreimpl", null, -1, Integer.MIN_VALUE));
    // Declared with the raw AbstractMap type, so the puts below are unchecked, but the object is a
    // plain HashMap and not an anonymous subclass.
    AbstractMap useMobileWalletParams = new HashMap<String, Integer>();
    // business_type is a String (8) here, while it is long (4) on "/coreImpl/add_new_fragment".
    useMobileWalletParams.put("business_type", 8); useMobileWalletParams.put("extra_data_1", 8);
    // Registers the mobile wallet route with the map filled just above.
    atlas.put("/coreImpl/use_mobile_wallet", RouteMeta.build(RouteType.ACTIVITY, UseMobileWalletActivity.class, "/coreimpl/use_mobile_wallet", "coreimpl", useMobileWalletParams, -1, Integer.MIN_VALUE));
  }
}
