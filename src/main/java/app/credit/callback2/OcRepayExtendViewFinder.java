/*
 * Looks up the repay-extension screen's views for callers that expect a Kotlin no-argument
 * function. The index set at construction selects one id, and each invoke() calls findViewById on
 * the activity again.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayExtendActivity;
import com.galviza.jalrevo.credit.view.RepayStampDutyView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcRepayExtendViewFinder implements Function0 {
    /**
     * Values 0 through 8 map to named views. Any other value returns extend_amount_tv.
     */
    public final int index;
    public final OcRepayExtendActivity activity;

    public OcRepayExtendViewFinder(OcRepayExtendActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A missing id gives null. A view of another class at an id throws ClassCastException at
        // the cast.
        switch (this.index) {
            case 0:
                return (TextView) this.activity.findViewById(ViewIds.currency_tv);
            case 1:
                return (PpTitleBar) this.activity.findViewById(ViewIds.oc_extend_mbt);
            case 2:
                // The stamp-duty id resolves against this activity's own layout.
                return (RepayStampDutyView) this.activity.findViewById(ViewIds.repayStampDutyView);
            case 3:
                return (Button) this.activity.findViewById(ViewIds.oc_extend_bt);
            case 4:
                return (TextView) this.activity.findViewById(ViewIds.bottom_tips_tv);
            case 5:
                return (TextView) this.activity.findViewById(ViewIds.extend_fee_tv);
            case 6:
                return (TextView) this.activity.findViewById(ViewIds.extend_penalty_tv);
            case 7:
                return (TextView) this.activity.findViewById(ViewIds.init_payment_amount_tv);
            case 8:
                return (TextView) this.activity.findViewById(ViewIds.init_payment_title);
            default:
                return (TextView) this.activity.findViewById(ViewIds.extend_amount_tv);
        }
    }
}
