package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardShipDetailActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderPreviewActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderDetailActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderConfirmActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardHomeActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardDetailActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardApplyResultActivity;
import com.galviza.jalrevo.qrcard.ui.activity.QRCardApplyActivity;

import java.util.Map;

public class ARouter$$Group$$qr_card implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/qr_card/apply_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardApplyActivity.class, "/qr_card/apply_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/apply_result_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardApplyResultActivity.class, "/qr_card/apply_result_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/detail_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardDetailActivity.class, "/qr_card/detail_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/home_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardHomeActivity.class, "/qr_card/home_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/order_confirm_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardOrderConfirmActivity.class, "/qr_card/order_confirm_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/order_detail_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardOrderDetailActivity.class, "/qr_card/order_detail_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/preview_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardOrderPreviewActivity.class, "/qr_card/preview_activity", "qr_card", null, -1, Integer.MIN_VALUE));
    atlas.put("/qr_card/ship_detail_activity", RouteMeta.build(RouteType.ACTIVITY, QRCardShipDetailActivity.class, "/qr_card/ship_detail_activity", "qr_card", null, -1, Integer.MIN_VALUE));
  }
}
