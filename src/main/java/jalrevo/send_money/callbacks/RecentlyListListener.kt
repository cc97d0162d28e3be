/*
 * The recent-recipients list uses one object for pull-to-refresh, item taps and child-view taps. A
 * refresh reloads the fragment's data. An item tap passes the item to the view model's
 * updateFavorite. A tap on the favorite-setup child sends a favorite-warning cancel request and
 * then opens the contact screen for that member.
 */
package jalrevo.send_money.callbacks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment
import app.sendmoney.recipient.PhoneFavoriteWarnCancel
import app.resources8.ViewIds

class RecentlyListListener(
    private val fragment: TransferToJalreVoHomeRecentlyFragment
) : OnItemClickListener,
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a position outside the list, so a stale position does
        // nothing.
        val item = fragment.adapter.getItemOrNull(position)
        // Only the cl_favorit_set_up child is handled. Taps on any other child view are ignored.
        if (null != item && view.id == ViewIds.cl_favorit_set_up) {
            // The cancel request goes out only if viewModel is set. It uses a fresh SingleLiveData
            // that nothing here observes.
            fragment.viewModel?.let { viewModel ->
                AppToolkit.runRequest(viewModel, PhoneFavoriteWarnCancel(item.relationId, item.businessType, null), SingleLiveData<Any>(), 0L, false, false, 28)
            }
            // Navigation runs whether or not the request was sent and does not wait for its
            // result. It passes the order source, the member id and existRecipient set to true.
            ARouter.getInstance()
                .build("/sm/transfer_to_jalrevo_contact")
                .withString("core_order_source_type", fragment.orderSourceType)
                .withString("MEMBER_ID", item.memberId)
                .withBoolean("existRecipient", true)
                .navigation()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This uses mViewModel, which is a different property from the viewModel used for the
        // cancel request.
        fragment.adapter.getItemOrNull(position)?.let { fragment.mViewModel?.updateFavorite(it.businessType, it) }
    }
}
