/*
 * Registers the seven routes of the cash_in_out group into the caller's atlas. Each put pairs a
 * path with a RouteMeta for an activity class and group "cash_in_out", plus either a fresh extras
 * map or null. The class holds nothing between calls, so loadInto can be run again to refill a
 * cleared atlas.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentPreviewActivity;
import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity;
import com.galviza.jalrevo.cash_in.ui.activity.CashInReceiptActivity;
import com.galviza.jalrevo.cash_in.ui.activity.RecordDetailActivity;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentTradeRecordDetailActivity;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$cash_in_out implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Maps are built and used one route at a time and none is reused, so adding a key to one
    // route's map cannot change another route.
    AbstractMap map1 = new HashMap<String, Integer>();
    // "orderType" uses code 3 and the other two keys use 8, showing that one route can mix codes.
    map1.put("orderType", 3);
    map1.put("orderNo", 8);
    map1.put("extra_type", 8);
    atlas.put("/cash_in_out/billdetail", RouteMeta.build(RouteType.ACTIVITY, RecordDetailActivity.class, "/cash_in_out/billdetail", "cash_in_out", map1, -1, Integer.MIN_VALUE));
    AbstractMap map2 = new HashMap<String, Integer>();
    // "extra_data" is 10 here and on the payment result route, while "extra_type" is 4 here but 8
    // on the bill detail route, so a key name does not fix its code across routes.
    map2.put("extra_data", 10);
    map2.put("extra_type", 4);
    map2.put("extra_entry_type", 4);
    atlas.put("/cash_in_out/bind_bank_card_result", RouteMeta.build(RouteType.ACTIVITY, BindBankCardResultActivity.class, "/cash_in_out/bind_bank_card_result", "cash_in_out", map2, -1, Integer.MIN_VALUE));
    AbstractMap map3 = new HashMap<String, Integer>();
    map3.put("orderId", 8);
    atlas.put("/cash_in_out/detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawAgentTradeRecordDetailActivity.class, "/cash_in_out/detail", "cash_in_out", map3, -1, Integer.MIN_VALUE));
    AbstractMap map4 = new HashMap<String, Integer>();
    map4.put("transType", 8);
    map4.put("orderId", 8);
    atlas.put("/cash_in_out/trans_receipt", RouteMeta.build(RouteType.ACTIVITY, CashInReceiptActivity.class, "/cash_in_out/trans_receipt", "cash_in_out", map4, -1, Integer.MIN_VALUE));
    AbstractMap map5 = new HashMap<String, Integer>();
    map5.put("extra_data", 10);
    atlas.put("/cash_in_out/withdraw_agent_payment_result", RouteMeta.build(RouteType.ACTIVITY, WithdrawAgentPaymentResultActivity.class, "/cash_in_out/withdraw_agent_payment_result", "cash_in_out", map5, -1, Integer.MIN_VALUE));
    AbstractMap map6 = new HashMap<String, Integer>();
    map6.put("sn_no", 8);
    map6.put("core_order_source_type", 8);
    atlas.put("/cash_in_out/withdraw_input_amount", RouteMeta.build(RouteType.ACTIVITY, WithdrawInputAmountActivity.class, "/cash_in_out/withdraw_input_amount", "cash_in_out", map6, -1, Integer.MIN_VALUE));
    // The preview route passes null, which makes it the only route in this group with no declared
    // extras.
    atlas.put("/cash_in_out/withdraw_agent_payment_preview", RouteMeta.build(RouteType.ACTIVITY, WithdrawAgentPaymentPreviewActivity.class, "/cash_in_out/withdraw_agent_payment_preview", "cash_in_out", null, -1, Integer.MIN_VALUE));
  }
}
