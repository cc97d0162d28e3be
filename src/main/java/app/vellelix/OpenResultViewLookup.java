/*
 * Resolves one element of CLOpenResultActivity on each invoke, chosen by the type code given at
 * construction, as a Kotlin Function0. Most codes look up a view by id in the activity's current
 * layout. Codes 10, 19 and 20 instead build a new PoorbetaPhaseProvider2 bound to the activity,
 * with arguments 3, 2 and 1. Each cast throws ClassCastException if the id belongs to a view of
 * another class. Because findViewById searches only the inflated hierarchy, an id that lives in a
 * ViewStub's layout gives null until that stub is inflated.
 */
package app.vellelix;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity;
import com.galviza.jalrevo.credit.ui.view.BorrowCLInfoView;
import com.galviza.jalrevo.credit.view.OpenResultTaskView;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OpenResultViewLookup implements Function0 {
    public final CLOpenResultActivity activity;
    /**
     * Codes 0 to 28 each pick one element; any other value, negative ones included, returns the
     * SingleAdView.
     */
    public final int type;

    public OpenResultViewLookup(CLOpenResultActivity cLOpenResultActivity, int type) {
        this.type = type;
        this.activity = cLOpenResultActivity;
    }

    @Override
    public final Object invoke() {
        CLOpenResultActivity cLOpenResultActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Codes 0 to 7 cover the double-borrow text, tips, info view, credit amount and
                // repay bill row, together with viewRoot, available_amount_title_tv and text2.
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.cl_double_both_borrow_tv);
            }
            case 1: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.cl_double_borrow_tips_tv);
            }
            case 2: {
                // Code 2 returns the root uncast, as a plain View.
                return cLOpenResultActivity.findViewById(ViewIds.viewRoot);
            }
            case 3: {
                return (BorrowCLInfoView) cLOpenResultActivity.findViewById(ViewIds.double_borrow_cl_info_view);
            }
            case 4: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.double_credit_amount_tv);
            }
            case 5: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.available_amount_title_tv);
            }
            case 6: {
                return (LinearLayout) cLOpenResultActivity.findViewById(ViewIds.double_repay_bill_ll);
            }
            case 7: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.text2);
            }
            case 8: {
                // Codes 8, 9, 11, 12 and 13 return the ViewStub objects themselves rather than
                // their content.
                return (ViewStub) cLOpenResultActivity.findViewById(ViewIds.open_double_open_success_stub);
            }
            case 9: {
                return (ViewStub) cLOpenResultActivity.findViewById(ViewIds.open_installment_success_stub);
            }
            case 10: {
                // Unlike the lookups, this case creates a fresh object on every invoke, so
                // repeated calls never return the same instance.
                return new PoorbetaPhaseProvider2(cLOpenResultActivity, 3);
            }
            case 11: {
                return (ViewStub) cLOpenResultActivity.findViewById(ViewIds.open_success_stub);
            }
            case 12: {
                return (ViewStub) cLOpenResultActivity.findViewById(ViewIds.open_pending_stub);
            }
            case 13: {
                return (ViewStub) cLOpenResultActivity.findViewById(ViewIds.open_failed_stub);
            }
            case 14: {
                // Codes 14 to 18 reach the learn-more text, the title bar, the common and
                // installment containers and the task view.
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tvLearnMoreOpenResult);
            }
            case 15: {
                return (PpTitleBar) cLOpenResultActivity.findViewById(ViewIds.cl_open_result_mtb);
            }
            case 16: {
                return (ConstraintLayout) cLOpenResultActivity.findViewById(ViewIds.cl_container_common);
            }
            case 17: {
                return (FrameLayout) cLOpenResultActivity.findViewById(ViewIds.fl_container_installment);
            }
            case 18: {
                return (OpenResultTaskView) cLOpenResultActivity.findViewById(ViewIds.apply_result_task_view);
            }
            case 19: {
                return new PoorbetaPhaseProvider2(cLOpenResultActivity, 2);
            }
            case 20: {
                return new PoorbetaPhaseProvider2(cLOpenResultActivity, 1);
            }
            case 21: {
                // Codes 21 to 28 are text views for content, tips, low daily interest, period
                // result, period days, available amount, borrowing term and loanable amount.
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tvContent);
            }
            case 22: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tvTips);
            }
            case 23: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tvDailyInterestLowRate);
            }
            case 24: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tvPeriodResult);
            }
            case 25: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.period_days_tv);
            }
            case 26: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.available_amount_tv);
            }
            case 27: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tv_borrowingTerm);
            }
            case 28: {
                return (TextView) cLOpenResultActivity.findViewById(ViewIds.tv_loanAbleAmount);
            }
            // This is the fallback for every code outside 0 to 28.
            default: {
                return (SingleAdView) cLOpenResultActivity.findViewById(ViewIds.cl_open_result_sav);
            }
        }
    }
}
