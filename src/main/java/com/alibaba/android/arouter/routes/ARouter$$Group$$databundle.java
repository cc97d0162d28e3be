/*
 * Registers the two activity routes of the "databundle" group into the map given to loadInto, each
 * with a small typed extras map. Keys equal the stored paths, and the group is "databundle".
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoRenewTaskStatusActivity;
import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoTopupOverlayActivity;

import java.util.Map;


/**
 * Routes of the "databundle" group. The extras maps here are HashMap<String, Integer>, and their values
 * follow the same TypeKind ordinals.
 */
public class ARouter$$Group$$databundle implements IRouteGroup {
  /**
   * Writes two entries with distinct keys and keeps nothing between calls.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // order_detail_type is a Parcelable (10), so it cannot be passed as a plain string, while
    // orderNo is a String (8).
    atlas.put("/databundle/auto_renew_overlay", RouteMeta.build(RouteType.ACTIVITY, DataBundleAutoTopupOverlayActivity.class, "/databundle/auto_renew_overlay", "databundle", new HashMap<String, Integer>() {{put("order_detail_type", 10); put("orderNo", 8); }}, -1, Integer.MIN_VALUE));
    // The only extra, extra_sub_id, is a String (8).
    atlas.put("/databundle/auto_renew_task_status", RouteMeta.build(RouteType.ACTIVITY, DataBundleAutoRenewTaskStatusActivity.class, "/databundle/auto_renew_task_status", "databundle", new HashMap<String, Integer>() {{put("extra_sub_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
