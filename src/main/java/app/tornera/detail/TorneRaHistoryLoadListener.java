/*
 * On pull to refresh, asks the history activity's view model to fetch auth apply records again,
 * then clears the title bar's refresh indicator. Loading more is not handled.
 */
package app.tornera.detail;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.main.databinding.MainActivityTorneRaListBinding;
import com.galviza.jalrevo.ui.activity.minor.TorneRaHistoryListActivity;
import com.galviza.jalrevo.viewmodule.MinorViewModel;

/**
 * Reloads the list of {@link TorneRaHistoryListActivity} on pull to refresh.
 */
public final class TorneRaHistoryLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final TorneRaHistoryListActivity activity;
    public final MainActivityTorneRaListBinding binding;

    public TorneRaHistoryLoadListener(TorneRaHistoryListActivity activity, MainActivityTorneRaListBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onRefresh() {
        TorneRaHistoryListActivity activity = this.activity;
        int i = TorneRaHistoryListActivity.DEFAULT_VALUE;
        MinorViewModel viewModel = activity.getViewModel();
        viewModel.getAuthApplyRecords(false);
        // The indicator is cleared as soon as getAuthApplyRecords returns, with no wait for any
        // result that arrives later.
        this.binding.titleBarView.setRefreshing(false);
    }
}
