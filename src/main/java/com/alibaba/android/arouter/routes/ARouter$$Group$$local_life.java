package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.group_buy.ui.activity.LocalLifePaymentDetailActivity;

import java.util.Map;

public class ARouter$$Group$$local_life implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/local_life/payment_detail", RouteMeta.build(RouteType.ACTIVITY, LocalLifePaymentDetailActivity.class, "/local_life/payment_detail", "local_life", null, -1, Integer.MIN_VALUE));
  }
}
