/*
 * Handles both pull-to-refresh and row taps for the detail screen's transaction list. A refresh
 * starts a TorneRaDetailCall request for the account, with the result going to minorLiveData, and
 * then reloads the screen's transactions. A tap reads the row and routes on its redirect value.
 * "1" copies the row into an order-detail bean and opens it through ARouter, "2" opens an H5 page
 * built from the row's type and order number, and any other value does nothing.
 */
package app.tornera.detail

import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.bill.TransHistoryItemBean
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity
import com.galviza.jalrevo.viewmodule.MinorViewModel
import app.home.fetch.TorneRaDetailCall

class TorneRaListListener(val activity: TorneRaDetailActivity) : OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val model = activity.viewModel as MinorViewModel
        AppToolkit.runRequest(model, { TorneRaDetailCall(activity.accountId) }, model.minorLiveData, 0L, true, false, 20)

        activity.loadTransactions()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the activity's own adapter, not the adapter parameter. A null row
        // is treated the same as a row with an empty redirect.
        val bean = activity.mCashBoxTransactionAdapter.getItem(position) as TransHistoryItemBean?
        if (bean == null || TextUtils.isEmpty(bean.redirect)) {
            return
        }
        val redirect = bean.redirect
        //1-order detail 2-h5
        if (redirect == "1") {
            val listData = TransHistoryRsp.DataBean.ListBean()
            listData.orderNo = bean.orderNo
            listData.transType = bean.transType
            // A null updateTime or amount becomes 0 in the bean passed to the order-detail route.
            listData.updateTime = bean.updateTime?.toLong() ?: 0L
            listData.amount = bean.amount?.toLong() ?: 0L
            listData.iconUrl = bean.iconUrl
            listData.orderStatus = bean.orderStatus
            listData.title = bean.title
            ARouter.getInstance().build("/main/redirect_order_detail")
                .withSerializable("extra_data", listData).navigation()
        } else if (redirect == "2") {
            //实现跳转
            AppCommonUtils.openUrl(
                "/h5/transaction-router/home?transType=${bean.transType}&orderId=${bean.orderNo}"
            )
        }
    }

}
