/*
 * Receives the transaction-history list's item clicks, child clicks, pull-to-refresh and load-more
 * callbacks for one TransactionHistoryFragment, and forwards each one to that fragment or to a
 * navigation target. Refresh and load-more both call fragment.loadTransactionData and differ only
 * in the boolean passed. A child click opens the month picker, and an item click picks its
 * destination from the item's redirect value.
 */
package app.home.ui

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bill.BillDetailHelper
import app.drawee.AppUtils2 as AppUtils
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment
import com.galviza.jalrevo.util.ActivityUtils

class TransactionHistoryListener(val fragment: TransactionHistoryFragment) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.getMonthPickDialog().show()
        // The dialog is shown first and then preset to the stored year and month; if either value
        // is zero or below, the preset is skipped and the dialog keeps its own date.
        if (fragment.pickedMonth > 0 && fragment.pickedYear > 0) {
            fragment.getMonthPickDialog()
                .setNowPickDate(fragment.pickedYear, fragment.pickedMonth)
        }
    }

    //item点击
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = fragment.getAdapter().getItem(position)
        // Header rows of the sectioned list take no action.
        if (bean.isHeader) {
            return
        }
        // A non-empty redirect chooses the target by its value, and values other than "1" to "4"
        // do nothing; an empty or null redirect falls back to BillDetailHelper.
        if (!TextUtils.isEmpty(bean.redirect)) {
            when (bean.redirect) {
                "2" -> {
                    // orderNo and transType are joined into the query string as they are, without
                    // encoding.
                    AppCommonUtils.openUrl("/h5/transaction-router/home?transType=" + bean.transType + "&orderId=" + bean.orderNo)

                }

                "3" -> {
                    val params = bundleOf(
                        "orderNo" to bean.orderNo,
                        "transType" to bean.transType,
                    )
                    AppUtils.goToRnPage(params, "CommonDetail")
                }

                "4" -> {
                    // customLinkH5 wins when it is non-empty; if both links are empty, nothing is
                    // started.
                    val intentUrl = if (!TextUtils.isEmpty(bean.customLinkH5)) {
                        bean.customLinkH5
                    } else {
                        bean.customLinkAndroid
                    }
                    if (!TextUtils.isEmpty(intentUrl)) {
                        ActivityUtils.startActivity(
                            IntentFactory.createIntent(
                                fragment.requireContext(), intentUrl
                            )
                        )
                    }
                }

                "1" -> {
                    // Copies the item's fields into a new ListBean, turning a null updateTime or
                    // amount into 0, and sends it as a Serializable extra.
                    val listBean = TransHistoryRsp.DataBean.ListBean()
                    listBean.orderNo = bean.orderNo
                    listBean.transType = bean.transType
                    listBean.updateTime = bean.updateTime ?: 0L
                    listBean.amount = bean.amount ?: 0L
                    listBean.iconUrl = bean.iconUrl
                    listBean.title = bean.title
                    listBean.orderStatus = bean.orderStatus
                    ARouter.getInstance().build("/main/redirect_order_detail").withSerializable(
                        "extra_data", listBean
                    ).navigation()
                }
            }
        } else {
            BillDetailHelper.navigateToBillDetail(bean.transType, bean.orderNo, bean.subTransTypeCode)
        }
    }

    //加载更多
    override fun onLoadMore() {
        fragment.loadTransactionData(true)
    }

    //下拉刷新
    override fun onRefresh() {
        fragment.loadTransactionData(false)
    }

}
