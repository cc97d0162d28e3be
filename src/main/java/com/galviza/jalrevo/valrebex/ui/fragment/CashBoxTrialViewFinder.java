/*
 * Gives CashBoxMainFragment no-argument functions that each fetch one view of its trial cash,
 * middle ad, banner ad and empty-state areas, chosen by classId. invoke reads rootView from the
 * fragment at call time and returns null while it is unset; otherwise it returns findViewById cast
 * to the expected widget. Unlike CashBoxMainViewFinder, no id here runs an action. Callers receive
 * Object and must cast it to the type that matches their id.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.custom_view.EmptyView;

import kotlin.jvm.functions.Function0;

// Lazy view lookups of CashBoxMainFragment; classId selects the view.
public final class CashBoxTrialViewFinder implements Function0 {
    /**
     * Values 0 to 9 select a view; any other value, negatives included, returns trialCashModule.
     */
    public final int classId;
    /**
     * Held so that each call sees the fragment's current rootView.
     */
    public final CashBoxMainFragment fragment;

    public CashBoxTrialViewFinder(CashBoxMainFragment cashBoxMainFragment, int classId) {
        this.classId = classId;
        this.fragment = cashBoxMainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null, and is returned as null, when the root has not been set.
        View view = null;
        // Read through the BaseFragment type, so rootView comes from the base class and no case
        // depends on members specific to CashBoxMainFragment.
        BaseFragment cashBoxMainFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // A missing id and a missing root both produce null, and a view of another
                    // type under the id throws ClassCastException.
                    view = (TextView) root.findViewById(ViewIds.tvMiddleAdContent);
                }
                return view;
            }
            case 1: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Ids 1 and 9 are the only ImageView lookups here; id 4 and the default return
                    // LinearLayout.
                    view = (ImageView) root.findViewById(ViewIds.iv_middlePicUrl);
                }
                return view;
            }
            case 2: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // Typed as the app's EmptyView; callers must cast to that class to use its own
                    // methods.
                    view = (EmptyView) root.findViewById(ViewIds.emptyView);
                }
                return view;
            }
            case 3: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvMiddleAdTitle);
                }
                return view;
            }
            case 4: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (LinearLayout) root.findViewById(ViewIds.layoutSad);
                }
                return view;
            }
            case 5: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // BannerAdView here, separate from the marquee ad view that
                    // CashBoxMainViewFinder fetches under adView.
                    view = (BannerAdView) root.findViewById(ViewIds.viewAd);
                }
                return view;
            }
            case 6: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvExperienceGoldUnclaimed);
                }
                return view;
            }
            case 7: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (TextView) root.findViewById(ViewIds.tvExperienceGoldBalance);
                }
                return view;
            }
            case 8: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // The trial cash ConstraintLayout, its background image under id 9 and the
                    // module under the default are three separate lookups.
                    view = (ConstraintLayout) root.findViewById(ViewIds.clTrialCash);
                }
                return view;
            }
            case 9: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    view = (ImageView) root.findViewById(ViewIds.iv_trial_cash_bg);
                }
                return view;
            }
            default: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                View root = cashBoxMainFragment.rootView;
                if (root != null) {
                    // An unlisted id lands here silently rather than failing.
                    view = (LinearLayout) root.findViewById(ViewIds.trialCashModule);
                }
                return view;
            }
        }
    }
}
