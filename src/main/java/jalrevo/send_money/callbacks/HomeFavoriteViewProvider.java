/*
 * Lazy supplier for the home favorites fragment. Variant 0 looks up the recycler view, 1 the
 * swipe-refresh layout and 2 the ad view with id ad_favorite. Any other value builds a new
 * favorites adapter. The lookups read rootView each time invoke runs, so they return null before
 * the root is set or when no view has the id.
 */
package jalrevo.send_money.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout;
import com.galviza.jalrevo.send_money.adapter.TransferToJalreVoFavoriteAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment;

import kotlin.jvm.functions.Function0;

public final class HomeFavoriteViewProvider implements Function0 {

    public final int variant;
    public final TransferToJalreVoHomeFavoriteFragment fragment;

    public HomeFavoriteViewProvider(TransferToJalreVoHomeFavoriteFragment transferToJalreVoHomeFavoriteFragment, int i) {
        this.variant = i;
        this.fragment = transferToJalreVoHomeFavoriteFragment;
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
                    // A view with this id that is not a SingleAdView makes the cast throw
                    // ClassCastException.
                    singleAdView = (SingleAdView) view4.findViewById(ViewIds.ad_favorite);
                }
                return singleAdView;
            default:
                // isDarkMode is read when invoke runs, so the adapter keeps the mode that held at
                // that moment even if the mode changes later.
                return new TransferToJalreVoFavoriteAdapter(this.fragment.isDarkMode());
        }
    }
}
