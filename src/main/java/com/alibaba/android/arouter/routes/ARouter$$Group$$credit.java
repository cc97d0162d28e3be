package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.credit.ui.activity.PrePayTopUpOrderDetailActivity;

import java.util.Map;

public class ARouter$$Group$$credit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/credit/top_up_order_detail_activity", RouteMeta.build(RouteType.ACTIVITY, PrePayTopUpOrderDetailActivity.class, "/credit/top_up_order_detail_activity", "credit", null, -1, Integer.MIN_VALUE));
  }
}
