package billitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.bill.BillRsp;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.ui.fragment.StatementFragment;

import app.bill.BillDetailHelper;

/**
 * A bill row of StatementFragment opens that bill's detail page, chosen by its transaction type.
 */
public final class BillItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener<BillRsp.DataBean.ListBean> {
    public final StatementFragment fragment;

    public BillItemClickListener(StatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnItemViewOnClick(View view, BillRsp.DataBean.ListBean data, RecyclerView.ViewHolder holder) {
        if (data == null) {
            return;
        }
        BillDetailHelper.INSTANCE.navigateToBillDetailDefault(data.getTransType(), data.getOrderNo());
    }
}
