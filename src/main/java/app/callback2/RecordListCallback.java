/*
 * Handles the paged order-list response for RecordListActivity by writing straight into that
 * activity's fields. On success it recomputes pageTotal, replaces the list on page 1 or appends on
 * later pages, shows a no-more footer once the last page is reached, then stops loading and pushes
 * dataList to the adapter.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.bean.OrderList;
import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity;
import com.galviza.jalrevo.cash_in.ui.adapter.RecordListAdapter;

import app.dom.ApiResponseCallback;
import app.resources4.StringRes2;

import retrofit2.Call;
import retrofit2.Response;

public final class RecordListCallback extends ApiResponseCallback {
    public final RecordListActivity activity;

    public RecordListCallback(RecordListActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed call changes the empty view text, stops loading and steps a load-more page number back.
     * The list stays as it was.
     */
    @Override
    public final void onFailure(Call call, Throwable exception) {
        this.activity.emptyView.messageTv.setText("Load Fail");
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
        this.activity.swipeRecyclerView.finishLoading();
    }

    @Override
    public final void handleSuccessResponse(Response response) {
        OrderList body = (OrderList) response.body();
        RecordListActivity activity = this.activity;
        // A null body, null data or null list skips the list update but still ends loading and
        // redraws the adapter with the unchanged list.
        if (body != null) {
            OrderList.OrderListData orderListData = body.data;
            if (orderListData != null && orderListData.list != null) {
                activity.getClass();
                // Ceiling division: total 45 with pageSize 20 gives (45 + 19) / 20 = 3 pages;
                // total 0 gives 0, so page 1 already counts as the last.
                activity.pageTotal = (orderListData.total + activity.pageSize - 1) / activity.pageSize;
                if (activity.pageNum == 1) {
                    // Clearing only on page 1 lets a refresh drop old rows while a load-more
                    // appends.
                    activity.dataList.clear();
                }
                activity.dataList.addAll(body.data.list);
                if (activity.pageNum >= activity.pageTotal) {
                    activity.swipeRecyclerView.showNoMoreText(activity.getString(StringRes2.no_more));
                }
            }
        }
        activity.swipeRecyclerView.finishLoading();
        RecordListAdapter recordListAdapter = activity.adapter;
        recordListAdapter.setData(activity.dataList);
        recordListAdapter.notifyDataSetChanged();
    }
}
