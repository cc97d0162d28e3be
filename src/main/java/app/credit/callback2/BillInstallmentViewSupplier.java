/*
 * Supplies views of the bill installment screen on demand. Each instance holds an activity and an
 * index fixed at construction, and invoke maps that index to one view id and looks it up on the
 * activity, so one class serves eleven different views. The lookup is repeated on every invoke
 * call and is not cached here. The view must therefore be in the activity's content when invoke
 * runs, or findViewById returns null.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillInstallmentActivity;

import kotlin.jvm.functions.Function0;

public final class BillInstallmentViewSupplier implements Function0 {

    /**
     * Chooses which view invoke returns; it is final, so a given instance always resolves the same
     * id.
     */
    public final int index;
    public final OcBillInstallmentActivity activity;


    public BillInstallmentViewSupplier(OcBillInstallmentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 9 each map to their own view. Any other value, including 10, negatives and
        // out-of-range numbers, falls through to the default and yields the service_fee_amount_tv
        // view, so a bad index quietly returns that view instead of failing.
        switch (index) {
            case 0:
                return (TextView) activity.findViewById(ViewIds.principal_amount_tv);
            case 1:
                return (TextView) activity.findViewById(ViewIds.pay_in_tv);
            case 2:
                return (TextView) activity.findViewById(ViewIds.total_installment_amount_tv);
            case 3:
                return (Button) activity.findViewById(ViewIds.oc_installment_pay_bt);
            case 4:
                return (PpTitleBar) activity.findViewById(ViewIds.oc_installment_detail_mtb);
            case 5:
                return (LinearLayout) activity.findViewById(ViewIds.installment_repay_ll);
            case 6:
                return (RecyclerView) activity.findViewById(ViewIds.installment_rv);
            case 7:
                return (ProgressBar) activity.findViewById(ViewIds.grab_pb);
            case 8:
                return (TextView) activity.findViewById(ViewIds.remain_tv);
            case 9:
                return (TextView) activity.findViewById(ViewIds.paid_off_tv);
            default:
                return (TextView) activity.findViewById(ViewIds.service_fee_amount_tv);
        }
    }
}
