/*
 * Handles row taps, the favorite set-up button and pull-to-refresh on the home JalreVo contacts
 * list. A row tap sends the row to the view model's updateFavorite. The button runs a
 * PhoneFavoriteWarnCancel request and opens the contact transfer screen with the source type and
 * member id. A refresh reloads through loadData.
 */
package app.sendmoney.bankaccount

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeJalreVoContactsFragment
import android.view.View
import app.resources8.ViewIds
import app.sendmoney.recipient.PhoneFavoriteWarnCancel

class JalreVoContactsClickListener(val contactsFragment: TransferToBankHomeJalreVoContactsFragment):OnItemClickListener,OnItemChildClickListener,SwipeRefreshLayout.OnRefreshListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = contactsFragment.adapter.getItem(position)
        when (view.id) {
            ViewIds.cl_favorit_set_up ->{
                val viewModel = contactsFragment.mViewModel
                if (viewModel != null) {
                    // The result goes into a new SingleLiveData created here, so nothing in this
                    // listener observes it.
                    AppToolkit.runRequest(viewModel, PhoneFavoriteWarnCancel(data.relationId, data.businessType, null), SingleLiveData<Any>(), 0L, false, false, 28)
                }
                // Navigation runs right away without waiting for the request, and also when there
                // is no view model.
                ARouter.getInstance()
                    .build("/sm/transfer_to_jalrevo_contact")
                    .withString(
                        "core_order_source_type",
                        contactsFragment.orderSourceType
                    )
                    .withString("MEMBER_ID", data.memberId)
                    .navigation()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = contactsFragment.adapter.getItem(position)
        contactsFragment.mViewModel?.updateFavorite(data.businessType,data)
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads the list through the fragment's loadData.
        contactsFragment.loadData()
    }
}
