/*
 * Looks up one view of the auto-repayment explanation activity on each invoke() call, so a single
 * Function0 class can supply several view references. The type passed to the constructor picks the
 * id. invoke() calls findViewById on the held activity and casts the result to the widget class
 * expected for that id. Types 0 to 8 map to fixed ids, and any other value, negatives included,
 * falls to the default id.
 */
package app.credit.callback2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAutoRepaymentExplainActivity;

import kotlin.jvm.functions.Function0;

public final class OcAutoRepaymentExplainViewProvider implements Function0 {
    public final int type;
    public final OcAutoRepaymentExplainActivity activity;

    public OcAutoRepaymentExplainViewProvider(OcAutoRepaymentExplainActivity ocAutoRepaymentExplainActivity, int type) {
        this.type = type;
        this.activity = ocAutoRepaymentExplainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcAutoRepaymentExplainActivity activity = this.activity;
        switch (type) {
            case 0: {
                return (TextView) activity.findViewById(ViewIds.tvRepaymentDate);
            }
            case 1: {
                return (TextView) activity.findViewById(ViewIds.tvDueDateTitle);
            }
            case 2: {
                return (RecyclerView) activity.findViewById(ViewIds.bank_card_method_rv);
            }
            case 3: {
                return (TextView) activity.findViewById(ViewIds.bank_title_tv);
            }
            case 4: {
                return (TextView) activity.findViewById(ViewIds.payment_num_tv);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.btnBottomTips);
            }
            case 6: {
                return (PpButton) activity.findViewById(ViewIds.btnPayWithFlexi);
            }
            case 7: {
                return (PpButton) activity.findViewById(ViewIds.btnBorrow);
            }
            case 8: {
                return (TextView) activity.findViewById(ViewIds.tvNoOutstanding);
            }
            // Unlike the other branches, the default returns the view as a plain View with no
            // cast. An id absent from the layout gives null from findViewById rather than an
            // exception.
            default: {
                return activity.findViewById(ViewIds.ivNoOutstanding);
            }
        }
    }
}
