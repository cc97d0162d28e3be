/*
 * Resolves one view of the offline installment detail activity per invoke() call, so one Function0
 * class can stand for eleven separate view lookups. The id is picked by the type fixed at
 * construction. Types 0 to 9 each map to a fixed id, cast to the widget class that id is expected
 * to hold. Every other type returns the service fee text view.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOfflineInstallmentDetailActivity;

import kotlin.jvm.functions.Function0;

public final class OcOfflineInstallmentDetailViewProvider implements Function0 {
    public final int type;
    public final OcOfflineInstallmentDetailActivity activity;

    public OcOfflineInstallmentDetailViewProvider(OcOfflineInstallmentDetailActivity ocOfflineInstallmentDetailActivity, int type) {
        this.type = type;
        this.activity = ocOfflineInstallmentDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcOfflineInstallmentDetailActivity activity = this.activity;
        // The type is compared by value only. An out-of-range type never throws and instead lands
        // on the default branch.
        switch (type) {
            case 0: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                // Each cast is checked at runtime. If the layout puts a different widget class
                // under one of these ids, invoke() throws ClassCastException. An id absent from
                // the layout returns null, which passes the cast.
                return (TextView) activity.findViewById(ViewIds.principal_amount_tv);
            }
            case 1: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (TextView) activity.findViewById(ViewIds.pay_in_tv);
            }
            case 2: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (TextView) activity.findViewById(ViewIds.total_installment_amount_tv);
            }
            case 3: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                // Because the result is cast to Button, any subclass of Button declared in the
                // layout also passes.
                return (Button) activity.findViewById(ViewIds.oc_installment_pay_bt);
            }
            case 4: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                // The title bar cast requires the layout to declare PpTitleBar or a subclass of it
                // under this id.
                return (PpTitleBar) activity.findViewById(ViewIds.oc_installment_detail_mtb);
            }
            case 5: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (LinearLayout) activity.findViewById(ViewIds.installment_repay_ll);
            }
            case 6: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (RecyclerView) activity.findViewById(ViewIds.installment_rv);
            }
            case 7: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (ProgressBar) activity.findViewById(ViewIds.grab_pb);
            }
            case 8: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (TextView) activity.findViewById(ViewIds.remain_tv);
            }
            case 9: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                return (TextView) activity.findViewById(ViewIds.paid_off_tv);
            }
            default: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                // Adding a new view means giving it its own case before this default, or its type
                // will return the service fee text instead.
                return (TextView) activity.findViewById(ViewIds.service_fee_amount_tv);
            }
        }
    }
}
