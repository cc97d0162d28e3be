/*
 * Finds views on WithdrawAgentTradeRecordDetailActivity for a lazy holder, with index picking
 * which one invoke() returns. Index 0 gives the receipt model, 1 the customer-service model, 2 the
 * middle container, 3 the fee-detail layout, 4 the header model, and every other value the title
 * bar.
 */
package app.callback2;

import android.widget.LinearLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentTradeRecordDetailActivity;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

public final class DetailViewFinder implements Function0 {
    public final int index;
    public final WithdrawAgentTradeRecordDetailActivity activity;

    public DetailViewFinder(WithdrawAgentTradeRecordDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each call runs findViewById again, so a lookup made before the activity's content view
        // is set returns null; keeping the result is up to the caller.
        switch (this.index) {
            case 0:
                // Reading DEFAULT_VALUE8 into a local does not change what is returned; every case
                // does the same read.
                int i = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                return (OrderResultViewReceiptModel) this.activity.findViewById(ViewIdRes.model_order_result_view_receipt);
            case 1:
                int i2 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                return (OrderResultCustomerServiceModel) this.activity.findViewById(ViewIdRes.model_order_result_customer_service);
            case 2:
                int i3 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                return (LinearLayout) this.activity.findViewById(ViewIdRes.ll_container_middle);
            case 3:
                int i4 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                return (LinearLayout) this.activity.findViewById(ViewIdRes.ll_fee_detail);
            case 4:
                int i5 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                // The header is found by the orlm_heaer id exactly as spelled in ViewIdRes.
                return (OrderResultHeaderModel) this.activity.findViewById(ViewIdRes.orlm_heaer);
            default:
                int i6 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                return (PpTitleBar) this.activity.findViewById(ViewIdRes.title_bar);
        }
    }
}
