/*
 * Fetches widgets of the gold-card upgrade-break screen for callers that take a Kotlin no-argument
 * function. The index chosen at construction fixes which view each instance returns, and every
 * invoke() looks it up again on the activity.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcGoldCardUpgradeBreakActivity;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcGoldCardUpgradeBreakViewFinder implements Function0 {
    /**
     * Values 0 through 9 map to specific views. Any other value returns break_disable_tv.
     */
    public final int index;
    public final OcGoldCardUpgradeBreakActivity activity;

    public OcGoldCardUpgradeBreakViewFinder(OcGoldCardUpgradeBreakActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A missing id yields null from findViewById. A view whose class does not match the cast
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return (Button) this.activity.findViewById(ViewIds.break_got_bt);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.break_top_content_tv);
            case 2:
                return (TextView) this.activity.findViewById(ViewIds.break_top_title_tv);
            case 3:
                return (TextView) this.activity.findViewById(ViewIds.reactive_use_tv);
            case 4:
                return (ImageView) this.activity.findViewById(ViewIds.break_top_img);
            case 5:
                return (TextView) this.activity.findViewById(ViewIds.repay_tv);
            case 6:
                return (TextView) this.activity.findViewById(ViewIds.outstanding_amount_tv);
            case 7:
                return (TextView) this.activity.findViewById(ViewIds.disable_tv);
            case 8:
                return (TextView) this.activity.findViewById(ViewIds.amount_title_tv);
            case 9:
                // The account block is returned as a ConstraintLayout container rather than a text
                // view.
                return (ConstraintLayout) this.activity.findViewById(ViewIds.break_account_cl);
            default:
                return (TextView) this.activity.findViewById(ViewIds.break_disable_tv);
        }
    }
}
