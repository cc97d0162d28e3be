/*
 * Implements a Kotlin Function0 that, on each invoke, looks up one view of the repayment activity,
 * with the index fixed at construction choosing among nineteen views. Index 0 gives the digital
 * keyboard. Indexes 1 to 3 give the extend date, the extend button and the next button. Indexes 4
 * to 10 give the penalty, service fee, interest, interest title, principal, full amount and
 * minimum amount texts. Indexes 11 to 17 give the input tips, divider, clear text, amount input,
 * symbol, coupon list and coupon row, and any other index returns the title bar.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity;
import com.galviza.jalrevo.custom_view.AmountEditText;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the repayment screen's views; the index picks which one.
 */
public final class RepaymentViewProvider
implements Function0 {
    public final CLRepaymentActivity activity;
    public final int index;

    public RepaymentViewProvider(CLRepaymentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int defaultFlag;
        AppCompatActivity activity = this.activity;
        // Case 0 is empty and drops out of the switch to the keyboard lookup after it, while every
        // other case returns inside the switch.
        switch (this.index) {
            default: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                // Any index above 17, or any negative index, reaches this branch, so an
                // out-of-range index returns the title bar instead of failing.
                return (PpTitleBar)activity.findViewById(ViewIds.cl_repayment_mtb);
            }
            case 17: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (LinearLayout)activity.findViewById(ViewIds.repay_coupon_ll);
            }
            case 16: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (RecyclerView)activity.findViewById(ViewIds.coupon_rv);
            }
            case 15: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.bw_symbol_tv);
            }
            case 14: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                // Returned typed as AmountEditText, but callers receive an Object and cast it
                // back.
                return (AmountEditText)activity.findViewById(ViewIds.repay_input_et);
            }
            case 13: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.clear_input_tv);
            }
            case 12: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                // No cast is applied here, so the divider comes back as a plain View.
                return activity.findViewById(ViewIds.repayment_input_divider_view);
            }
            case 11: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.repay_input_tips_tv);
            }
            case 10: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.repay_min_amount_tv);
            }
            case 9: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.repay_all_amount_tv);
            }
            case 8: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                // Uses the same principal_amount_tv id as the extension screen, but it is resolved
                // here against this activity's own layout.
                return (TextView)activity.findViewById(ViewIds.principal_amount_tv);
            }
            case 7: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.interest_title_tv);
            }
            case 6: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.interest_tv);
            }
            case 5: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.service_fee_amount_tv);
            }
            case 4: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.penalty_amount_tv);
            }
            case 3: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (Button)activity.findViewById(ViewIds.cl_repayment_next_bt);
            }
            case 2: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (Button)activity.findViewById(ViewIds.cl_extend_bt);
            }
            case 1: {
                defaultFlag = CLRepaymentActivity.defaultFlag;
                return (TextView)activity.findViewById(ViewIds.extend_date_tv);
            }
            case 0: 
        }
        defaultFlag = CLRepaymentActivity.defaultFlag;
        // findViewById yields null when the current layout lacks this id, and the cast passes that
        // null through.
        return (DigitalKeyboardView)activity.findViewById(ViewIds.cl_repayment_dkv);
    }
}
