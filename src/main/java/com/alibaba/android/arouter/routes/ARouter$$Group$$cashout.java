/*
 * Registers the cashout group's three routes. Only the withdraw home route declares an extra,
 * "extra_type" with code 3, while the confirm and account query routes pass null.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawHomeActivity;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$cashout implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path "/cashout/confirm_withdrw_order" is matched as written, so callers must use this
    // exact spelling to reach ConfirmAndPayWithdrawOrderActivity.
    atlas.put("/cashout/confirm_withdrw_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmAndPayWithdrawOrderActivity.class, "/cashout/confirm_withdrw_order", "cashout", null, -1, Integer.MIN_VALUE));
    AbstractMap map1 = new HashMap<String, Integer>();
    map1.put("extra_type", 3);
    atlas.put("/cashout/withdraw_home", RouteMeta.build(RouteType.ACTIVITY, WithdrawHomeActivity.class, "/cashout/withdraw_home", "cashout", map1, -1, Integer.MIN_VALUE));
    atlas.put("/cashout/withdraw_query_account", RouteMeta.build(RouteType.ACTIVITY, WithdrawQueryAccountListActivity.class, "/cashout/withdraw_query_account", "cashout", null, -1, Integer.MIN_VALUE));
  }
}
