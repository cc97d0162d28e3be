/*
 * Registers the account module's provider implementation, keyed by the fully qualified name of the
 * interface it serves. ARouter finds it under that name when a caller requests the service by
 * type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.jalrevo.account.export.AccountModuleImpl;

import java.util.Map;

public class ARouter$$Providers$$module_account_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface name, not the path. The path "/account/provier" and group "account"
    // are stored only inside the RouteMeta.
    providers.put("com.galviza.jalrevo.core.provider.IAccountModule", RouteMeta.build(RouteType.PROVIDER, AccountModuleImpl.class, "/account/provier", "account", null, -1, Integer.MIN_VALUE));
  }
}
