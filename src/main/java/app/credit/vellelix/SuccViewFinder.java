/*
 * Finds one view in the success fragment's root view through a fixed table that maps each kind to
 * a view id. It returns the view as an Object after casting it to the widget type the table
 * expects. Kinds 0 to 14 each have their own id, and any other kind falls back to the service
 * description text. The root view is read on every call, so a lookup made while it is null gives
 * null instead of throwing.
 */
package app.credit.vellelix;

import app.resources7.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment;

import kotlin.jvm.functions.Function0;

// Looks up one view of CLInstallmentUpGradeSuccFragment, chosen by kind;
// yields null while the fragment has no root view.
public final class SuccViewFinder implements Function0 {

    /**
     * Picks the view looked up in invoke; it cannot change over the life of this object.
     */
    public final int kind;
    public final CLInstallmentUpGradeSuccFragment fragment;

    public SuccViewFinder(CLInstallmentUpGradeSuccFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        CLInstallmentUpGradeSuccFragment.Companion companion = CLInstallmentUpGradeSuccFragment.Companion;
        BaseFragment self = fragment;
        // Read at call time, not cached, so each call sees the fragment's current root view.
        View localView = self.rootView;
        // findViewById returns null when the id is not in the layout, and that null is passed back
        // as is.
        switch (kind) {
            case 0:
                // Each cast checks only the found view's type, so a widget of another type in the
                // layout throws ClassCastException.
                return localView != null ? (RelativeLayout) localView.findViewById(ViewIds.rl_more_loan_service) : null;
            case 1:
                return localView != null ? (LinearLayout) localView.findViewById(ViewIds.ccuial_learn_more) : null;
            case 2:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_borrow) : null;
            case 3:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_day_term) : null;
            case 4:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_day_term_unit) : null;
            case 5:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_installments) : null;
            case 6:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_loan_period) : null;
            case 7:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_term) : null;
            case 8:
                return localView != null ? (TextView) localView.findViewById(ViewIds.tv_more_loan_service_btn) : null;
            case 9:
                return localView != null ? (TextView) localView.findViewById(ViewIds.ccuial_amount) : null;
            case 10:
                return localView != null ? (TextView) localView.findViewById(ViewIds.terms_tips) : null;
            case 11:
                return localView != null ? (TextView) localView.findViewById(ViewIds.daily_interest2) : null;
            case 12:
                return localView != null ? (TextView) localView.findViewById(ViewIds.daily_interest) : null;
            case 13:
                return localView != null ? (TextView) localView.findViewById(ViewIds.tv_upgrade_succ_title) : null;
            case 14:
                return localView != null ? (PpTitleBar) localView.findViewById(ViewIds.titleBar) : null;
            // Kinds below 0 or above 14 all return the description text.
            default:
                return localView != null ? (TextView) localView.findViewById(ViewIds.tv_more_loan_service_desc) : null;
        }
    }
}
