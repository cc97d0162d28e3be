/*
 * Registers the single path "/voucher/collect" under group "voucher" as an activity route with no
 * typed extras. ARouter loads it when that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.send_money.ui.activity.CollectMoneyResultActivity;

import java.util.Map;

public class ARouter$$Group$$voucher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/voucher/collect", RouteMeta.build(RouteType.ACTIVITY, CollectMoneyResultActivity.class, "/voucher/collect", "voucher", null, -1, Integer.MIN_VALUE));
  }
}
