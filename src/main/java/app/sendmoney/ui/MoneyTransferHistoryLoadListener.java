/*
 * Connects a SwipeRecyclerView's load-more and refresh gestures to the fragment's
 * fetchTransactions. pickYear and pickMonth are read from the fragment at each gesture, so a newly
 * picked month applies to the next load.
 */
package app.sendmoney.ui;

import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment;

public final class MoneyTransferHistoryLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final MoneyTransferHistoryFragment fragment;

    // 构造函数接收片段实例
    public MoneyTransferHistoryLoadListener(MoneyTransferHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // 显式调用 fetchTransactions 方法（第三个参数为 true 表示加载更多）
        fragment.fetchTransactions(
                fragment.pickYear,
                fragment.pickMonth,
                true
        );
    }

    @Override
    public void onRefresh() {
        // 显式调用 fetchTransactions 方法（第三个参数为 false 表示刷新）
        fragment.fetchTransactions(
                fragment.pickYear,
                fragment.pickMonth,
                false
        );
    }
}
