/*
 * Produces objects for WithdrawHomeFragment by mode each time invoke is called: mode 0 a new
 * WithdrawHomeHolder, mode 1 a permission request launcher registered on the fragment, and modes 2
 * and up a view found by id in the fragment's contentView and cast to its widget type. contentView
 * is read on every call, so view modes give null until it is set, and nothing is cached here.
 */
package withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0; the caller gets the result by calling invoke with no arguments.
 */
public final class WithdrawHomeViewLookup implements Function0 {
    public final WithdrawHomeFragment fragment;
    /**
     * Selects what invoke returns; the mapping below must match the numbers callers pass.
     */
    public final int mode;

    public WithdrawHomeViewLookup(WithdrawHomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (mode) {
            case 0: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                // A fresh holder is built on every call, so two invocations give two distinct
                // objects.
                return new WithdrawHomeHolder(homeFragment);
            }

            case 1: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                // registerForActivityResult throws IllegalStateException once the fragment is past
                // the CREATED state, so this mode has to be invoked early in the fragment's life.
                // The grant result goes to WithdrawHomeClickListener with mode 0, and the returned
                // launcher must be kept to start the request.
                return homeFragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new WithdrawHomeClickListener(homeFragment, 0));
            }

            case 2: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                // In the view modes a cast throws ClassCastException when the id names a view of
                // another type, and an id missing from contentView gives null.
                View rootView = homeFragment.contentView;
                return rootView != null ? (TextView) rootView.findViewById(ViewIdRes.iv_turn_on) : null;
            }

            case 3: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (ConstraintLayout) rootView.findViewById(ViewIdRes.ll_location_permission) : null;
            }

            case 4: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (RecyclerView) rootView.findViewById(ViewIdRes.rvMenuList) : null;
            }

            case 5: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                // Modes 4, 5 and 7 all return RecyclerViews, for rvMenuList, rvRecentLyList and
                // rv_nearest in that order.
                return rootView != null ? (RecyclerView) rootView.findViewById(ViewIdRes.rvRecentLyList) : null;
            }

            case 6: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (LinearLayout) rootView.findViewById(ViewIdRes.ll_recently) : null;
            }

            case 7: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (RecyclerView) rootView.findViewById(ViewIdRes.rv_nearest) : null;
            }

            case 8: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (TextView) rootView.findViewById(ViewIdRes.tvMore) : null;
            }

            case 9: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (ConstraintLayout) rootView.findViewById(ViewIdRes.ll_nearest) : null;
            }

            case 10: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                // Mode 10 returns the plain View with no cast, so it cannot fail on type.
                return rootView != null ? rootView.findViewById(ViewIdRes.v_line) : null;
            }

            case 11: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                // Modes 11 and 12 both cast to IconicsImageView, for iv_close and ivScan.
                return rootView != null ? (IconicsImageView) rootView.findViewById(ViewIdRes.iv_close) : null;
            }

            case 12: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (IconicsImageView) rootView.findViewById(ViewIdRes.ivScan) : null;
            }

            case 13: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (TextView) rootView.findViewById(ViewIdRes.tv_account_no) : null;
            }

            // Any mode not matched above, including negatives and values over 13, returns the
            // MarqueeView for viewNotice, so a wrong mode gives that view instead of an error.
            default: {
                WithdrawHomeFragment homeFragment = this.fragment;
                int defaultValue = WithdrawHomeFragment.DEFAULT_VALUE;
                View rootView = homeFragment.contentView;
                return rootView != null ? (MarqueeView) rootView.findViewById(ViewIdRes.viewNotice) : null;
            }
        }
    }
}
