package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils
import cashier.adapter.CashierPaymentAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean

/**
 * Bill payment history: a date row (itemType 2) before each day's orders, then one row per order
 * (itemType 1) with biller icon, title, paid amount, time and order status. Subclasses change the
 * amount and title of their own kind of order.
 */
open class BillerHistoryAdapter : BaseProviderMultiAdapter<BillerHistoryItemBean>(), LoadMoreModule {

    /**
     * The business type of the listed orders, as the host page passes it.
     */
    var bizType: String = ""

    init {
        @Suppress("UNCHECKED_CAST")
        addItemProvider(CashierPaymentAdapter(this) as BaseItemProvider<BillerHistoryItemBean>)
        addItemProvider(DateItemProvider())
        addChildClickViewIds(ViewIds.rtv_history_buy_again)
    }

    override fun getItemType(data: List<BillerHistoryItemBean>, position: Int): Int =
        if (data[position].itemType == TYPE_DATE) TYPE_DATE else TYPE_ORDER

    fun convertHistory(helper: BaseViewHolder, item: BillerHistoryItemBean) {
        bindHistoryItem(helper, item)
    }

    /**
     * Whether the row shows the customer account after the title.
     */
    open fun showAccount(): Boolean = true

    open fun bindHistoryItem(holder: BaseViewHolder, item: BillerHistoryItemBean) {
        CommonUtils.loadImage(holder.getView(ViewIds.iv_history_icon), item.icon)

        var title = listOf(item.billerName, item.paymentItemName)
            .filter { !TextUtils.isEmpty(it) }
            .joinToString(" - ")
        // Data bundle orders are titled by their bundle.
        if ("6" == item.categoryId && !TextUtils.isEmpty(item.dataBundleItemName)) {
            title = item.dataBundleItemName.orEmpty()
        }
        val account = item.customerDisplayName ?: item.customerId
        if (showAccount() && !TextUtils.isEmpty(account)) {
            title = "$title ($account)"
        }
        holder.setText(ViewIds.tv_history_content, title)
        holder.setText(ViewIds.tv_history_pay_amount, "-${CommonUtils.formatAmount(item.payAmount ?: 0L)}")
        holder.setText(ViewIds.tv_history_order_time, DateUtils.formatTime(item.createTime))
        setOrderStatus(holder.getView(ViewIds.tv_history_order_status_desc), item.orderStatus ?: 0)

        // Paid orders that name their biller and payment item can be bought again; renewals cannot.
        val buyAgain = item.orderStatus == 1 && item.renewal != true &&
            !TextUtils.isEmpty(item.billerId) && !TextUtils.isEmpty(item.paymentItemId)
        holder.setGone(ViewIds.rtv_history_buy_again, !buyAgain)
    }

    /**
     * 0, 3 and 4 are processing, 2 failed, 8 and 9 closed, 6 refunded; success shows no status.
     */
    private fun setOrderStatus(view: TextView, orderStatus: Int) {
        val (text, color) = when (orderStatus) {
            0, 3, 4 -> ResourceIds.core_processing to ColorRes2.ppColorWarning
            2 -> ResourceIds.core_failed to ColorRes2.ppColorError
            8, 9 -> ResourceIds.core_closed to ColorRes2.ppColorTextNormal
            6 -> ResourceIds.core_refund to ColorRes2.ppColorTextNormal
            else -> 0 to ColorRes2.ppColorTextNormal
        }
        if (text == 0) {
            view.text = ""
            view.visibility = View.GONE
        } else {
            view.setText(text)
            view.visibility = View.VISIBLE
        }
        view.setTextColor(ContextCompat.getColor(context, color))
    }

    private class DateItemProvider : BaseItemProvider<BillerHistoryItemBean>() {
        override val itemViewType: Int = TYPE_DATE
        override val layoutId: Int = LayoutRes.qt_layout_new_history_item_header

        override fun convert(helper: BaseViewHolder, item: BillerHistoryItemBean) {
            helper.setText(ViewIds.tvTitle, DateUtils.formatDate(item.createTime))
        }
    }

    companion object {
        const val TYPE_ORDER = 1
        const val TYPE_DATE = 2
    }
}
