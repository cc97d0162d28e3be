/*
 * Registers the p2p route group with ARouter. loadInto adds eight ACTIVITY routes to the caller's
 * map, each keyed by its path and tagged with the group p2p. Three routes declare typed extras,
 * each through its own HashMap of extra name to type code; the other five pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.raldarel.ui.activity.ResultSuccessActivity;
import com.galviza.jalrevo.raldarel.ui.activity.P2POrderDetailActivity;
import com.galviza.jalrevo.raldarel.ui.activity.RealTimeOrderPayActivity;
import com.galviza.jalrevo.raldarel.ui.activity.CashInOutHomePage;
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage;
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage;
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page;
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$p2p implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The order of puts has no effect on lookups, since atlas is keyed by path.
    atlas.put("/p2p/exchange_cash_booking_detail", RouteMeta.build(RouteType.ACTIVITY, BookingDetailPage.class, "/p2p/exchange_cash_booking_detail", "p2p", null, -1, Integer.MIN_VALUE));
    atlas.put("/p2p/exchange_cash_cashierdesk", RouteMeta.build(RouteType.ACTIVITY, CashierDeskPage.class, "/p2p/exchange_cash_cashierdesk", "p2p", null, -1, Integer.MIN_VALUE));
    atlas.put("/p2p/exchange_cash_transaction_detail", RouteMeta.build(RouteType.ACTIVITY, TransactionDetailPage.class, "/p2p/exchange_cash_transaction_detail", "p2p", null, -1, Integer.MIN_VALUE));
    // The path says nearby_agent_real while the class is NearbyAgent2Page.
    atlas.put("/p2p/nearby_agent_real", RouteMeta.build(RouteType.ACTIVITY, NearbyAgent2Page.class, "/p2p/nearby_agent_real", "p2p", null, -1, Integer.MIN_VALUE));
    atlas.put("/p2p/cash_in_out_home_page", RouteMeta.build(RouteType.ACTIVITY, CashInOutHomePage.class, "/p2p/cash_in_out_home_page", "p2p", null, -1, Integer.MIN_VALUE));
    // Each route that declares extras gets its own map, so editing one route's extras leaves every
    // other route's untouched.
    AbstractMap faceToFacePayOrderPageParams = new HashMap<String, Integer>();
    // orderId and extra_data carry code 8 while extra_amount carries code 4, so the amount is
    // declared with a different type code from the other two.
    faceToFacePayOrderPageParams.put("orderId", 8); faceToFacePayOrderPageParams.put("extra_amount", 4); faceToFacePayOrderPageParams.put("extra_data", 8);
    atlas.put("/p2p/face_to_face_pay_order_page", RouteMeta.build(RouteType.ACTIVITY, RealTimeOrderPayActivity.class, "/p2p/face_to_face_pay_order_page", "p2p", faceToFacePayOrderPageParams, -1, Integer.MIN_VALUE));
    AbstractMap orderDetailPageParams = new HashMap<String, Integer>();
    // orderId keeps the same name and code 8 as on the pay-order route above, so both routes
    // declare that extra alike.
    orderDetailPageParams.put("orderId", 8);
    atlas.put("/p2p/order_detail_page", RouteMeta.build(RouteType.ACTIVITY, P2POrderDetailActivity.class, "/p2p/order_detail_page", "p2p", orderDetailPageParams, -1, Integer.MIN_VALUE));
    AbstractMap resultSuccessParams = new HashMap<String, Integer>();
    // Both extras, orderNo and p2p_orderType, are declared with code 8.
    resultSuccessParams.put("orderNo", 8); resultSuccessParams.put("p2p_orderType", 8);
    atlas.put("/p2p/result_success", RouteMeta.build(RouteType.ACTIVITY, ResultSuccessActivity.class, "/p2p/result_success", "p2p", resultSuccessParams, -1, Integer.MIN_VALUE));
  }
}
