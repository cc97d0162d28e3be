package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.group_buy.ui.activity.GroupBuyOrderDetailActivity;

import java.util.Map;

public class ARouter$$Group$$group_buy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/group_buy/order_detail", RouteMeta.build(RouteType.ACTIVITY, GroupBuyOrderDetailActivity.class, "/group_buy/order_detail", "group_buy", null, -1, Integer.MIN_VALUE));
  }
}
