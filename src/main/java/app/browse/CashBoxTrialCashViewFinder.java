/*
 * Returns one child of a CashBoxTrialCashEntryLayout, picked by a case number fixed at
 * construction, through Kotlin's no-argument Function0. Each invoke repeats the findViewById
 * lookup and returns the view as Object.
 */
package app.browse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources9.CoreResourceRefs;

import com.galviza.jalrevo.core.ui.widget.CashBoxTrialCashEntryLayout;

import kotlin.jvm.functions.Function0;

// Looks up the child view of the trial cash entry selected by caseIndex.
public final class CashBoxTrialCashViewFinder implements Function0 {
    public final int caseIndex;
    public final CashBoxTrialCashEntryLayout layout;

    public CashBoxTrialCashViewFinder(CashBoxTrialCashEntryLayout cashBoxTrialCashEntryLayout, int i) {
        this.caseIndex = i;
        this.layout = cashBoxTrialCashEntryLayout;
    }

    @Override
    public final Object invoke() {
        View view;
        int i = this.caseIndex;
        View view2 = this.layout;
        // 0 gives the Group, 1 the text and 2 the background image. Every other value, negative
        // ones included, gives the iv_none_trial_cash image.
        switch (i) {
            case 0:
                // A missing id returns null, which the cast lets through. A view of another type
                // throws ClassCastException.
                view = (Group) view2.findViewById(CoreResourceRefs.g_has_trial_cash);
                break;
            case 1:
                view = (TextView) view2.findViewById(CoreResourceRefs.tv_has_trial_cash);
                break;
            case 2:
                view = (ImageView) view2.findViewById(CoreResourceRefs.iv_bg_has_trial_cash);
                break;
            default:
                view = (ImageView) view2.findViewById(CoreResourceRefs.iv_none_trial_cash);
                break;
        }
        return view;
    }
}
