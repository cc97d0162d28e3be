/*
 * Registers one activity route, "/calvabex/passenger", into the route map the router passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.send_money.ui.activity.calvabex.CalvaBexHostActivity;

import java.util.Map;

/**
 * The group "calvabex" follows the first path segment, not the activity's send_money package.
 */
public class ARouter$$Group$$calvabex implements IRouteGroup {
  /**
   * Writes the single entry; null extras means this route declares no typed parameters, and it
   * uses priority -1 and extra Integer.MIN_VALUE like every route in these groups.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calvabex/passenger", RouteMeta.build(RouteType.ACTIVITY, CalvaBexHostActivity.class, "/calvabex/passenger", "calvabex", null, -1, Integer.MIN_VALUE));
  }
}
