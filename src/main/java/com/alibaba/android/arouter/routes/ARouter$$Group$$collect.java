/*
 * Registers one route, "/collect/record", under the collect group; it opens
 * MoneyTransferRecordActivity, a class from the send_money package, and declares no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.send_money.ui.activity.MoneyTransferRecordActivity;

import java.util.Map;

public class ARouter$$Group$$collect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/collect/record", RouteMeta.build(RouteType.ACTIVITY, MoneyTransferRecordActivity.class, "/collect/record", "collect", null, -1, Integer.MIN_VALUE));
  }
}
