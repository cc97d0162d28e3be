/*
 * Maps a type code, fixed at construction, to one view of CLTotalOverdueActivity and looks it up
 * each time invoke runs. The codes form two parallel sets over the same fields. Codes 0 to 3 and
 * the default use the oc_ ids, while 6 to 9 and 4 use the cl_ ids. Each set covers outstanding
 * amount, overdue days, due date, bill view and repay button.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTotalOverdueActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class TotalOverdueViewLookup implements Function0 {
    public final CLTotalOverdueActivity activity;
    /**
     * Code 5 returns the title bar; every value above 9 or below 0 yields the oc_ repay button.
     */
    public final int type;

    public TotalOverdueViewLookup(CLTotalOverdueActivity cLTotalOverdueActivity, int type) {
        this.type = type;
        this.activity = cLTotalOverdueActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0: {
                return (TextView) appCompatActivity.findViewById(ViewIds.oc_outstanding_amount_tv);
            }
            case 1: {
                return (TextView) appCompatActivity.findViewById(ViewIds.oc_overdue_days_tv);
            }
            case 2: {
                return (TextView) appCompatActivity.findViewById(ViewIds.oc_due_date_tv);
            }
            case 3: {
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.oc_bill_view);
            }
            case 4: {
                // Code 4 is the cl_ repay button, out of sequence with the other cl_ codes 6 to 9,
                // so renumbering here must keep the callers' codes in step.
                return (Button) appCompatActivity.findViewById(ViewIds.cl_repay_bt);
            }
            case 5: {
                return (PpTitleBar) appCompatActivity.findViewById(ViewIds.cl_upgrade_service_mtb);
            }
            case 6: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_outstanding_amount_tv);
            }
            case 7: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_overdue_days_tv);
            }
            case 8: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_due_date_tv);
            }
            case 9: {
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.cl_bill_view);
            }
            default: {
                // A missing id gives null, and a view of another class makes the Button cast throw
                // ClassCastException.
                return (Button) appCompatActivity.findViewById(ViewIds.oc_repay_bt);
            }
        }
    }
}
