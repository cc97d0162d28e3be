/*
 * Supplies the views and the adapter for the home fragment's recent list. Variant 0 looks up the
 * recycler view, 1 the swipe-refresh layout and 2 the ad view with id ad_recently. Any other value
 * builds a new recent-list adapter. Every lookup reads rootView at call time and yields null while
 * that root is null or when no view carries the id, so callers must handle a null result.
 */
package jalrevo.send_money.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout;
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoRecentlyAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier for TransferToJalreVoHomeRecentlyFragment; the variant selects what invoke
 * returns.
 */
public final class RecentlyListProvider implements Function0 {

    public final int variant;
    public final TransferToJalreVoHomeRecentlyFragment fragment;

    public RecentlyListProvider(TransferToJalreVoHomeRecentlyFragment transferToJalreVoHomeRecentlyFragment, int i) {
        this.variant = i;
        this.fragment = transferToJalreVoHomeRecentlyFragment;
    }

    @Override
    public final Object invoke() {
        SingleAdView singleAdView;
        PpSwipeRefreshLayout ppSwipeRefreshLayout;
        RecyclerView recyclerView;
        switch (this.variant) {
            case 0:
                View view2 = this.fragment.rootView;
                if (view2 == null) {
                    recyclerView = null;
                } else {
                    recyclerView = (RecyclerView) view2.findViewById(ViewIds.recyclerView);
                }
                return recyclerView;
            case 1:
                View view3 = this.fragment.rootView;
                if (view3 == null) {
                    ppSwipeRefreshLayout = null;
                } else {
                    ppSwipeRefreshLayout = (PpSwipeRefreshLayout) view3.findViewById(ViewIds.swipeRefreshLayout);
                }
                return ppSwipeRefreshLayout;
            case 2:
                View view4 = this.fragment.rootView;
                if (view4 == null) {
                    singleAdView = null;
                } else {
                    // This is the only lookup that differs from the home favorites supplier: it
                    // uses the ad_recently slot instead of ad_favorite.
                    singleAdView = (SingleAdView) view4.findViewById(ViewIds.ad_recently);
                }
                return singleAdView;
            default:
                // A new adapter is built on each call with the fixed true flag and the dark-mode
                // state read right now.
                return new TransferToJalreVoRecentlyAdapter(true, this.fragment.isDarkMode());
        }
    }
}
