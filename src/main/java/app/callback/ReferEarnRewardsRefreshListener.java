/*
 * Pull-to-refresh listener for the referral rewards list. On refresh it reloads the list through
 * the fragment, and on load more it does nothing.
 */
package app.callback;

import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithRewardsListFragment;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

public final class ReferEarnRewardsRefreshListener implements SwipeRecyclerView.OnLoadListener {
    public final OcReferEarnWithRewardsListFragment fragment;

    public ReferEarnRewardsRefreshListener(OcReferEarnWithRewardsListFragment ocReferEarnWithRewardsListFragment) {
        this.fragment = ocReferEarnWithRewardsListFragment;
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onRefresh() {
        OcReferEarnWithRewardsListFragment.Companion companion = OcReferEarnWithRewardsListFragment.Companion;
        // Each refresh calls loadRewardList again; this listener keeps no paging state of its own.
        this.fragment.loadRewardList();
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onLoadMore() {
    }
}
