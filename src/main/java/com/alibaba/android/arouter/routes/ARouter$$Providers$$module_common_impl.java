/*
 * Registers the push module's provider under its interface name, so a lookup by that interface
 * type resolves to PushModuleImpl with path "/push/provider_push".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.jalrevo.core.push.PushModuleImpl;

import java.util.Map;

public class ARouter$$Providers$$module_common_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // RouteType.PROVIDER marks the target as a service rather than a screen, so ARouter returns an
    // instance instead of starting anything.
    providers.put("com.galviza.jalrevo.core.provider.IPushModule", RouteMeta.build(RouteType.PROVIDER, PushModuleImpl.class, "/push/provider_push", "push", null, -1, Integer.MIN_VALUE));
  }
}
