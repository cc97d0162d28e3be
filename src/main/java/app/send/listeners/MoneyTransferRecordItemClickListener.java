/*
 * Opens the trade record detail screen for a tapped row of the money transfer record list, passing
 * that row's order id.
 */
package app.send.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;
import com.galviza.jalrevo.send_money.ui.activity.MoneyTransferRecordActivity;
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity;

public final class MoneyTransferRecordItemClickListener
implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final MoneyTransferRecordActivity activity;

    public MoneyTransferRecordItemClickListener(MoneyTransferRecordActivity moneyTransferRecordActivity) {
        this.activity = moneyTransferRecordActivity;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object object, RecyclerView.ViewHolder viewHolder) {
        // The clicked item must be a QueryRecordResp.Record or the cast throws; the view and
        // holder arguments are ignored, and the order id is passed on as read, null included.
        String orderId = ((QueryRecordResp.Record)object).orderId;
        TradeRecordDetailActivity.Companion.startActivity(this.activity, orderId);
    }
}
