/*
 * Connects the nearby agent list's refresh and load-more gestures to the list presenter. Refresh
 * updates the location, then queries page 1. Load-more queries the presenter's current page plus
 * one, unless the presenter is still locating.
 */
package app.atm.ui;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page;

public final class NearbyAgentLoadListener implements SwipeRecyclerView.OnLoadListener {

    public final NearbyAgent2Page page;

    public NearbyAgentLoadListener(NearbyAgent2Page nearbyAgent2Page) {
        this.page = nearbyAgent2Page;
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onLoadMore() {
        int i = NearbyAgent2Page.INITIAL_STATE;
        NearbyAgent2Page nearbyAgent2Page = this.page;
        // While locating, the footer is stopped at once instead of sending a page request.
        // Otherwise a current page of 2 would request page 3.
        if (nearbyAgent2Page.getListPresenter().getLocating()) {
            NearbyAgent2Page.swipeRecyclerViewOf(nearbyAgent2Page).stopLoadingMore();
            return;
        }
        NearbyAgent2Page.swipeRecyclerViewOf(nearbyAgent2Page).onLoadingMore();
        nearbyAgent2Page.getListPresenter().queryNearbyAgents(nearbyAgent2Page.getListPresenter().getCurrentPage() + 1);
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onRefresh() {
        int i = NearbyAgent2Page.INITIAL_STATE;
        NearbyAgent2Page nearbyAgent2Page = this.page;
        // updateLocation() is called before the page-1 query is sent.
        nearbyAgent2Page.getListPresenter().updateLocation();
        nearbyAgent2Page.getListPresenter().queryNearbyAgents(1);
    }
}
