/*
 * Opens RecordDetailActivity for a tapped row of the record list. It passes the activity's
 * recordType as "extra_type" and the row's order number as "orderNo".
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.cash_in.bean.OrderList;
import com.galviza.jalrevo.cash_in.ui.activity.RecordDetailActivity;
import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class RecordItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final RecordListActivity activity;

    public RecordItemClickListener(RecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder viewHolder) {
        // The item has to be an OrderList.OrderData. Any other type throws ClassCastException
        // before the intent is built.
        final OrderList.OrderData data = (OrderList.OrderData) o;
        Intent intent = new Intent(activity, RecordDetailActivity.class);
        intent.putExtra("extra_type", activity.recordType);
        intent.putExtra("orderNo", data.orderNo);
        activity.startActivity(intent);
    }
}
