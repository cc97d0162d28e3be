package listeners

import android.view.View
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp
import com.galviza.jalrevo.teller.ui.adapter.QuickTellerRecordListAdapter

/**
 * "Buy again" of a history row: the row's order rides on the tapped view's tag to the adapter's
 * click listener, which the host screen sets.
 */
class EditClickListener(
    private val adapter: QuickTellerRecordListAdapter,
    private val bean: HistoryOrderRsp.DataBean.ListBean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.tag = bean
        adapter.clickListener?.onClick(v)
    }
}
