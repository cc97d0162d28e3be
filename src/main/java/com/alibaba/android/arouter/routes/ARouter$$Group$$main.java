/*
 * Registers the "main" route group by filling a map supplied by the caller, keyed by path string,
 * with one RouteMeta per path, so the ARouter runtime can resolve a path such as "/main/settings"
 * to the class it opens. Each RouteMeta records a route type (activity or fragment), the
 * destination class, the path, the group name "main", an optional map from parameter name to an
 * integer type code, a priority of -1 and an extra value of Integer.MIN_VALUE. No state is kept
 * between calls. The caller's atlas is the only thing written, and loadInto only adds or replaces
 * entries in it.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.ui.activity.coupon.UnavailableCouponListActivity;
import com.galviza.jalrevo.ui.activity.points.PalmPointsExchangeActivity;
import com.galviza.jalrevo.ui.activity.MerchantTransactionHistoryActivity;
import com.galviza.jalrevo.ui.activity.MerchantMyStoreActivity;
import com.galviza.jalrevo.ui.activity.coupon.CouponDetailActivity;
import com.galviza.jalrevo.ui.activity.WebViewActivity;
import com.galviza.jalrevo.ui.activity.bankcard.BindBankCardNoticeActivity;
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductHomeActivity;
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductDetailActivity;
import com.galviza.jalrevo.ui.activity.ai.AIUploadPicturePageActivity;
import com.galviza.jalrevo.ui.activity.ai.AISelectPicturePageActivity;
import com.galviza.jalrevo.ui.activity.ai.AIHomePageActivity;
import com.galviza.jalrevo.ui.activity.ai.AIGeneratePictureResultActivity;
import com.galviza.jalrevo.echat.EchatActivity;
import com.galviza.jalrevo.ui.activity.BuyEarlyRefundResultActivity;
import com.galviza.jalrevo.ui.activity.EarlyRefundPreviewActivity;
import com.galviza.jalrevo.ui.activity.HomeActivity;
import com.galviza.jalrevo.ui.activity.InviteeListActivity;
import com.galviza.jalrevo.ui.activity.MyAssetsActivity;
import com.galviza.jalrevo.ui.activity.PayMerchantResultActivity;
import com.galviza.jalrevo.ui.activity.PendingVoucherListActivity;
import com.galviza.jalrevo.ui.activity.RedirectOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.SplashActivity;
import com.galviza.jalrevo.ui.activity.TransactionHistoryActivity;
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadActivity;
import com.galviza.jalrevo.ui.activity.UpdateActivity;
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.bankcard.AddCardCompleteActivity;
import com.galviza.jalrevo.ui.activity.bankcard.BankCardAndAccountActivity;
import com.galviza.jalrevo.ui.activity.coupon.CouponListActivity;
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity;
import com.galviza.jalrevo.ui.activity.detail.BuyEarlyRefundDetailActivity;
import com.galviza.jalrevo.ui.activity.detail.CommissionDetailActivity;
import com.galviza.jalrevo.ui.activity.detail.DisbursementOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.detail.InterBankCashInOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.detail.MerchantOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.detail.OfflineQrPaymenttDetailActivity;
import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivity;
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity;
import com.galviza.jalrevo.ui.activity.me.MeBalanceStatementActivity;
import com.galviza.jalrevo.ui.activity.message.NotificationListV2Activity;
import com.galviza.jalrevo.ui.activity.message.NotificationsActivity;
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity;
import com.galviza.jalrevo.ui.activity.minor.TorneRaHistoryListActivity;
import com.galviza.jalrevo.ui.activity.minor.TorneRaListActivity;
import com.galviza.jalrevo.ui.activity.minor.MinorGuardianManagerActivity;
import com.galviza.jalrevo.ui.activity.garrivia.GarriViaDetailActivity;
import com.galviza.jalrevo.ui.activity.garrivia.GarriViaScanFaceActivity;
import com.galviza.jalrevo.ui.activity.paycode.PayCodeOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity;
import com.galviza.jalrevo.ui.activity.points.PointStatementActivity;
import com.galviza.jalrevo.ui.activity.points.PointStatementDetailActivity;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToPartnerPreviewActivity;
import com.galviza.jalrevo.ui.activity.qr.QRCodeReceiveActivity;
import com.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment;
import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneyOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneySuccessActivity;
import com.galviza.jalrevo.ui.activity.qr.QrcodeShareActivity;
import com.galviza.jalrevo.ui.activity.settings.AboutActivity;
import com.galviza.jalrevo.ui.activity.settings.AccountNumberActivity;
import com.galviza.jalrevo.ui.activity.settings.DarkModeSettingActivity;
import com.galviza.jalrevo.ui.activity.settings.PersonalActivityV2;
import com.galviza.jalrevo.ui.activity.settings.SetPaymentMethodActivity;
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity;
import com.galviza.jalrevo.ui.activity.settings.SubSettingsActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.MerchantPaymentActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.TPMerchantPaymentResultActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantOrderDetailActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantPreviewActivity;
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity;
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment;

import java.util.AbstractMap;
import java.util.Map;


/**
 * The class has no fields. Each call to loadInto builds every RouteMeta and every parameter map
 * anew, so any instance gives the same result, and calling it twice on one atlas overwrites each
 * key with a fresh but equivalent entry.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Writes into atlas with plain put calls, so an existing entry under the same key is replaced
   * and keys of other groups are left untouched. The map passed in must accept writes, because
   * Map.put on a map that does not support it throws UnsupportedOperationException at the first
   * route. No key repeats within this method, so the order of the puts does not change the final
   * contents.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route that has parameters gets its own new HashMap, so no two routes share a parameter
    // map. Because the variable is declared with the raw AbstractMap type, the compiler does not
    // check the key and value types of the put calls, and the map reaches RouteMeta.build
    // unchecked; only String names with Integer codes are put into it.
    AbstractMap map1 = new HashMap<String, Integer>();
    // The key is the parameter name as written, and the value is the type code recorded for that
    // name on this route only.
    map1.put("orderNo", 8);
    // Trace: a lookup of "/main/_offline_payment_detail_billdetail" yields a meta of type ACTIVITY
    // with destination OfflineQrPaymenttDetailActivity, group "main" and the one-entry parameter
    // map {orderNo=8}. The key and the path argument are the same string here, as in every entry
    // except "/main/accountNumber" and "/main/bankCardAndAccount".
    atlas.put("/main/_offline_payment_detail_billdetail", RouteMeta.build(RouteType.ACTIVITY, OfflineQrPaymenttDetailActivity.class, "/main/_offline_payment_detail_billdetail", "main", map1, -1, -2147483648));
    // Routes without parameters pass null rather than an empty map. The literal -2147483648 used
    // in the earlier entries and Integer.MIN_VALUE used in the later ones are the same int, so
    // every route in this group carries the same extra value and the same priority of -1.
    atlas.put("/main/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/main/about", "main", null, -1, -2147483648));
    // The atlas key keeps the capital N while the path stored inside the meta is all lowercase, so
    // code that compares the key with the meta's path as exact strings sees two different values.
    atlas.put("/main/accountNumber", RouteMeta.build(RouteType.ACTIVITY, AccountNumberActivity.class, "/main/accountnumber", "main", null, -1, -2147483648));
    AbstractMap map2 = new HashMap<String, Integer>();
    map2.put("payStatus", 8);
    map2.put("errorMsg", 8);
    atlas.put("/main/add_card_complete", RouteMeta.build(RouteType.ACTIVITY, AddCardCompleteActivity.class, "/main/add_card_complete", "main", map2, -1, -2147483648));
    AbstractMap map3 = new HashMap<String, Integer>();
    map3.put("orderId", 8);
    atlas.put("/main/auto_deduct_order_detail", RouteMeta.build(RouteType.ACTIVITY, AutoDeductOrderDetailActivity.class, "/main/auto_deduct_order_detail", "main", map3, -1, -2147483648));
    atlas.put("/main/balance_statement", RouteMeta.build(RouteType.ACTIVITY, MeBalanceStatementActivity.class, "/main/balance_statement", "main", null, -1, -2147483648));
    // As with accountNumber, the key is mixed case and the stored path is lowercase, so the two
    // strings differ.
    atlas.put("/main/bankCardAndAccount", RouteMeta.build(RouteType.ACTIVITY, BankCardAndAccountActivity.class, "/main/bankcardandaccount", "main", null, -1, -2147483648));
    AbstractMap map4 = new HashMap<String, Integer>();
    map4.put("orderId", 8);
    atlas.put("/main/buy_early_refund_billdetail", RouteMeta.build(RouteType.ACTIVITY, BuyEarlyRefundDetailActivity.class, "/main/buy_early_refund_billdetail", "main", map4, -1, -2147483648));
    AbstractMap map5 = new HashMap<String, Integer>();
    map5.put("extra_data", 8);
    atlas.put("/main/buy_early_refund_result_page", RouteMeta.build(RouteType.ACTIVITY, BuyEarlyRefundResultActivity.class, "/main/buy_early_refund_result_page", "main", map5, -1, -2147483648));
    AbstractMap map6 = new HashMap<String, Integer>();
    map6.put("orderId", 8);
    atlas.put("/main/commission_order_detail", RouteMeta.build(RouteType.ACTIVITY, CommissionDetailActivity.class, "/main/commission_order_detail", "main", map6, -1, -2147483648));
    atlas.put("/main/coupon_list_page", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/main/coupon_list_page", "main", null, -1, -2147483648));
    AbstractMap map7 = new HashMap<String, Integer>();
    // Here extra_data is registered with code 10, while most other routes give it 8, and
    // "/main/palm_safe_scan_face" and "/main/redirect_order_detail" give it 0 and 9. The code is
    // stored per route, so changing it on one route leaves the same name on every other route as
    // it was.
    map7.put("extra_data", 10);
    atlas.put("/main/coupon_package_result", RouteMeta.build(RouteType.ACTIVITY, CouponPackageResultActivity.class, "/main/coupon_package_result", "main", map7, -1, -2147483648));
    atlas.put("/main/dark_mode_setting", RouteMeta.build(RouteType.ACTIVITY, DarkModeSettingActivity.class, "/main/dark_mode_setting", "main", null, -1, -2147483648));
    AbstractMap map8 = new HashMap<String, Integer>();
    map8.put("orderId", 8);
    // Two parameters share code 8 on this route. Each put adds a separate key, so both names are
    // registered.
    map8.put("extra_data", 8);
    atlas.put("/main/disbursement_order_detail", RouteMeta.build(RouteType.ACTIVITY, DisbursementOrderDetailActivity.class, "/main/disbursement_order_detail", "main", map8, -1, -2147483648));
    atlas.put("/main/early_refund_preview", RouteMeta.build(RouteType.ACTIVITY, EarlyRefundPreviewActivity.class, "/main/early_refund_preview", "main", null, -1, -2147483648));
    AbstractMap map9 = new HashMap<String, Integer>();
    map9.put("orderNo", 8);
    // The four echat parameters do not all share one code: extra_data uses 10 and the other three
    // use 8. Iteration order over this HashMap is not the order of the puts.
    map9.put("extra_data", 10);
    map9.put("linkUrl", 8);
    map9.put("extra_type", 8);
    atlas.put("/main/echat", RouteMeta.build(RouteType.ACTIVITY, EchatActivity.class, "/main/echat", "main", map9, -1, -2147483648));
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/home", "main", null, -1, -2147483648));
    // This is one of only two FRAGMENT routes in this group, the other being "/main/qrcode/pay".
    // Its destination is a fragment class rather than an activity, and it declares no parameters.
    atlas.put("/main/home_tab_finance", RouteMeta.build(RouteType.FRAGMENT, HomeFinanceFragment.class, "/main/home_tab_finance", "main", null, -1, -2147483648));
    AbstractMap map10 = new HashMap<String, Integer>();
    map10.put("orderId", 8);
    map10.put("transfer_type", 8);
    atlas.put("/main/interbank_cashin_order_detail", RouteMeta.build(RouteType.ACTIVITY, InterBankCashInOrderDetailActivity.class, "/main/interbank_cashin_order_detail", "main", map10, -1, -2147483648));
    atlas.put("/main/invitee_list", RouteMeta.build(RouteType.ACTIVITY, InviteeListActivity.class, "/main/invitee_list", "main", null, -1, -2147483648));
    AbstractMap map11 = new HashMap<String, Integer>();
    map11.put("orderId", 8);
    atlas.put("/main/main_qrcode_pay_bill_detail_page", RouteMeta.build(RouteType.ACTIVITY, QrcodePayMoneyOrderDetailActivity.class, "/main/main_qrcode_pay_bill_detail_page", "main", map11, -1, -2147483648));
    AbstractMap map12 = new HashMap<String, Integer>();
    map12.put("orderId", 8);
    atlas.put("/main/merchant_order_detail", RouteMeta.build(RouteType.ACTIVITY, MerchantOrderDetailActivity.class, "/main/merchant_order_detail", "main", map12, -1, -2147483648));
    atlas.put("/main/merchant_payment", RouteMeta.build(RouteType.ACTIVITY, MerchantPaymentActivity.class, "/main/merchant_payment", "main", null, -1, -2147483648));
    atlas.put("/main/messages_and_notifications", RouteMeta.build(RouteType.ACTIVITY, NotificationListV2Activity.class, "/main/messages_and_notifications", "main", null, -1, -2147483648));
    // The four minor_account routes all open screens with null parameter maps, so no parameter
    // type codes are registered for them.
    atlas.put("/main/minor_account_detail", RouteMeta.build(RouteType.ACTIVITY, TorneRaDetailActivity.class, "/main/minor_account_detail", "main", null, -1, -2147483648));
    atlas.put("/main/minor_account_guardian", RouteMeta.build(RouteType.ACTIVITY, MinorGuardianManagerActivity.class, "/main/minor_account_guardian", "main", null, -1, -2147483648));
    atlas.put("/main/minor_account_history_list", RouteMeta.build(RouteType.ACTIVITY, TorneRaHistoryListActivity.class, "/main/minor_account_history_list", "main", null, -1, -2147483648));
    atlas.put("/main/minor_account_list", RouteMeta.build(RouteType.ACTIVITY, TorneRaListActivity.class, "/main/minor_account_list", "main", null, -1, -2147483648));
    atlas.put("/main/my_assets_page", RouteMeta.build(RouteType.ACTIVITY, MyAssetsActivity.class, "/main/my_assets_page", "main", null, -1, -2147483648));
    AbstractMap map13 = new HashMap<String, Integer>();
    map13.put("extra_data", 8);
    map13.put("extra_title", 8);
    atlas.put("/main/notifications", RouteMeta.build(RouteType.ACTIVITY, NotificationsActivity.class, "/main/notifications", "main", map13, -1, -2147483648));
    AbstractMap map14 = new HashMap<String, Integer>();
    map14.put("orderId", 8);
    atlas.put("/main/palm_safe_detail", RouteMeta.build(RouteType.ACTIVITY, GarriViaDetailActivity.class, "/main/palm_safe_detail", "main", map14, -1, -2147483648));
    AbstractMap map15 = new HashMap<String, Integer>();
    // This route mixes three different codes, 0, 8 and 3, across its four parameters. That is the
    // widest spread of codes on any single route in this file.
    map15.put("extra_data", 0);
    map15.put("extra_flag", 8);
    map15.put("extra_type", 3);
    map15.put("business_data", 8);
    atlas.put("/main/palm_safe_scan_face", RouteMeta.build(RouteType.ACTIVITY, GarriViaScanFaceActivity.class, "/main/palm_safe_scan_face", "main", map15, -1, -2147483648));
    AbstractMap map16 = new HashMap<String, Integer>();
    // "/main/pay_merchant_result" registers five parameters, including orderState with code 3 and
    // pay_with_ussd with code 0.
    map16.put("pay_with_ussd", 0);
    map16.put("pay_result_data", 8);
    map16.put("mobile_channel", 8);
    map16.put("orderDesc", 8);
    map16.put("orderState", 3);
    atlas.put("/main/pay_merchant_result", RouteMeta.build(RouteType.ACTIVITY, PayMerchantResultActivity.class, "/main/pay_merchant_result", "main", map16, -1, -2147483648));
    AbstractMap map17 = new HashMap<String, Integer>();
    map17.put("orderNo", 8);
    map17.put("extra_type", 8);
    atlas.put("/main/paycode_order_detail", RouteMeta.build(RouteType.ACTIVITY, PayCodeOrderDetailActivity.class, "/main/paycode_order_detail", "main", map17, -1, -2147483648));
    AbstractMap map18 = new HashMap<String, Integer>();
    map18.put("orderType", 8);
    map18.put("pay_result_data", 8);
    map18.put("linkUrl", 8);
    atlas.put("/main/paycode_result", RouteMeta.build(RouteType.ACTIVITY, PayCodeTransactionResultActivity.class, "/main/paycode_result", "main", map18, -1, -2147483648));
    AbstractMap map19 = new HashMap<String, Integer>();
    // extra_data_2 is put before extra_data_1. Since a HashMap keeps no insertion order, swapping
    // these lines changes nothing.
    map19.put("extra_data_2", 3);
    map19.put("extra_data_1", 3);
    atlas.put("/main/pending_voucher_list", RouteMeta.build(RouteType.ACTIVITY, PendingVoucherListActivity.class, "/main/pending_voucher_list", "main", map19, -1, -2147483648));
    atlas.put("/main/personal_info", RouteMeta.build(RouteType.ACTIVITY, PersonalActivityV2.class, "/main/personal_info", "main", null, -1, -2147483648));
    AbstractMap map20 = new HashMap<String, Integer>();
    map20.put("extra_type", 8);
    // A path may have more than two segments, as "/main/point/list" does. The group is passed
    // explicitly as "main" in every entry rather than being taken from the path.
    atlas.put("/main/point/list", RouteMeta.build(RouteType.ACTIVITY, PointStatementActivity.class, "/main/point/list", "main", map20, -1, -2147483648));
    AbstractMap map21 = new HashMap<String, Integer>();
    // The parameter name is stored exactly as written, uppercase included.
    map21.put("LOYALTY_ORDER_ID", 8);
    atlas.put("/main/points_billdetail", RouteMeta.build(RouteType.ACTIVITY, PointStatementDetailActivity.class, "/main/points_billdetail", "main", map21, -1, -2147483648));
    atlas.put("/main/qrcode/collect", RouteMeta.build(RouteType.ACTIVITY, QRCodeReceiveActivity.class, "/main/qrcode/collect", "main", null, -1, -2147483648));
    // This is the second FRAGMENT route. Its destination is QrCodePayMoneyFragment, and it takes
    // no parameters.
    atlas.put("/main/qrcode/pay", RouteMeta.build(RouteType.FRAGMENT, QrCodePayMoneyFragment.class, "/main/qrcode/pay", "main", null, -1, -2147483648));
    atlas.put("/main/qrcode_pay_money_success_page", RouteMeta.build(RouteType.ACTIVITY, QrcodePayMoneySuccessActivity.class, "/main/qrcode_pay_money_success_page", "main", null, -1, -2147483648));
    atlas.put("/main/qrcode_share", RouteMeta.build(RouteType.ACTIVITY, QrcodeShareActivity.class, "/main/qrcode_share", "main", null, -1, -2147483648));
    AbstractMap map22 = new HashMap<String, Integer>();
    // extra_data is given code 9 on this route, a value no other route in this file assigns to
    // that name.
    map22.put("extra_data", 9);
    atlas.put("/main/redirect_order_detail", RouteMeta.build(RouteType.ACTIVITY, RedirectOrderDetailActivity.class, "/main/redirect_order_detail", "main", map22, -1, -2147483648));
    AbstractMap map23 = new HashMap<String, Integer>();
    map23.put("orderNo", 8);
    map23.put("extra_data", 8);
    atlas.put("/main/refund_billdetail", RouteMeta.build(RouteType.ACTIVITY, RefundStatementDetailActivity.class, "/main/refund_billdetail", "main", map23, -1, -2147483648));
    AbstractMap map24 = new HashMap<String, Integer>();
    // Two parameters with different codes: extra_amount uses 4 and QRCODE_STRING uses 8. The same
    // code 4 appears again for three parameters of "/main/coupon_detail_page".
    map24.put("extra_amount", 4);
    map24.put("QRCODE_STRING", 8);
    atlas.put("/main/scan_partner_pay_money_preview_page", RouteMeta.build(RouteType.ACTIVITY, PayMoneyToPartnerPreviewActivity.class, "/main/scan_partner_pay_money_preview_page", "main", map24, -1, -2147483648));
    atlas.put("/main/set_payment_method", RouteMeta.build(RouteType.ACTIVITY, SetPaymentMethodActivity.class, "/main/set_payment_method", "main", null, -1, -2147483648));
    atlas.put("/main/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/main/settings", "main", null, -1, -2147483648));
    atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, -2147483648));
    atlas.put("/main/statement", RouteMeta.build(RouteType.ACTIVITY, MeBalanceAccountActivity.class, "/main/statement", "main", null, -1, -2147483648));
    atlas.put("/main/sub_settings", RouteMeta.build(RouteType.ACTIVITY, SubSettingsActivity.class, "/main/sub_settings", "main", null, -1, -2147483648));
    atlas.put("/main/third_party_merchant", RouteMeta.build(RouteType.ACTIVITY, ThirdPartyMerchantActivity.class, "/main/third_party_merchant", "main", null, -1, -2147483648));
    AbstractMap map25 = new HashMap<String, Integer>();
    map25.put("orderId", 8);
    atlas.put("/main/third_party_merchant_order_detail", RouteMeta.build(RouteType.ACTIVITY, ThirdPartyMerchantOrderDetailActivity.class, "/main/third_party_merchant_order_detail", "main", map25, -1, -2147483648));
    atlas.put("/main/third_party_merchant_preview", RouteMeta.build(RouteType.ACTIVITY, ThirdPartyMerchantPreviewActivity.class, "/main/third_party_merchant_preview", "main", null, -1, -2147483648));
    AbstractMap map26 = new HashMap<String, Integer>();
    map26.put("pay_result_data", 8);
    map26.put("/main/merchant_result_info", 8);
    atlas.put("/main/third_party_merchant_result", RouteMeta.build(RouteType.ACTIVITY, TPMerchantPaymentResultActivity.class, "/main/third_party_merchant_result", "main", map26, -1, -2147483648));
    AbstractMap map27 = new HashMap<String, Integer>();
    map27.put("extra_data", 8);
    atlas.put("/main/trans_history", RouteMeta.build(RouteType.ACTIVITY, TransactionHistoryActivity.class, "/main/trans_history", "main", map27, -1, -2147483648));
    atlas.put("/main/trans_history_down_load", RouteMeta.build(RouteType.ACTIVITY, TransactionHistoryDownloadActivity.class, "/main/trans_history_down_load", "main", null, -1, -2147483648));
    atlas.put("/main/update", RouteMeta.build(RouteType.ACTIVITY, UpdateActivity.class, "/main/update", "main", null, -1, -2147483648));
    atlas.put("/main/welcome_back", RouteMeta.build(RouteType.ACTIVITY, WelcomeBackActivity.class, "/main/welcome_back", "main", null, -1, -2147483648));
    // From here to the end, entries use descriptive variable names and Integer.MIN_VALUE, and they
    // do not follow the alphabetical order of the keys above. Position does not matter for keyed
    // lookups, and none of these keys repeats an earlier one, so no earlier entry is replaced.
    AbstractMap aiGeneratePictureResultParams = new HashMap<String, Integer>();
    // Three puts are written on one line. This map registers extra_data with code 8 and
    // extra_data_1 with code 10, and extra_data_1 carries code 10 again on the AI upload route.
    aiGeneratePictureResultParams.put("extra_sub_id", 8); aiGeneratePictureResultParams.put("extra_data", 8); aiGeneratePictureResultParams.put("extra_data_1", 10);
    atlas.put("/main/ai_generate_picture_result", RouteMeta.build(RouteType.ACTIVITY, AIGeneratePictureResultActivity.class, "/main/ai_generate_picture_result", "main", aiGeneratePictureResultParams, -1, Integer.MIN_VALUE));
    AbstractMap aiHomeParams = new HashMap<String, Integer>();
    // The AI home route registers one parameter, extra_sub_id, with code 3, while the
    // picture-result route above gives the same name code 8.
    aiHomeParams.put("extra_sub_id", 3);
    atlas.put("/main/ai_home", RouteMeta.build(RouteType.ACTIVITY, AIHomePageActivity.class, "/main/ai_home", "main", aiHomeParams, -1, Integer.MIN_VALUE));
    AbstractMap aiSelectPictureParams = new HashMap<String, Integer>();
    // Three puts with three different codes, 10, 3 and 8, on one route.
    aiSelectPictureParams.put("extra_data", 10); aiSelectPictureParams.put("extra_data_2", 3); aiSelectPictureParams.put("key_ai_biz_info", 8);
    atlas.put("/main/ai_select_picture", RouteMeta.build(RouteType.ACTIVITY, AISelectPicturePageActivity.class, "/main/ai_select_picture", "main", aiSelectPictureParams, -1, Integer.MIN_VALUE));
    AbstractMap aiUploadPictureParams = new HashMap<String, Integer>();
    aiUploadPictureParams.put("extra_data_1", 10); aiUploadPictureParams.put("extra_data_2", 3);
    atlas.put("/main/ai_upload_picture", RouteMeta.build(RouteType.ACTIVITY, AIUploadPicturePageActivity.class, "/main/ai_upload_picture", "main", aiUploadPictureParams, -1, Integer.MIN_VALUE));
    // This route and "/main/auto_deduct_home" pass null, unlike "/main/auto_deduct_order_detail",
    // which registers orderId.
    atlas.put("/main/auto_deduct_detail", RouteMeta.build(RouteType.ACTIVITY, AutoDeductDetailActivity.class, "/main/auto_deduct_detail", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/auto_deduct_home", RouteMeta.build(RouteType.ACTIVITY, AutoDeductHomeActivity.class, "/main/auto_deduct_home", "main", null, -1, Integer.MIN_VALUE));
    AbstractMap bindNewCardNoticePageParams = new HashMap<String, Integer>();
    bindNewCardNoticePageParams.put("extra_data", 10);
    atlas.put("/main/bind_new_card_notice_page", RouteMeta.build(RouteType.ACTIVITY, BindBankCardNoticeActivity.class, "/main/bind_new_card_notice_page", "main", bindNewCardNoticePageParams, -1, Integer.MIN_VALUE));
    atlas.put("/main/common_web_view", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/common_web_view", "main", null, -1, Integer.MIN_VALUE));
    AbstractMap couponDetailPageParams = new HashMap<String, Integer>();
    // With seven parameters, "/main/coupon_detail_page" has the largest parameter map in this
    // group. Three of them use code 4 and four use code 8.
    couponDetailPageParams.put("extra_id", 4); couponDetailPageParams.put("extra_name", 8); couponDetailPageParams.put("extra_data_1", 4); couponDetailPageParams.put("extra_data_2", 4); couponDetailPageParams.put("business_data", 8); couponDetailPageParams.put("business_type", 8); couponDetailPageParams.put("categoryId", 8);
    atlas.put("/main/coupon_detail_page", RouteMeta.build(RouteType.ACTIVITY, CouponDetailActivity.class, "/main/coupon_detail_page", "main", couponDetailPageParams, -1, Integer.MIN_VALUE));
    atlas.put("/main/my_store_merchant", RouteMeta.build(RouteType.ACTIVITY, MerchantMyStoreActivity.class, "/main/my_store_merchant", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/my_store_merchant_history", RouteMeta.build(RouteType.ACTIVITY, MerchantTransactionHistoryActivity.class, "/main/my_store_merchant_history", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/palmpoints_exchange_page", RouteMeta.build(RouteType.ACTIVITY, PalmPointsExchangeActivity.class, "/main/palmpoints_exchange_page", "main", null, -1, Integer.MIN_VALUE));
    // This is the last entry. The method returns nothing, so the caller sees the result only
    // through the entries now held in atlas.
    atlas.put("/main/unavailable_coupon_list_page", RouteMeta.build(RouteType.ACTIVITY, UnavailableCouponListActivity.class, "/main/unavailable_coupon_list_page", "main", null, -1, Integer.MIN_VALUE));
  }
}
