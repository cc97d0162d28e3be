/*
 * Registers one activity route in the "jara_packet" group, whose only extra, orderId, is a String
 * (8).
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.jara_packet.ui.activity.JaraCommissionDetailActivity;

import java.util.Map;


public class ARouter$$Group$$jara_packet implements IRouteGroup {
  /**
   * Writes a single entry; lookups use the map key exactly as it is written here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/jara_packet/commission_detailS", RouteMeta.build(RouteType.ACTIVITY, JaraCommissionDetailActivity.class, "/jara_packet/commission_details", "jara_packet", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
