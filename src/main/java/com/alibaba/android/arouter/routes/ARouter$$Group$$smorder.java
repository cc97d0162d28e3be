/*
 * Registers three trade-record detail activities under group "smorder" in ARouter's route table.
 * None of them declares typed extras, and each uses ARouter's default priority and extras values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.send_money.ui.activity.AgentTradeRecordDetailActivity;
import com.galviza.jalrevo.send_money.ui.activity.B2CTradeRecordDetailActivity;
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity;

import java.util.Map;

public class ARouter$$Group$$smorder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path and key match, and the group "smorder" matches the first path segment, as ARouter's
    // group lookup requires.
    atlas.put("/smorder/agent_detail", RouteMeta.build(RouteType.ACTIVITY, AgentTradeRecordDetailActivity.class, "/smorder/agent_detail", "smorder", null, -1, Integer.MIN_VALUE));
    atlas.put("/smorder/b2c_detail", RouteMeta.build(RouteType.ACTIVITY, B2CTradeRecordDetailActivity.class, "/smorder/b2c_detail", "smorder", null, -1, Integer.MIN_VALUE));
    atlas.put("/smorder/detail", RouteMeta.build(RouteType.ACTIVITY, TradeRecordDetailActivity.class, "/smorder/detail", "smorder", null, -1, Integer.MIN_VALUE));
  }
}
