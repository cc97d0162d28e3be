/*
 * Turns a row click into navigation with the ARouter library. The adapter's view type picks the
 * route, and its transaction type picks both the order id field and the "r1" or "r2" transType
 * extra. The item passed to onItemClick is ignored; the row is read from the adapter's items at
 * the index captured when the handler was made.
 */
package app.valrebex.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener;
import com.galviza.jalrevo.valrebex.bean.ProductBean;
import com.galviza.jalrevo.valrebex.ui.adapter.UserWelvaRoAdapter;

import java.util.List;

/**
 * Row click of a UserWelvaRoAdapter list; index is the row's position.
 */
public final class OrderItemClickHandler implements OnItemClickListener {
    /**
     * Kept as Object and cast to the adapter only when a click happens.
     */
    public final Object target;
    public final int index;

    public OrderItemClickHandler(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onItemClick(Object item) {
        UserWelvaRoAdapter target = (UserWelvaRoAdapter) this.target;
        // View type 0 opens the plan detail page, 1 opens the detail page, and any other type does
        // nothing.
        int viewType = target.getViewType();
        int index = this.index;
        String defaultTransType = "r2";
        String orderNo = null;
        int transType = target.getTransactionType();
        if (viewType != 0) {
            if (viewType == 1) {
                Postcard detailPostcard = ARouter.getInstance().build("/manage_money/detail_activity");
                // Transaction type 1 uses the main order id; any other type uses the cash order
                // id.
                if (transType == 1) {
                    List items = target.items;
                    if (items != null) {
                        // index must be within the list, or get throws. A null list or a null row
                        // sends orderNo as null.
                        ProductBean productBean = (ProductBean) items.get(index);
                        if (productBean != null) {
                            orderNo = productBean.getMainOrderId();
                        }
                    }
                } else {
                    List items = target.items;
                    if (items != null) {
                        ProductBean productBean = (ProductBean) items.get(index);
                        if (productBean != null) {
                            orderNo = productBean.getCashOrderId();
                        }
                    }
                }
                // Transaction type 1 sends "r1"; every other type sends "r2".
                detailPostcard.withString("orderNo", orderNo).withString("transType", transType == 1 ? "r1" : defaultTransType).navigation();
                return;
            }
            return;
        }
        Postcard planPostcard = ARouter.getInstance().build("/manage_money/plan_detail_activity");
        List items = target.items;
        if (items != null) {
            ProductBean productBean = (ProductBean) items.get(index);
            if (productBean != null) {
                orderNo = productBean.getOrderId();
            }
        }
        planPostcard.withString("orderNo", orderNo).withString("transType", transType == 1 ? "r1" : defaultTransType).navigation();
    }
}
