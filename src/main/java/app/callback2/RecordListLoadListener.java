/*
 * Drives paging for RecordListActivity. Pull-to-refresh is ignored. Load-more either shows the
 * end-of-list text or advances pageNum and requests that page.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import app.resources4.StringRes2;

public final class RecordListLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final RecordListActivity activity;

    public RecordListLoadListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //ignore
    }

    @Override
    public void onLoadMore() {
        if (activity.pageNum >= activity.pageTotal) {// 如果当前加载的页数大于等于总页数,则没有更多数据
            activity.swipeRecyclerView.finishLoading();
            activity.swipeRecyclerView.showNoMoreText(activity.getString(StringRes2.no_more));
        } else {
            // pageNum is advanced before the request, and OrderListCallback decrements it again if
            // that load fails.
            activity.pageNum++;
            activity.loadPage(activity.pageNum, activity.recordType);
        }
    }
}
