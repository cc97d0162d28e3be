/*
 * Gives CashBoxMainFragment no-argument functions that each either fetch one view from its layout
 * or run one fragment action, chosen by classId. For the lookup ids, invoke reads the fragment's
 * rootView at the moment of the call and returns null while that field is null. Otherwise it
 * returns findViewById cast to the widget type the layout is expected to hold. Ids 0 and 11
 * instead act on the fragment, closing a pop-up source through the view model or showing an
 * interstitial ad, and return Unit. The return type is Object, so every caller has to cast to the
 * type that matches the id it built the function with.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lazy view lookups and actions of CashBoxMainFragment; classId selects which one runs.
public final class CashBoxMainViewFinder implements Function0 {
    /**
     * Fixed at construction; 0 to 28 have their own branches, and anything else looks up rtvGo.
     */
    public final int classId;
    /**
     * Held for the lifetime of this function, so each invoke re-reads the fragment's current
     * rootView rather than a value taken when the function was built.
     */
    public final CashBoxMainFragment fragment;

    public CashBoxMainViewFinder(CashBoxMainFragment cashBoxMainFragment, int classId) {
        this.classId = classId;
        this.fragment = cashBoxMainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts null so that a lookup returns null when the root view is absent; the action cases
        // never touch it.
        View view = null;
        CashBoxMainFragment cashBoxMainFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                // Passes source 1 with the tag cash_box_pop_up to the view model.
                cashBoxMainFragment.getViewModel().closeFromSource(1, "cash_box_pop_up");
                // Returns Unit, not a view, so a caller expecting a widget must not use this id.
                return Unit.INSTANCE;
            }
            case 1: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                // rootView is read on every call, so a lookup made before the fragment has a root
                // yields null, and one made after yields the view.
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // findViewById returns null when the id is missing from the tree, and the cast
                    // lets null through, so null here can mean either no root or no such view; a
                    // view of another type under this id throws ClassCastException.
                    view = (TextView) root.findViewById(ViewIds.tvAutoSave);
                }
                return view;
            }
            case 2: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (LinearLayout) root.findViewById(ViewIds.layoutAutoSave);
                }
                return view;
            }
            case 3: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvDailyIncome);
                }
                return view;
            }
            case 4: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Cast to RoundedTextView, as are rtvWithdraw and rtvAccountStatus; callers
                    // must cast to that class, not only TextView, to use its own methods.
                    view = (RoundedTextView) root.findViewById(ViewIds.rtvSave);
                }
                return view;
            }
            case 5: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // The only lookup typed as RecyclerView; with no root the list is null, so the
                    // caller has to check before setting an adapter.
                    view = (RecyclerView) root.findViewById(ViewIds.rvTransactionList);
                }
                return view;
            }
            case 6: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // The two warning icons are looked up separately, ivRateWarn here and ivWarn
                    // under id 16, both as IconicsImageView.
                    view = (IconicsImageView) root.findViewById(ViewIds.ivRateWarn);
                }
                return view;
            }
            case 7: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.rtvInterestRate);
                }
                return view;
            }
            case 8: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (RoundedTextView) root.findViewById(ViewIds.rtvWithdraw);
                }
                return view;
            }
            case 9: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvTotalReturnAmount);
                }
                return view;
            }
            case 10: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Typed IconicsTextView, unlike the TextView used for the other return amounts
                    // under ids 9 and 13.
                    view = (IconicsTextView) root.findViewById(ViewIds.tvTrialCashYesterdayReturnAmount);
                }
                return view;
            }
            case 11: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                // Passes true to showInterstitialAd and returns Unit, so like id 0 this id gives
                // no view.
                cashBoxMainFragment.showInterstitialAd(true);
                return Unit.INSTANCE;
            }
            case 12: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // No cast is applied, so the result is a plain View; only View methods are
                    // available without a further cast.
                    view = root.findViewById(ViewIds.v_trial_line);
                }
                return view;
            }
            case 13: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvYesterdayReturnAmount);
                }
                return view;
            }
            case 14: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvFrozenText);
                }
                return view;
            }
            case 15: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Ids 14 and 15 return the frozen text and the frozen layout as two separate
                    // lookups.
                    view = (LinearLayout) root.findViewById(ViewIds.frozenLayout);
                }
                return view;
            }
            case 16: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (IconicsImageView) root.findViewById(ViewIds.ivWarn);
                }
                return view;
            }
            case 17: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Typed AppCompatTextView, like tvIncomeAmount under id 27, while the other
                    // amounts here are TextView.
                    view = (AppCompatTextView) root.findViewById(ViewIds.tvExpenditureAmount);
                }
                return view;
            }
            case 18: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvBalanceAmount);
                }
                return view;
            }
            case 19: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (RoundedTextView) root.findViewById(ViewIds.rtvAccountStatus);
                }
                return view;
            }
            case 20: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Typed IconicsImageView; the balance amount is a separate TextView lookup
                    // under id 18.
                    view = (IconicsImageView) root.findViewById(ViewIds.ivToggleShowBalance);
                }
                return view;
            }
            case 21: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Returned as LinearLayout, as are layoutAutoSave and frozenLayout, so a
                    // caller casting to ViewGroup works for all three.
                    view = (LinearLayout) root.findViewById(ViewIds.ll_basic_container);
                }
                return view;
            }
            case 22: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (ConstraintLayout) root.findViewById(ViewIds.layoutSecurityGuaranteed);
                }
                return view;
            }
            case 23: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Cast to MarqueeViewV2; a view of any other class under adView throws
                    // ClassCastException here.
                    view = (MarqueeViewV2) root.findViewById(ViewIds.adView);
                }
                return view;
            }
            case 24: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // mtb is also the id looked up by TargetSavingsViewFinder, but each finder
                    // searches its own fragment's rootView.
                    view = (PpTitleBar) root.findViewById(ViewIds.mtb);
                }
                return view;
            }
            case 25: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // tvMore and tvRecentTransaction under id 28 are both IconicsTextView.
                    view = (IconicsTextView) root.findViewById(ViewIds.tvMore);
                }
                return view;
            }
            case 26: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvAutoSaveSec);
                }
                return view;
            }
            case 27: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (AppCompatTextView) root.findViewById(ViewIds.tvIncomeAmount);
                }
                return view;
            }
            case 28: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (IconicsTextView) root.findViewById(ViewIds.tvRecentTransaction);
                }
                return view;
            }
            default: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Also reached by negative or out-of-range ids, so a wrong id silently returns
                    // this view instead of failing.
                    view = (TextView) root.findViewById(ViewIds.rtvGo);
                }
                return view;
            }
        }
    }
}
