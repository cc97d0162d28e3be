/*
 * Feeds pull-to-refresh and load-more of the palm zone task rewards list into the fragment's view
 * model. Each gesture becomes a queryCommonList call with a fresh CommonListReq. Nothing happens
 * when the view model is null.
 */
package app.home.ui;

import com.galviza.jalrevo.core.bean.req.CommonListReq;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.fragment.PalmZoneTaskRewardsFragment;
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel;

public final class PalmZoneTaskRewardsLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final PalmZoneTaskRewardsFragment fragment;

    public PalmZoneTaskRewardsLoadListener(PalmZoneTaskRewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PalmZoneTaskRewardsFragment.Companion palmZoneTaskRewardsFactory = PalmZoneTaskRewardsFragment.Companion;
        PalmZoneViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // Refresh sends a new request with its default page left untouched.
            viewModel.queryCommonList(new CommonListReq());
        }
    }

    @Override
    public final void onLoadMore() {
        PalmZoneTaskRewardsFragment.Companion palmZoneTaskRewardsFactory = PalmZoneTaskRewardsFragment.Companion;
        PalmZoneViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            PalmZoneTaskRewardsFragment it = this.fragment;
            CommonListReq commonListReq = new CommonListReq();
            // The listener never changes rewardsPage itself; it asks for one past it, for example
            // page 3 when rewardsPage is 2. rewardsPage must therefore be updated elsewhere for
            // the next load-more to advance.
            commonListReq.pageNum = it.rewardsPage + 1;
            viewModel.queryCommonList(commonListReq);
        }
    }
}
