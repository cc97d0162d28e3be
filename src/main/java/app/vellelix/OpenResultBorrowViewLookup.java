/*
 * Returns one view of CLOpenResultActivity each time invoke runs, picked by the type code fixed at
 * construction. As a Kotlin Function0, an instance can serve as a deferred initializer that
 * searches the activity's layout only when first asked.
 */
package app.vellelix;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity;
import com.galviza.jalrevo.credit.ui.view.BorrowCLInfoView;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OpenResultBorrowViewLookup implements Function0 {
    public final CLOpenResultActivity activity;
    /**
     * Selects the view: 0 agreement text, 1 borrow text, 2 borrow tips, 3 the BorrowCLInfoView, 4
     * credit amount; any other value, negatives included, falls to the default.
     */
    public final int type;

    public OpenResultBorrowViewLookup(CLOpenResultActivity cLOpenResultActivity, int type) {
        this.type = type;
        this.activity = cLOpenResultActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_open_agreement_tv);
            }
            case 1: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_both_borrow_tv);
            }
            case 2: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_both_borrow_tips_tv);
            }
            case 3: {
                return (BorrowCLInfoView) appCompatActivity.findViewById(ViewIds.borrow_cl_info_view);
            }
            case 4: {
                return (TextView) appCompatActivity.findViewById(ViewIds.credit_amount_tv);
            }
            // Default case is the double-open agreement text; findViewById gives null when the
            // current layout lacks the id, and the cast lets that null through.
            default: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_double_open_agreement_tv);
            }
        }
    }
}
