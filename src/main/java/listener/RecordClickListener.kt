package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity

/** A betting deposit record opens its order's detail (transaction type "96"). */
object RecordClickListener : BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?> {

    override fun OnItemViewOnClick(view: View?, data: Any?, holder: RecyclerView.ViewHolder?) {
        val record = data as? HistoryOrderRsp.DataBean.ListBean ?: return
        val context = view?.context ?: return
        BillPaymentOrderDetailActivity.launch(context, record.orderNo, "96")
    }
}
