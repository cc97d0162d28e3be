/*
 * Registers the cashin group's two routes: the recharge page, whose map declares "extra_title" and
 * "extra_type" with code 8, and the USSD result page, which passes null and so declares no extras.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity;
import com.galviza.jalrevo.cash_in.ui.activity.RechargeUSSDResultActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$cashin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map is complete before build is called, so both keys reach the recharge RouteMeta.
    AbstractMap map1 = new HashMap<String, Integer>();
    map1.put("extra_title", 8);
    map1.put("extra_type", 8);
    atlas.put("/cashin/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/cashin/recharge", "cashin", map1, -1, Integer.MIN_VALUE));
    atlas.put("/cashin/ussd_result", RouteMeta.build(RouteType.ACTIVITY, RechargeUSSDResultActivity.class, "/cashin/ussd_result", "cashin", null, -1, Integer.MIN_VALUE));
  }
}
