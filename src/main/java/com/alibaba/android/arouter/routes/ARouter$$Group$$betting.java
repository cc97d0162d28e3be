/*
 * Registers the single betting route, BettingAutoRenewOverlayActivity at
 * "/betting/auto_renew_overlay", with two declared extras, "orderNo" and "extra_data", both with
 * type code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.betting.ui.activity.BettingAutoRenewOverlayActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$betting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map is filled before build is called, so the RouteMeta receives both keys.
    AbstractMap map = new HashMap<String, Integer>();
    map.put("orderNo", 8);
    map.put("extra_data", 8);
    atlas.put("/betting/auto_renew_overlay", RouteMeta.build(RouteType.ACTIVITY, BettingAutoRenewOverlayActivity.class, "/betting/auto_renew_overlay", "betting", map, -1, Integer.MIN_VALUE));
  }
}
