/*
 * Registers four routes of the cashin_out group into the caller's atlas. The two instruction pages
 * declare no extras. The two result pages each declare one key, "extra_data", with code 10, and
 * each builds its own map even though the contents are the same.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.cash_in.ui.activity.FundResultActivity;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawResultActivity;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$cashin_out implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cashin_out/add_money", RouteMeta.build(RouteType.ACTIVITY, AddMoneyHomeActivity.class, "/cashin_out/add_money", "cashin_out", null, -1, Integer.MIN_VALUE));
    atlas.put("/cashin_out/fund_instructions", RouteMeta.build(RouteType.ACTIVITY, InterBankCashInInstructionActivity.class, "/cashin_out/fund_instructions", "cashin_out", null, -1, Integer.MIN_VALUE));
    AbstractMap map1 = new HashMap<String, Integer>();
    map1.put("extra_data", 10);
    atlas.put("/cashin_out/fund_result", RouteMeta.build(RouteType.ACTIVITY, FundResultActivity.class, "/cashin_out/fund_result", "cashin_out", map1, -1, Integer.MIN_VALUE));
    // A second map with the same single entry is made rather than reusing map1, so each RouteMeta
    // keeps a parameter map separate from the other's.
    AbstractMap map2 = new HashMap<String, Integer>();
    map2.put("extra_data", 10);
    atlas.put("/cashin_out/withdraw_result", RouteMeta.build(RouteType.ACTIVITY, WithdrawResultActivity.class, "/cashin_out/withdraw_result", "cashin_out", map2, -1, Integer.MIN_VALUE));
  }
}
