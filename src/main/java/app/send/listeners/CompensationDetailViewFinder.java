/*
 * Looks up one view of a CompensationDetailActivity by the index fixed at construction, calling
 * findViewById on each invoke() and casting to the expected widget type. Index 0 gives the
 * customer service section, 1 the middle container, 2 the fee detail layout, 3 the header, and any
 * other value the title bar.
 */
package app.send.listeners;

import android.widget.LinearLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.send_money.ui.activity.CompensationDetailActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class CompensationDetailViewFinder
implements Function0 {
    public final int index;
    public final CompensationDetailActivity activity;

    public CompensationDetailViewFinder(CompensationDetailActivity compensationDetailActivity, int n) {
        this.index = n;
        this.activity = compensationDetailActivity;
    }

    @Override
    public final Object invoke() {
        CompensationDetailActivity compensationDetailActivity = this.activity;
        // Each cast throws ClassCastException if the layout holds a different widget under that
        // id; a null from findViewById passes the cast unchanged.
        switch (this.index) {
            default: {
                return (PpTitleBar)compensationDetailActivity.findViewById(ViewIds.title_bar);
            }
            case 3: {
                return (OrderResultHeaderModel)compensationDetailActivity.findViewById(ViewIds.orlm_heaer);
            }
            case 2: {
                return (LinearLayout)compensationDetailActivity.findViewById(ViewIds.ll_fee_detail);
            }
            case 1: {
                return (LinearLayout)compensationDetailActivity.findViewById(ViewIds.ll_container_middle);
            }
            case 0: 
        }
        return (OrderResultCustomerServiceModel)compensationDetailActivity.findViewById(ViewIds.model_order_result_customer_service);
    }
}
