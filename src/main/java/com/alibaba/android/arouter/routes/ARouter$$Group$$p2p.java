package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage;
import com.galviza.jalrevo.raldarel.ui.atm.CashierDeskPage;
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page;
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage;

import java.util.Map;

/**
 * Route table for the "p2p" group. Every path starts with "/p2p/" and names "p2p" as its group, so
 * lookups by the first path segment reach these entries. All four are activity routes with no
 * declared parameter types.
 */
public class ARouter$$Group$$p2p implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/p2p/exchange_cash_booking_detail", RouteMeta.build(RouteType.ACTIVITY, BookingDetailPage.class, "/p2p/exchange_cash_booking_detail", "p2p", null, -1, Integer.MIN_VALUE));
    atlas.put("/p2p/exchange_cash_cashierdesk", RouteMeta.build(RouteType.ACTIVITY, CashierDeskPage.class, "/p2p/exchange_cash_cashierdesk", "p2p", null, -1, Integer.MIN_VALUE));
    atlas.put("/p2p/exchange_cash_transaction_detail", RouteMeta.build(RouteType.ACTIVITY, TransactionDetailPage.class, "/p2p/exchange_cash_transaction_detail", "p2p", null, -1, Integer.MIN_VALUE));
    atlas.put("/p2p/nearby_agent_real", RouteMeta.build(RouteType.ACTIVITY, NearbyAgent2Page.class, "/p2p/nearby_agent_real", "p2p", null, -1, Integer.MIN_VALUE));
  }
}
