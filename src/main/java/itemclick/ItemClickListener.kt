package itemclick

import android.view.View
import app.sorting.TypeTransformLookup
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter

/**
 * A tapped history row opens its bill detail (order number and the row category's trans type), as
 * the other bill history lists do; date header rows (item type 2) do nothing.
 */
class ItemClickListener(private val adapter: BillerHistoryAdapter) : OnItemClickListener {

    override fun onItemClick(view: BaseQuickAdapter<*, *>, clicked: View, position: Int) {
        val item = adapter.data.getOrNull(position) ?: return
        if (item.itemType != 1) return
        ARouter.getInstance().build("/quick_teller/bill_detail")
            .withString("orderNo", item.orderNo)
            .withString("extra_type", TypeTransformLookup.categoryIdOf(item.categoryId))
            .navigation()
    }
}
