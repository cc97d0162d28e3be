/*
 * Implements a Kotlin Function0 that, on each invoke, looks up one view of the repayment extension
 * activity, chosen by the index fixed at construction. Indexes 0 to 10 cover the agreement text,
 * extension amount, currency, title bar, stamp duty view, extend button, repayment date, service
 * fee, interest content, extension fee and penalty. Any other index returns the principal amount
 * text.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendActivity;
import com.galviza.jalrevo.credit.view.RepayStampDutyView;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the repayment extension screen's views; the index picks which one.
 */
public final class RepaymentExtendViewProvider
implements Function0 {
    public final CLRepaymentExtendActivity activity;
    public final int index;

    public RepaymentExtendViewProvider(CLRepaymentExtendActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int defaultFlag;
        AppCompatActivity activity = this.activity;
        // Case 0 is empty and falls out of the switch to the agreement text lookup at the end.
        switch (this.index) {
            default: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                // Indexes above 10, or negative ones, land here, so an out-of-range index quietly
                // returns the principal amount view rather than failing.
                return (TextView)activity.findViewById(ViewIds.principal_amount_tv);
            }
            case 10: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.extend_penalty_tv);
            }
            case 9: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.extend_fee_tv);
            }
            case 8: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.over_interest_content_tv);
            }
            case 7: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.extend_service_fee_content_tv);
            }
            case 6: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.extend_repayment_date_tv);
            }
            case 5: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                // Returned as a Button, but invoke's caller sees only Object and must cast it
                // back.
                return (Button)activity.findViewById(ViewIds.oc_extend_bt);
            }
            case 4: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (RepayStampDutyView)activity.findViewById(ViewIds.repayStampDutyView);
            }
            case 3: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (PpTitleBar)activity.findViewById(ViewIds.oc_extend_mbt);
            }
            case 2: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.currency_tv);
            }
            case 1: {
                defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.extend_amount_tv);
            }
            case 0: 
        }
        defaultFlag = CLRepaymentExtendActivity.defaultFlag;
        // A view id missing from the current layout yields null through the cast.
        return (TextView)activity.findViewById(ViewIds.extend_agreement_tv);
    }
}
