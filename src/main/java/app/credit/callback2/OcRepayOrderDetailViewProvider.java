/*
 * Resolves one view of the repay order detail activity per invoke() call, chosen by the type given
 * at construction. Types 0 to 2 return the customer service card and two linear layouts. Any other
 * type returns the header model view.
 */
package app.credit.callback2;

import android.widget.LinearLayout;

import app.resources7.ViewIds;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;

import kotlin.jvm.functions.Function0;

public final class OcRepayOrderDetailViewProvider implements Function0 {
    public final int type;
    public final OcRepayOrderDetailInJalreVoActivity activity;

    public OcRepayOrderDetailViewProvider(OcRepayOrderDetailInJalreVoActivity ocRepayOrderDetailInJalreVoActivity, int type) {
        this.type = type;
        this.activity = ocRepayOrderDetailInJalreVoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcRepayOrderDetailInJalreVoActivity activity = this.activity;
        // Unknown or negative types fall to the header view instead of failing, so a wrong type
        // number silently returns the header.
        switch (type) {
            case 0: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                // The custom model classes are cast at runtime, so a layout holding another class
                // under this id makes invoke() throw ClassCastException.
                return (OrderResultCustomerServiceModel) activity.findViewById(ViewIds.customer_service_card);
            }
            case 1: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                return (LinearLayout) activity.findViewById(ViewIds.ll_container_middle);
            }
            case 2: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                return (LinearLayout) activity.findViewById(ViewIds.ll_fee_detail);
            }
            default: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                return (OrderResultHeaderModel) activity.findViewById(ViewIds.orlm_heaer);
            }
        }
    }
}
