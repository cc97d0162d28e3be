/*
 * Resolves one view of a CLOpenFragment on demand from 28 branches: the index picks a branch, and
 * each invoke() reads the fragment's rootView at that moment and searches it by a ViewIds resource
 * id. Indexes 0 to 26 have their own branch and any other value uses the last one, so every int
 * maps to some lookup. No result is stored, which keeps each call in step with the current view
 * tree but repeats the search every time. Callers cast the returned Object to the type of the
 * chosen branch.
 */
package app.callback;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.fragment.CLOpenFragment;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the views of {@link CLOpenFragment}, selected by index; null while the fragment has no view.
 */
public final class OpenFragmentViewLookup implements Function0 {
    /**
     * Fixed for the life of the object; for example 9 and 10 return view stubs, 19 returns a
     * Group, and 27 or any unlisted value returns the current loanable amount TextView.
     */
    public final int viewIndex;
    /**
     * Only its rootView field is used; holding the reference keeps the fragment reachable for as
     * long as this object is.
     */
    public final CLOpenFragment fragment;

    public OpenFragmentViewLookup(CLOpenFragment fragment, int viewIndex) {
        this.viewIndex = viewIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each branch copies rootView into this local before testing it, so the check and the
        // lookup use the same reference.
        View root;
        CLOpenFragment instance = this.fragment;
        switch (this.viewIndex) {
            case 0:
                root = instance.rootView;
                if (root != null) {
                    // Null comes back both when the root is null and when the root holds no view
                    // with this id.
                    return (SingleAdView) root.findViewById(ViewIds.cl_open_bottom_sav);
                }
                return null;
            case 1:
                root = instance.rootView;
                if (root != null) {
                    return (ConstraintLayout) root.findViewById(ViewIds.layoutCurContent);
                }
                return null;
            case 2:
                root = instance.rootView;
                if (root != null) {
                    return (LinearLayout) root.findViewById(ViewIds.bottom_ad_title_ll);
                }
                return null;
            case 3:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvDailyInterestLowRate);
                }
                return null;
            case 4:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvPeriod);
                }
                return null;
            case 5:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvLoanPeriod);
                }
                return null;
            case 6:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvUpToInstallments);
                }
                return null;
            case 7:
                root = instance.rootView;
                if (root != null) {
                    return (PpTitleBar) root.findViewById(ViewIds.cl_ins_open_mtb);
                }
                return null;
            case 8:
                root = instance.rootView;
                if (root != null) {
                    return (ImageView) root.findViewById(ViewIds.ivBg);
                }
                return null;
            case 9:
                root = instance.rootView;
                if (root != null) {
                    // A ViewStub removes itself from the hierarchy when it is inflated, so after
                    // inflation this branch may no longer find anything under the stub's id.
                    return (ViewStub) root.findViewById(ViewIds.cash_open_stub);
                }
                return null;
            case 10:
                root = instance.rootView;
                if (root != null) {
                    return (ViewStub) root.findViewById(ViewIds.ins_open_stub);
                }
                return null;
            case 11:
                root = instance.rootView;
                if (root != null) {
                    return (ConstraintLayout) root.findViewById(ViewIds.open_card_cl);
                }
                return null;
            case 12:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.apply_after_date_tv);
                }
                return null;
            case 13:
                root = instance.rootView;
                if (root != null) {
                    return (SingleAdView) root.findViewById(ViewIds.cl_borrow_bt_sav);
                }
                return null;
            case 14:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.apply_bt_expired_tv);
                }
                return null;
            case 15:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.cl_open_tv);
                }
                return null;
            case 16:
                root = instance.rootView;
                if (root != null) {
                    return (SingleAdView) root.findViewById(ViewIds.cl_open_sav);
                }
                return null;
            case 17:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.rate_tv);
                }
                return null;
            case 18:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.max_amount_tv);
                }
                return null;
            case 19:
                root = instance.rootView;
                if (root != null) {
                    // A ConstraintLayout Group has no children of its own; it carries a list of
                    // referenced views whose visibility it controls.
                    return (Group) root.findViewById(ViewIds.precredit_group);
                }
                return null;
            case 20:
                root = instance.rootView;
                if (root != null) {
                    return (SingleAdView) root.findViewById(ViewIds.cl_open_top_sav);
                }
                return null;
            case 21:
                root = instance.rootView;
                if (root != null) {
                    return (PpTitleBar) root.findViewById(ViewIds.cl_cash_open_mtb);
                }
                return null;
            case 22:
                root = instance.rootView;
                if (root != null) {
                    // Returned as a FrameLayout container; the cast only narrows the type and does
                    // not create or inflate anything.
                    return (FrameLayout) root.findViewById(ViewIds.normal_open_fl);
                }
                return null;
            case 23:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvLearnMore);
                }
                return null;
            case 24:
                root = instance.rootView;
                if (root != null) {
                    // RoundedTextView is a custom view class; the cast throws ClassCastException
                    // if the layout puts a different class under this id.
                    return (RoundedTextView) root.findViewById(ViewIds.rtvUpgradeNow);
                }
                return null;
            case 25:
                root = instance.rootView;
                if (root != null) {
                    return (ImageView) root.findViewById(ViewIds.iv_upgradeIcon);
                }
                return null;
            case 26:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvCurLoanPeriod);
                }
                return null;
            // Covers index 27 and every value outside 0 to 26, including negatives; for example,
            // viewIndex 40 also yields the loanable amount TextView.
            default:
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvCurLoanableAmount);
                }
                return null;
        }
    }
}
