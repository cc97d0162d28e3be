/*
 * Supplies lazy view lookups for the pending state of the apply result screen. Each instance is
 * bound to one activity and one index, and invoke maps that index to a findViewById call. Indices
 * 0 to 7 name specific views, and every other value returns the bottom ad view, so the default
 * branch is a catch-all rather than an error. Nothing is cached, so every invoke searches the view
 * hierarchy again.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity;

import kotlin.jvm.functions.Function0;

public final class ApplyPendingViewLookup implements Function0 {
    /**
     * Fixed at construction. For example, index 4 makes invoke return the use-coupon button, and 8
     * or any unmatched value returns the bottom ad view.
     */
    public final int index;
    public final OcApplyResultActivity activity;

    public ApplyPendingViewLookup(OcApplyResultActivity ocApplyResultActivity, int index) {
        this.index = index;
        this.activity = ocApplyResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        // findViewById returns null when the id is absent from the current layout. The cast passes
        // null through, so callers get null rather than an exception.
        switch (this.index) {
            case 0: {
                return (ImageView) activity.findViewById(ViewIds.pending_first_end_iv);
            }
            case 1: {
                return (ImageView) activity.findViewById(ViewIds.pending_first_start_iv);
            }
            case 2: {
                return (ImageView) activity.findViewById(ViewIds.apply_pending_iv);
            }
            case 3: {
                return (LinearLayout) activity.findViewById(ViewIds.apply_pending_ll);
            }
            case 4: {
                return (Button) activity.findViewById(ViewIds.use_coupon_bt);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.counter_tv);
            }
            case 6: {
                return (LinearLayout) activity.findViewById(ViewIds.close_tips_tv);
            }
            case 7: {
                return (SingleAdView) activity.findViewById(ViewIds.apply_result_bottom_two_sav);
            }
            default: {
                return (SingleAdView) activity.findViewById(ViewIds.apply_result_bottom_sav);
            }
        }
    }

}
