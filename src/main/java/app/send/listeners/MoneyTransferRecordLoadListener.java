package app.send.listeners;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.ui.activity.MoneyTransferRecordActivity;

import app.sendmoney.MoneyTransferRecordPresenter;

public final class MoneyTransferRecordLoadListener
implements SwipeRecyclerView.OnLoadListener {
    public final MoneyTransferRecordActivity activity;

    public MoneyTransferRecordLoadListener(MoneyTransferRecordActivity moneyTransferRecordActivity) {
        this.activity = moneyTransferRecordActivity;
    }

    @Override
    public final void onLoadMore() {
        MoneyTransferRecordActivity moneyTransferRecordActivity = this.activity;
        // Once the last page is reached, further load-more events do nothing.
        if (!moneyTransferRecordActivity.hasNoMore) {
            // Loading state starts before the request is sent. For example, with page 2,
            // page 3 is requested.
            moneyTransferRecordActivity.recordList.onLoadingMore();
            // Request the page after the current one, 10 records at a time
            moneyTransferRecordActivity.presenter.queryMoneyTransferRecordList(new QueryRecordReq(moneyTransferRecordActivity.page + 1, 10));
        }
    }

    @Override
    public final void onRefresh() {
    }
}
