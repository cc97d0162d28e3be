/*
 * Looks up one view of the savings home fragment's layout by a fixed index, as a no-argument
 * function whose result the caller must cast. Each instance is bound to one index at construction,
 * so a caller creates one per view it needs. Every branch reads the fragment's rootView at call
 * time and searches it with findViewById. Indices 0 to 15 each select a view id and type, and
 * every other value returns the functionIndicator layout.
 */
package app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources12.ViewIds;

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.custom_view.CashBoxIntroductionView;
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout;
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's Function0 so an instance can be passed wherever a zero-argument function
 * producing a value is expected. Because invoke returns Object, the view's type is lost at the
 * call site.
 */
public final class HomeSavingsViewLookup implements Function0 {
    /**
     * Set once and never changed; it alone decides which view invoke returns.
     */
    public final int index;
    /**
     * Held in a final field, so the lookup keeps the fragment reachable for as long as the lookup
     * itself lives.
     */
    public final HomeSavingsUserV2Fragment fragment;

    public HomeSavingsViewLookup(HomeSavingsUserV2Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Reassigned in each branch to the root view that is searched.
        View it = null;
        // rootView is reached through the BaseFragment type, where the field is accessible.
        BaseFragment baseFragment = fragment;
        // Cases run 0 to 15 in order. For example, index 4 returns the RecyclerView with id
        // rl_accountList and index 9 the TextView with id tvTotalAssetsAmount.
        switch (index) {
            case 0:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory = HomeSavingsUserV2Fragment.Companion;
                // rootView is read fresh on every call and nothing is cached. A lookup called
                // before the view exists yields null, and the same lookup called later yields the
                // view.
                it = baseFragment.rootView;
                // A null rootView gives null rather than throwing. An id not present in the layout
                // also gives null, and a view of another type under this id makes the cast throw
                // ClassCastException.
                return it != null ? (RecyclerView) it.findViewById(ViewIds.functionList) : null;
            // The same null and cast rules as case 0 hold for this and every branch below.
            case 1:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory2 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (MarqueeViewV2) it.findViewById(ViewIds.topTextAd) : null;
            case 2:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory3 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (VerticalSwipeRefreshLayout) it.findViewById(ViewIds.refreshLayout) : null;
            case 3:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory4 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (CashBoxIntroductionView) it.findViewById(ViewIds.cashBoxIntroductionView) : null;
            case 4:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory5 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (RecyclerView) it.findViewById(ViewIds.rl_accountList) : null;
            case 5:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory6 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (LinearLayout) it.findViewById(ViewIds.ll_account) : null;
            case 6:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory7 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (ImageView) it.findViewById(ViewIds.imageViewNext) : null;
            case 7:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory8 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (ImageView) it.findViewById(ViewIds.ivYesterDayArrow) : null;
            case 8:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory9 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (TextView) it.findViewById(ViewIds.tvYesterdayReturnAmount) : null;
            case 9:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory10 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (TextView) it.findViewById(ViewIds.tvTotalAssetsAmount) : null;
            case 10:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory11 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (ImageView) it.findViewById(ViewIds.ivToggleShowBalance) : null;
            case 11:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory12 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (TextView) it.findViewById(ViewIds.tvTotalAssets) : null;
            case 12:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory13 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (ConstraintLayout) it.findViewById(ViewIds.layoutMyFortune) : null;
            case 13:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory14 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (ImageView) it.findViewById(ViewIds.imageViewUp) : null;
            case 14:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory15 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (LinearLayout) it.findViewById(ViewIds.ll_dynmic_module) : null;
            case 15:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory16 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (BannerAdView) it.findViewById(ViewIds.adMiddle) : null;
            // The default catches index 16 and any value outside 0 to 15, negatives included. A
            // mistaken index therefore returns the functionIndicator layout instead of failing.
            default:
                HomeSavingsUserV2Fragment.Companion homeSavingsModuleFactory17 = HomeSavingsUserV2Fragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (LinearLayout) it.findViewById(ViewIds.functionIndicator) : null;
        }
    }
}
