/*
 * On pull to refresh, asks the teen list activity's view model to fetch the teen list with the
 * flag true, then clears the title bar's refresh indicator. Loading more does nothing.
 */
package app.tornera.detail;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.main.databinding.MainActivityTorneRaListBinding;
import com.galviza.jalrevo.ui.activity.minor.TorneRaListActivity;
import com.galviza.jalrevo.viewmodule.MinorViewModel;

/**
 * Reloads the list of {@link TorneRaListActivity} on pull to refresh.
 */
public final class TorneRaListLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final TorneRaListActivity activity;
    public final MainActivityTorneRaListBinding binding;

    public TorneRaListLoadListener(TorneRaListActivity activity, MainActivityTorneRaListBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onRefresh() {
        int i = TorneRaListActivity.DEFAULT_VALUE;
        MinorViewModel viewModel = this.activity.getViewModel();
        viewModel.getTeenList(true);
        // Cleared right after getTeenList returns, without waiting on any later result.
        this.binding.titleBarView.setRefreshing(false);
    }
}
