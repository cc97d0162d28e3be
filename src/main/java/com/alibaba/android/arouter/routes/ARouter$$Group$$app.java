/*
 * Registers the app group's routes by putting one RouteMeta per path into the atlas the caller
 * supplies, each pointing at an activity class under group "app". Routes that declare extras get a
 * fresh map from key to type code, and the other seven pass null. Nothing is kept between calls.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.ui.activity.qr.MicroMerchantCommissionActivity;
import com.galviza.jalrevo.ui.activity.qr.MicroMerchantAmountActivity;
import com.galviza.jalrevo.ui.activity.AllFuncationActivityV2;
import com.galviza.jalrevo.ui.activity.CoinRainActivity;
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity;
import com.galviza.jalrevo.ui.activity.RateAppActivity;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessPreviewActivity;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessResultActivity;
import com.galviza.jalrevo.ui.activity.qr.QrCodeActivity;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantListActivity;

import java.util.AbstractMap;
import java.util.Map;


/**
 * Only loadInto is defined, and it depends on nothing but the atlas passed in.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/all_function_activity", RouteMeta.build(RouteType.ACTIVITY, AllFuncationActivityV2.class, "/app/all_function_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/coin_rain_page", RouteMeta.build(RouteType.ACTIVITY, CoinRainActivity.class, "/app/coin_rain_page", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/life_bill_payment_page", RouteMeta.build(RouteType.ACTIVITY, LifeBillsHomeActivity.class, "/app/life_bill_payment_page", "app", null, -1, Integer.MIN_VALUE));
    // There are only three maps here, map1 to map3, because the other seven routes in this group
    // pass null.
    AbstractMap map1 = new HashMap<String, Integer>();
    map1.put("KEY_POSITION", 8);
    atlas.put("/app/main_qrcode_activity", RouteMeta.build(RouteType.ACTIVITY, QrCodeActivity.class, "/app/main_qrcode_activity", "app", map1, -1, Integer.MIN_VALUE));
    AbstractMap map2 = new HashMap<String, Integer>();
    // Codes can differ within one route: "extra_amount" is 4 while "QRCODE_STRING" and
    // "receiver_info" are 8, so each key's code is set on its own line.
    map2.put("extra_amount", 4);
    map2.put("QRCODE_STRING", 8);
    map2.put("receiver_info", 8);
    atlas.put("/app/pay_money_to_jalrevo_business_preview_page", RouteMeta.build(RouteType.ACTIVITY, PayMoneyToJalreVoBusinessPreviewActivity.class, "/app/pay_money_to_jalrevo_business_preview_page", "app", map2, -1, Integer.MIN_VALUE));
    AbstractMap map3 = new HashMap<String, Integer>();
    map3.put("key_pending_message", 8);
    // "pay_result_data" has code 8 on this route while the airtime result page registers the same
    // key with 10; each route carries its own map, so neither value affects the other.
    map3.put("pay_result_data", 8);
    map3.put("key_pending_time", 4);
    map3.put("orderState", 3);
    atlas.put("/app/pay_money_to_jalrevo_business_result_page", RouteMeta.build(RouteType.ACTIVITY, PayMoneyToJalreVoBusinessResultActivity.class, "/app/pay_money_to_jalrevo_business_result_page", "app", map3, -1, Integer.MIN_VALUE));
    atlas.put("/app/rate_app_activity", RouteMeta.build(RouteType.ACTIVITY, RateAppActivity.class, "/app/rate_app_activity", "app", null, -1, Integer.MIN_VALUE));
    // The path is matched as a literal string, so callers must use "/app/thied_part_merchant"
    // exactly as written here.
    atlas.put("/app/thied_part_merchant", RouteMeta.build(RouteType.ACTIVITY, ThirdPartyMerchantListActivity.class, "/app/thied_part_merchant", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/micro_merchant_amount_page", RouteMeta.build(RouteType.ACTIVITY, MicroMerchantAmountActivity.class, "/app/micro_merchant_amount_page", "app", null, -1, Integer.MIN_VALUE));
    // These last two puts break the alphabetical order of the paths above, which does not matter
    // because the atlas is looked up by key.
    atlas.put("/app/micro_merchant_commission_page", RouteMeta.build(RouteType.ACTIVITY, MicroMerchantCommissionActivity.class, "/app/micro_merchant_commission_page", "app", null, -1, Integer.MIN_VALUE));
  }
}
