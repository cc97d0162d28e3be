package groupitem

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.send_money.ui.fragment.AABillHomeFragment

/**
 * A group on the split-bill home was tapped: a new bill is started, as with the split button.
 */
class ItemClickListener(private val fragment: AABillHomeFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.getItemOrNull(position) == null || !fragment.isAdded) {
            return
        }
        fragment.navigateToCreateBill()
    }
}
