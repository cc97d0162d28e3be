package billitem

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import com.galviza.jalrevo.send_money.ui.fragment.AABillHomeFragment
import listener.AaBillClickListener

/**
 * A recent split bill on the split-bill home was tapped: its detail page opens with the bill.
 */
class ItemClickListener(private val fragment: AABillHomeFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bill = adapter.getItemOrNull(position) as? AABillResp ?: return
        if (!fragment.isAdded) {
            return
        }
        AaBillClickListener(bill).onClick(view)
    }
}
