/*
 * Pull-to-refresh listener for the referral withdrawal list. On refresh it reloads the list
 * through the fragment, and on load more it does nothing.
 */
package app.callback;

import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithdrawListFragment;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

public final class ReferEarnWithdrawRefreshListener implements SwipeRecyclerView.OnLoadListener {
    public final OcReferEarnWithdrawListFragment fragment;

    public ReferEarnWithdrawRefreshListener(OcReferEarnWithdrawListFragment ocReferEarnWithdrawListFragment) {
        this.fragment = ocReferEarnWithdrawListFragment;
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onRefresh() {
        OcReferEarnWithdrawListFragment.Companion companion = OcReferEarnWithdrawListFragment.Companion;
        // Each refresh calls loadWithdrawList again; this listener keeps no paging state of its
        // own.
        this.fragment.loadWithdrawList();
    }

    @Override // com.galviza.jalrevo.custom_view.SwipeRecyclerView.OnLoadListener
    public final void onLoadMore() {
    }
}
