/*
 * Applies one page of the record list reply to RecordListActivity. It computes the page count,
 * replaces the list on page 1 or appends on later pages, stops the loading indicator and hands the
 * list to the adapter. On failure it steps back the page number that RecordListLoadListener
 * advanced before the request.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.bean.OrderList;
import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity;
import com.galviza.jalrevo.cash_in.ui.adapter.RecordListAdapter;

import app.dom.ApiResponseCallback;
import app.resources4.StringRes2;

import retrofit2.Call;
import retrofit2.Response;

public final class OrderListCallback extends ApiResponseCallback {
    public final RecordListActivity activity;

    public OrderListCallback(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The empty view text changes, loading stops and a load-more page number steps back.
        activity.emptyView.messageTv.setText("Load Fail");
        // pageNum never drops below 1.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        activity.swipeRecyclerView.finishLoading();
    }

    @Override
    public void handleSuccessResponse(Response response) {
        OrderList orderList = (OrderList) response.body();
        if (orderList != null && orderList.data != null && orderList.data.list != null) {
            int total = orderList.data.total;
            // Ceiling division: a total of 45 with pageSize 20 gives (45 + 19) / 20 = 3 pages, and
            // a total of 0 gives 0.
            activity.pageTotal = (total + activity.pageSize - 1) / activity.pageSize;
            if (activity.pageNum == 1) {
                activity.dataList.clear();
            }
            activity.dataList.addAll(orderList.data.list);
            // With a total of 0 the page count is 0, so page 1 also shows the no-more text.
            if (activity.pageNum >= activity.pageTotal) {
                activity.swipeRecyclerView.showNoMoreText(activity.getString(StringRes2.no_more));
            }
        }
        // These steps also run when the body or its list is null, so the adapter is refreshed with
        // the unchanged list.
        activity.swipeRecyclerView.finishLoading();
        RecordListAdapter adapter = activity.adapter;
        // The adapter receives the activity's own list reference, not a copy.
        adapter.dataList = activity.dataList;
        adapter.notifyDataSetChanged();
    }
}
