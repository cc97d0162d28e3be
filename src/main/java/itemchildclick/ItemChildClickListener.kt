package itemchildclick

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter
import com.galviza.jalrevo.teller.ui.fragment.GeniexDataBundleHistoryFragment

/**
 * "Buy again" on a Geniex history row opens the Geniex home page with the row's Geniex id, as the
 * bundle history opens the bundle page with the row's number.
 */
class ItemChildClickListener(
    private val adapter: BillerHistoryAdapter,
    private val fragment: GeniexDataBundleHistoryFragment,
) : OnItemChildClickListener {

    override fun onItemChildClick(view: BaseQuickAdapter<*, *>, button: View, position: Int) {
        val item = adapter.data.getOrNull(position) ?: return
        if (item.itemType != 1 || !fragment.isAdded) return
        ARouter.getInstance().build("/quick_teller/geniex_home")
            .withString("phone_number", item.customerId)
            .navigation(fragment.requireContext())
    }
}
