/*
 * Creates one object that a nearby agent page sets up on first use, picked by the index given at
 * construction. Some indices build helpers bound to the page: the view model, adapter, map
 * launcher, permission checker and list inserter. One registers a permission request launcher. The
 * others look up widgets in the page layout by resource id and cast them to their types.
 */
package app.atm.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PEmptyView;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView;

import p2pres.ViewResIds;

import kotlin.jvm.functions.Function0;

public final class NearbyAgentViewFactory implements Function0 {
    /**
     * Picks the branch in invoke(). Indices 0 to 22 have their own cases, and every other value,
     * negative ones included, builds an AgentListInserter.
     */
    public final int index;
    public final NearbyAgent2Page page;

    public NearbyAgentViewFactory(NearbyAgent2Page nearbyAgent2Page, int i) {
        this.index = i;
        this.page = nearbyAgent2Page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NearbyAgent2Page nearbyAgent2Page = this.page;
        switch (this.index) {
            case 0:
                int i = NearbyAgent2Page.INITIAL_STATE;
                // These lookups find their views only after the page has inflated its layout.
                // Before that, findViewById returns null and the cast passes the null through.
                return (SingleAdView) nearbyAgent2Page.findViewById(ViewResIds.p2p_ad_test);
            case 1:
                int i2 = NearbyAgent2Page.INITIAL_STATE;
                // Each call builds a new instance, so keeping the returned object is up to the
                // caller. State set on one instance is not seen by another.
                return new NearbyAgentViewModel(nearbyAgent2Page);
            case 2:
                int i3 = NearbyAgent2Page.INITIAL_STATE;
                return (CardView) nearbyAgent2Page.findViewById(ViewResIds.p2p_change_label);
            case 3:
                int i4 = NearbyAgent2Page.INITIAL_STATE;
                return new MapLauncher(nearbyAgent2Page);
            case 4:
                int i5 = NearbyAgent2Page.INITIAL_STATE;
                return new LocationPermissionChecker(nearbyAgent2Page);
            case 5:
                int i6 = NearbyAgent2Page.INITIAL_STATE;
                // AndroidX requires registerForActivityResult to run before the activity reaches
                // the started state, so this index must be invoked while the page is being
                // created, not later from a click. The result of the returned launcher goes to
                // NearbyAreaCallback.
                return nearbyAgent2Page.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NearbyAreaCallback(nearbyAgent2Page));
            case 6:
                int i7 = NearbyAgent2Page.INITIAL_STATE;
                return new NearbyAgentAdapter(nearbyAgent2Page);
            case 7:
                int i8 = NearbyAgent2Page.INITIAL_STATE;
                return (ImageView) nearbyAgent2Page.findViewById(ViewResIds.p2p_l_close2);
            case 8:
                int i9 = NearbyAgent2Page.INITIAL_STATE;
                // Indices 7 to 12 look up their views one by one, so a missing id yields null only
                // for its own index.
                return (CardView) nearbyAgent2Page.findViewById(ViewResIds.p2p_payment_btn);
            case 9:
                int i10 = NearbyAgent2Page.INITIAL_STATE;
                return (TextView) nearbyAgent2Page.findViewById(ViewResIds.p2p_payment_amount);
            case 10:
                int i11 = NearbyAgent2Page.INITIAL_STATE;
                return (CardView) nearbyAgent2Page.findViewById(ViewResIds.p2p_pay_info);
            case 11:
                int i12 = NearbyAgent2Page.INITIAL_STATE;
                return (CardView) nearbyAgent2Page.findViewById(ViewResIds.p2p_missed_symbol);
            case 12:
                int i13 = NearbyAgent2Page.INITIAL_STATE;
                return (ImageView) nearbyAgent2Page.findViewById(ViewResIds.p2p_l_close);
            case 13:
                int i14 = NearbyAgent2Page.INITIAL_STATE;
                // Each cast throws ClassCastException if the layout gives that id a different
                // widget type, so a layout change must keep the declared classes.
                return (CardView) nearbyAgent2Page.findViewById(ViewResIds.p2p_view);
            case 14:
                int i15 = NearbyAgent2Page.INITIAL_STATE;
                return (TextView) nearbyAgent2Page.findViewById(ViewResIds.p2p_booking_code);
            case 15:
                int i16 = NearbyAgent2Page.INITIAL_STATE;
                return (TextView) nearbyAgent2Page.findViewById(ViewResIds.p2p_time);
            case 16:
                int i17 = NearbyAgent2Page.INITIAL_STATE;
                return (CardView) nearbyAgent2Page.findViewById(ViewResIds.p2p_booking_info);
            case 17:
                int i18 = NearbyAgent2Page.INITIAL_STATE;
                // Two empty-state views are looked up: a P2PEmptyView at index 17 and a
                // FrameLayout at index 18, each under its own id.
                return (P2PEmptyView) nearbyAgent2Page.findViewById(ViewResIds.p2p_empty_view2);
            case 18:
                int i19 = NearbyAgent2Page.INITIAL_STATE;
                return (FrameLayout) nearbyAgent2Page.findViewById(ViewResIds.p2p_empty_view);
            case 19:
                int i20 = NearbyAgent2Page.INITIAL_STATE;
                return (SwipeRecyclerView) nearbyAgent2Page.findViewById(ViewResIds.p2p_list);
            case 20:
                int i21 = NearbyAgent2Page.INITIAL_STATE;
                return (P2PPositionSelectorView) nearbyAgent2Page.findViewById(ViewResIds.p2p_selector);
            case 21:
                int i22 = NearbyAgent2Page.INITIAL_STATE;
                return (FrameLayout) nearbyAgent2Page.findViewById(ViewResIds.p2p_location);
            case 22:
                int i23 = NearbyAgent2Page.INITIAL_STATE;
                return (PpTitleBar) nearbyAgent2Page.findViewById(ViewResIds.p2p_title);
            default:
                int i24 = NearbyAgent2Page.INITIAL_STATE;
                return new AgentListInserter(nearbyAgent2Page);
        }
    }
}
