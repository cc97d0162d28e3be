/*
 * Registers the qrcode group with a single ACTIVITY route, /qrcode/scan, which opens
 * QrcodeScanActivity and declares two typed extras.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.send_money.ui.activity.QrcodeScanActivity;

import java.util.AbstractMap;
import java.util.Map;


public class ARouter$$Group$$qrcode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    AbstractMap params = new HashMap<String, Integer>();
    // SCAN_TRANS_TYPE takes code 3 and core_order_source_type takes code 8, so the two extras are
    // declared with different type codes.
    params.put("SCAN_TRANS_TYPE", 3);
    params.put("core_order_source_type", 8);
    atlas.put("/qrcode/scan", RouteMeta.build(RouteType.ACTIVITY, QrcodeScanActivity.class, "/qrcode/scan", "qrcode", params, -1, Integer.MIN_VALUE));
  }
}
