/*
 * Registers two provider implementations under group "credit_score", each keyed by the fully
 * qualified name of its interface. A by-type service lookup therefore resolves to the matching
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.galviza.jalrevo.credit.export.OkCardModuleImpl;
import com.galviza.jalrevo.credit.manager.LoanCreditService;

import java.util.Map;

public class ARouter$$Providers$$module_flexi_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put replaces entries with the same key, so each interface name may map to only one
    // implementation across all provider groups.
    providers.put("com.galviza.jalrevo.core.interfaces.ILoanCreditService", RouteMeta.build(RouteType.PROVIDER, LoanCreditService.class, "/credit_score/loan_credit_service", "credit_score", null, -1, Integer.MIN_VALUE));
    // The path string is stored as written; only the interface-name key is used for by-type
    // lookup.
    providers.put("com.galviza.jalrevo.core.provider.IOkCardModule", RouteMeta.build(RouteType.PROVIDER, OkCardModuleImpl.class, "/credit_score/provier", "credit_score", null, -1, Integer.MIN_VALUE));
  }
}
