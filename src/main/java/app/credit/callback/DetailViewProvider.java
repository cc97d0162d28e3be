/*
 * Lazy view lookup for the trade record detail screen. Each instance returns one view, found by id
 * on the activity and chosen by caseIndex. invoke returns it typed as Object for the Function0
 * caller to cast. Indexes 0 to 4 map to the receipt, customer service, middle container, fee
 * detail and header views. Any other index, including negative ones, yields the title bar.
 */
package app.credit.callback;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.PayShopTradeRecordDetailActivity;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import kotlin.jvm.functions.Function0;

public final class DetailViewProvider implements Function0 {
    public final int caseIndex;
    public final PayShopTradeRecordDetailActivity activity;

    public DetailViewProvider(PayShopTradeRecordDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // findViewById runs again on every call and gives null if the current layout lacks that
        // id. The casts only check the type of a non-null view.
        AppCompatActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                return (OrderResultViewReceiptModel) activity.findViewById(ViewIds.model_order_result_view_receipt);
            }
            case 1: {
                return (OrderResultCustomerServiceModel) activity.findViewById(ViewIds.model_order_result_customer_service);
            }
            case 2: {
                return (LinearLayout) activity.findViewById(ViewIds.ll_container_middle);
            }
            case 3: {
                return (LinearLayout) activity.findViewById(ViewIds.ll_fee_detail);
            }
            case 4: {
                return (OrderResultHeaderModel) activity.findViewById(ViewIds.orlm_heaer);
            }
        }
        return (PpTitleBar) activity.findViewById(ViewIds.title_bar);
    }
}
