/*
 * Registers the single common-group route "/common/webview" for PWebActivity with a null parameter
 * map, so unlike most groups this file needs no HashMap or AbstractMap import.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.core.web.PWebActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/webview", RouteMeta.build(RouteType.ACTIVITY, PWebActivity.class, "/common/webview", "common", null, -1, Integer.MIN_VALUE));
  }
}
