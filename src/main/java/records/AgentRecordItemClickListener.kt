package records

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drawee.AppUtils2
import com.galviza.jalrevo.airtime.bean.AgentOrderListRsp
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.ui.activity.AgentRecordHistoryActivity

/**
 * A row of the agent's commission orders: opens that order's detail.
 */
class AgentRecordItemClickListener(private val activity: AgentRecordHistoryActivity) :
    BaseRecyclerViewAdapter.ItemViewOnClickListener<AgentOrderListRsp.OrderData> {

    override fun OnItemViewOnClick(view: View?, data: AgentOrderListRsp.OrderData?, holder: RecyclerView.ViewHolder?) {
        val orderNo = data?.orderNo ?: return
        if (!activity.isFinishing) {
            AppUtils2.jumpToPathWithKeyValue("/quick_teller/pp_online_agent_detail", "orderNo", orderNo)
        }
    }
}
