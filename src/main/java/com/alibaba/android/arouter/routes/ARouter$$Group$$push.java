/*
 * Registers the push group with a single PROVIDER route that maps /push/provider_push to
 * PushModuleImpl, a service looked up by path rather than a screen to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.core.push.PushModuleImpl;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/provider_push", RouteMeta.build(RouteType.PROVIDER, PushModuleImpl.class, "/push/provider_push", "push", null, -1, Integer.MIN_VALUE));
  }
}
