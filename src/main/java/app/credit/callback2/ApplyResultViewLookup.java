/*
 * Lazily supplies the views and timer tasks that the apply result activity uses across its
 * pending, success and failed states, selected by an index fixed at construction. invoke switches
 * on that index. Most branches call findViewById on the activity and cast to the widget type.
 * Indices 21, 23 and 24 instead build a new OcApplyResultTimerTask for the same activity with
 * variant 3, 2 or 1. Any index above 28 or below 0 falls to the default and returns the
 * second-step pending start image. Each call does a fresh lookup or allocation, so repeated
 * invokes on a timer index yield distinct task objects.
 */
package app.credit.callback2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity;
import com.galviza.jalrevo.credit.view.OpenResultTaskView;

import kotlin.jvm.functions.Function0;

public final class ApplyResultViewLookup implements Function0 {
    public final int index;
    /**
     * Kept as the concrete OcApplyResultActivity type because it is also passed to the
     * OcApplyResultTimerTask constructors in cases 21, 23 and 24.
     */
    public final OcApplyResultActivity activity;

    public ApplyResultViewLookup(OcApplyResultActivity ocApplyResultActivity, int index) {
        this.index = index;
        this.activity = ocApplyResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcApplyResultActivity activity = this.activity;
        // The indices are not grouped by screen state. For example, 0 and 2 belong to the fourth
        // pending step, while 25 to 28 and the default cover the third and second steps. Check the
        // exact case before adding or renumbering one.
        switch (this.index) {
            case 0: {
                return (TextView) activity.findViewById(ViewIds.pending_four_tips_tv);
            }
            case 1: {
                return (SingleAdView) activity.findViewById(ViewIds.success_right_sav);
            }
            case 2: {
                return (ImageView) activity.findViewById(ViewIds.pending_four_start_iv);
            }
            case 3: {
                return (SingleAdView) activity.findViewById(ViewIds.success_middle_sav);
            }
            case 4: {
                return (SingleAdView) activity.findViewById(ViewIds.success_left_sav);
            }
            case 5: {
                return (SingleAdView) activity.findViewById(ViewIds.apply_result_sav);
            }
            case 6: {
                return (LinearLayout) activity.findViewById(ViewIds.success_ad_ll);
            }
            case 7: {
                return (TextView) activity.findViewById(ViewIds.tvViewAccount);
            }
            case 8: {
                return (TextView) activity.findViewById(ViewIds.tvBackHome);
            }
            case 9: {
                return (LinearLayout) activity.findViewById(ViewIds.layoutBtn);
            }
            case 10: {
                return (TextView) activity.findViewById(ViewIds.installment_content_tv);
            }
            case 11: {
                return (TextView) activity.findViewById(ViewIds.countdown_tips_tv);
            }
            case 12: {
                return (TextView) activity.findViewById(ViewIds.apply_credit_amount_tv);
            }
            case 13: {
                return (LinearLayout) activity.findViewById(ViewIds.apply_success_ll);
            }
            case 14: {
                return (TextView) activity.findViewById(ViewIds.pending_third_tips_tv);
            }
            case 15: {
                return (OpenResultTaskView) activity.findViewById(ViewIds.apply_result_task_view);
            }
            case 16: {
                return (PpButton) activity.findViewById(ViewIds.apply_back_bt);
            }
            case 17: {
                return (TextView) activity.findViewById(ViewIds.oc_apply_failed_content_tv);
            }
            case 18: {
                return (LinearLayout) activity.findViewById(ViewIds.apply_failed_ll);
            }
            case 19: {
                return (PpTitleBar) activity.findViewById(ViewIds.apply_result_mtb);
            }
            case 20: {
                return (ImageView) activity.findViewById(ViewIds.apply_result_bg_img);
            }
            case 21: {
                // Not a view: this builds a new timer task on each call, with variant 3 here, 2 at
                // index 23 and 1 at index 24. What each variant does lives in
                // OcApplyResultTimerTask.
                return new OcApplyResultTimerTask(activity, 3);
            }
            case 22: {
                return (TextView) activity.findViewById(ViewIds.countdown_tv);
            }
            case 23: {
                return new OcApplyResultTimerTask(activity, 2);
            }
            case 24: {
                return new OcApplyResultTimerTask(activity, 1);
            }
            case 25: {
                return (ImageView) activity.findViewById(ViewIds.pending_third_end_iv);
            }
            case 26: {
                return (ImageView) activity.findViewById(ViewIds.pending_third_start_iv);
            }
            case 27: {
                return (TextView) activity.findViewById(ViewIds.pending_second_tips_tv);
            }
            case 28: {
                return (ImageView) activity.findViewById(ViewIds.pending_second_end_iv);
            }
            // Index 29 and every other unmatched value, negative ones included, end here.
            default: {
                return (ImageView) activity.findViewById(ViewIds.pending_second_start_iv);
            }
        }
    }

}
