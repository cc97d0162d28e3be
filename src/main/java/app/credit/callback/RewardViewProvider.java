/*
 * Lazy view lookup for the reward order detail screen. caseIndex 0 returns the customer service
 * model, 1 the middle container, and any other value the header model, each found by id on the
 * activity when invoke runs.
 */
package app.credit.callback;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.RewardOrderDetailActivity;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;

import kotlin.jvm.functions.Function0;

public final class RewardViewProvider implements Function0 {
    public final int caseIndex;
    public final RewardOrderDetailActivity activity;

    public RewardViewProvider(RewardOrderDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached. Each call repeats findViewById, which gives null if the id is not in
        // the current layout.
        AppCompatActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                return (OrderResultCustomerServiceModel) activity.findViewById(ViewIds.model_order_result_customer_service);
            }
            case 1: {
                return (LinearLayout) activity.findViewById(ViewIds.ll_container_middle);
            }
        }
        return (OrderResultHeaderModel) activity.findViewById(ViewIds.orlm_heaer);
    }
}
