/*
 * Registers the airtime group's routes: loadInto fills the caller's atlas with one RouteMeta per
 * path, and each RouteMeta names an activity class, the path itself, the group "airtime" and
 * either a map from extra key to an integer type code or null. The caller owns the atlas and
 * decides when loadInto runs. The class keeps no state, so a second call just puts the same
 * fifteen entries again. The puts are independent, so their order would matter only if two shared
 * a path, since Map.put keeps the later value.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.jalrevo.airtime.ui.AirtimeGroupPurchaseResultActivity;
import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity;
import com.galviza.jalrevo.airtime.ui.ConfirmAirtimeDownTimeActivity;
import com.galviza.jalrevo.airtime.ui.DownTimeTransactionResultActivity;
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity;
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskManagerActivity;
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskStatusActivity;
import com.galviza.jalrevo.airtime.ui.TopUpRecordActivity;
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity;
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2;
import com.galviza.jalrevo.airtime.ui.USSDTopUpHomeActivity;
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashDetailActivity;
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity;
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashResultActivity;

import java.util.AbstractMap;
import java.util.Map;


/**
 * All work happens in loadInto, which only adds to the given atlas and never reads from it or
 * removes from it.
 */
public class ARouter$$Group$$airtime implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route gets its own fresh HashMap, so keys put for one activity never end up in another
    // route's parameter map. The raw AbstractMap type lets the map be passed where RouteMeta.build
    // expects a Map of String to Integer.
    AbstractMap map = new HashMap<String, Integer>();
    map.put("bundle_data_downtime_order_result", 9);
    // The path string appears twice, as the atlas key and inside the RouteMeta, and the group
    // argument repeats its first segment, so renaming a route means changing all three in step.
    atlas.put("/airtime/airtime_down_time_transaction_result_activity", RouteMeta.build(RouteType.ACTIVITY, DownTimeTransactionResultActivity.class, "/airtime/airtime_down_time_transaction_result_activity", "airtime", map, -1, Integer.MIN_VALUE));
    AbstractMap map1 = new HashMap<String, Integer>();
    map1.put("orderNo", 8);
    atlas.put("/airtime/airtime_group_purchase_result", RouteMeta.build(RouteType.ACTIVITY, AirtimeGroupPurchaseResultActivity.class, "/airtime/airtime_group_purchase_result", "airtime", map1, -1, Integer.MIN_VALUE));
    AbstractMap map2 = new HashMap<String, Integer>();
    map2.put("key_phone", 8);
    // Type codes belong to the route, not to the key name: "extra_data" is 3 here, 8 for the task
    // status route and 9 for the downtime confirm route, so changing one leaves the others as they
    // are.
    map2.put("extra_data", 3);
    map2.put("extra_data_1", 8);
    map2.put("extra_type", 0);
    atlas.put("/airtime/airtime_schedule_topup_task_manager", RouteMeta.build(RouteType.ACTIVITY, ScheduleTopUpTaskManagerActivity.class, "/airtime/airtime_schedule_topup_task_manager", "airtime", map2, -1, Integer.MIN_VALUE));
    AbstractMap map3 = new HashMap<String, Integer>();
    map3.put("extra_data", 8);
    map3.put("extra_data_1", 8);
    atlas.put("/airtime/airtime_schedule_topup_task_status", RouteMeta.build(RouteType.ACTIVITY, ScheduleTopUpTaskStatusActivity.class, "/airtime/airtime_schedule_topup_task_status", "airtime", map3, -1, Integer.MIN_VALUE));
    // Passing null instead of a map means the route declares no extras; ScheduleTopUpHomeActivity,
    // TopUpRecordActivity and Recharge2CashHomeActivity take this form in this group.
    atlas.put("/airtime/auto_top_up_route_page", RouteMeta.build(RouteType.ACTIVITY, ScheduleTopUpHomeActivity.class, "/airtime/auto_top_up_route_page", "airtime", null, -1, Integer.MIN_VALUE));
    AbstractMap map4 = new HashMap<String, Integer>();
    map4.put("orderNo", 8);
    map4.put("KEY_DATA", 10);
    atlas.put("/airtime/auto_topup_overlay", RouteMeta.build(RouteType.ACTIVITY, AutoTopupOverlayActivity.class, "/airtime/auto_topup_overlay", "airtime", map4, -1, Integer.MIN_VALUE));
    atlas.put("/airtime/bill_history_record", RouteMeta.build(RouteType.ACTIVITY, TopUpRecordActivity.class, "/airtime/bill_history_record", "airtime", null, -1, Integer.MIN_VALUE));
    AbstractMap map5 = new HashMap<String, Integer>();
    map5.put("orderNo", 8);
    atlas.put("/airtime/billdetail", RouteMeta.build(RouteType.ACTIVITY, AirtimeBillDetailActivity.class, "/airtime/billdetail", "airtime", map5, -1, Integer.MIN_VALUE));
    AbstractMap map6 = new HashMap<String, Integer>();
    map6.put("extra_data", 9);
    atlas.put("/airtime/down_time_top_up_airtime", RouteMeta.build(RouteType.ACTIVITY, ConfirmAirtimeDownTimeActivity.class, "/airtime/down_time_top_up_airtime", "airtime", map6, -1, Integer.MIN_VALUE));
    // The three r2c activities are registered under the airtime group and "/airtime/" paths
    // although their classes come from the separate r2c package, so they load together with this
    // group.
    atlas.put("/airtime/recharge_2_cash", RouteMeta.build(RouteType.ACTIVITY, Recharge2CashHomeActivity.class, "/airtime/recharge_2_cash", "airtime", null, -1, Integer.MIN_VALUE));
    AbstractMap map7 = new HashMap<String, Integer>();
    map7.put("orderNo", 8);
    atlas.put("/airtime/recharge_2_cash_detail", RouteMeta.build(RouteType.ACTIVITY, Recharge2CashDetailActivity.class, "/airtime/recharge_2_cash_detail", "airtime", map7, -1, Integer.MIN_VALUE));
    AbstractMap map8 = new HashMap<String, Integer>();
    map8.put("key_fail_message", 8);
    map8.put("orderNo", 8);
    // Keys must differ within one route's map, because a second put of the same key would
    // overwrite the first and the route would declare only one of them.
    atlas.put("/airtime/recharge_2_cash_result", RouteMeta.build(RouteType.ACTIVITY, Recharge2CashResultActivity.class, "/airtime/recharge_2_cash_result", "airtime", map8, -1, Integer.MIN_VALUE));
    AbstractMap map9 = new HashMap<String, Integer>();
    map9.put("pay_with_ussd", 0);
    map9.put("pay_result_data", 10);
    map9.put("mobile_channel", 8);
    atlas.put("/airtime/result_page", RouteMeta.build(RouteType.ACTIVITY, TopupResultActivityV2.class, "/airtime/result_page", "airtime", map9, -1, Integer.MIN_VALUE));
    AbstractMap map10 = new HashMap<String, Integer>();
    map10.put("code", 8);
    map10.put("channel", 8);
    map10.put("phone_number", 8);
    map10.put("couponCode", 8);
    atlas.put("/airtime/top_up_airtime", RouteMeta.build(RouteType.ACTIVITY, TopupAirtimeActivity.class, "/airtime/top_up_airtime", "airtime", map10, -1, Integer.MIN_VALUE));
    AbstractMap map11 = new HashMap<String, Integer>();
    map11.put("transType", 8);
    // The -1 and Integer.MIN_VALUE passed as the last two build arguments are the same for every
    // route in this group, so no route differs from another by them.
    atlas.put("/airtime/ussd_top_up_route_page", RouteMeta.build(RouteType.ACTIVITY, USSDTopUpHomeActivity.class, "/airtime/ussd_top_up_route_page", "airtime", map11, -1, Integer.MIN_VALUE));
  }
}
