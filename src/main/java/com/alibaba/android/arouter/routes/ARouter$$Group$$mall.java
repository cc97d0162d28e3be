/*
 * Registers the "mall" route group, putting three ACTIVITY routes into the caller's
 * path-to-RouteMeta map, each with priority -1 and extra value -2147483648. Only
 * "/mall/grab_photo_activity" declares parameters, and the other two routes pass null.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.mall.ui.activity.GrabOrderDetailActivity;
import com.galviza.jalrevo.mall.ui.activity.MallPaymentOrderDetailActivity;
import com.galviza.jalrevo.mall.ui.activity.MallPhotoViewActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/grab_order_detail_activity", RouteMeta.build(RouteType.ACTIVITY, GrabOrderDetailActivity.class, "/mall/grab_order_detail_activity", "mall", null, -1, -2147483648));
    AbstractMap map1 = new HashMap<String, Integer>();
    // The photo route gets its own new map of three parameters: two use code 9 and extra_data uses
    // 3.
    map1.put("extra_data_2", 9);
    map1.put("extra_data_1", 9);
    map1.put("extra_data", 3);
    atlas.put("/mall/grab_photo_activity", RouteMeta.build(RouteType.ACTIVITY, MallPhotoViewActivity.class, "/mall/grab_photo_activity", "mall", map1, -1, -2147483648));
    atlas.put("/mall/payment_order_detail_page", RouteMeta.build(RouteType.ACTIVITY, MallPaymentOrderDetailActivity.class, "/mall/payment_order_detail_page", "mall", null, -1, -2147483648));
  }
}
