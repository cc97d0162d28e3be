/*
 * Shows a bottom dialog with order detail rows and a two-column grid of SIM cards, from which the
 * user picks the card to sell from. currentInfo and the adapter's selectedPosition hold the
 * choice. The row click handler and setSimCards keep them in step: setSimCards re-finds the chosen
 * SIM in each new list or auto-picks a lone card. The sell button hands currentInfo to the
 * listener. setData and setSimCards look up views in the content set by initViews, so initViews
 * must run before them.
 */
package com.galviza.jalrevo.airtime.ui.dialog

import android.content.Context
import android.telephony.SubscriptionInfo
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.airtime.bean.PreCalculateAirtimeShareResp
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderRsp
import com.galviza.jalrevo.airtime.ui.adapter.Recharge2CashSimCardAdapter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import resources.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2
import app.view.hide
import app.view.show

class Recharge2CashInfoDialog(
    context: Context?,
    val listener: OnRecharge2CashInfoListener?
) : BaseDialog(context) {

    /**
     * Created on first use, so initViews and setSimCards share one instance.
     */
    private val adapter by lazy {
        Recharge2CashSimCardAdapter()
    }

    // Inflated with the context passed to the constructor
    private val emptyView by lazy {
        LayoutInflater.from(context).inflate(LayoutRes.qt_layout_r2c_sim_empty, null)
    }

    /**
     * Null until a card is clicked or a single card is auto-picked, and reset to null when a new
     * list lacks it; it reaches onSellClick as is.
     */
    private var currentInfo: SubscriptionInfo? = null

    /**
     * Each call appends a new row to ll_info, so rows appear in call order.
     */
    private fun getItemView(
        title: String,
        content: CharSequence,
        type: Int = 1002
    ): OrderResultItemModel {
        return OrderResultItemModel(context, type, title, content).also {
            findViewById<LinearLayout>(IdRes.ll_info).addView(it)
        }
    }

    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_recharge_2_cash_info)
        findViewById<ImageView>(IdRes.ivBack).setOnClickListener { dismiss() }
        findViewById<TextView>(IdRes.tv_sell).setOnClickListener { listener?.onSellClick(currentInfo) }
        findViewById<RecyclerView>(IdRes.rv_sim_card).apply {
            // Qualified so the dialog's context is used, not the RecyclerView's.
            layoutManager = GridLayoutManager(this@Recharge2CashInfoDialog.context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dip2px(16f), includeEdge = false))
        }.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            currentInfo = adapter.getItem(position)
            adapter.selectedPosition = position
            // A full refresh redraws the previously checked card as unchecked.
            adapter.notifyDataSetChanged()
            // setSimCards disables it again when the selected SIM is no longer listed.
            findViewById<TextView>(IdRes.tv_sell).isEnabled = true
            listener?.onSimSelected(currentInfo)
        }
        emptyView.findViewById<TextView>(IdRes.tv_turn_on).setOnClickListener {
            listener?.onRequestPermission()
        }
        adapter.setEmptyView(emptyView)
    }

    fun setData(data: PreCalculateAirtimeShareResp.DataBean?, biller: Recharge2CashProviderRsp.DataBean?, number: String?) {
        // Clearing first lets repeated calls replace the rows instead of stacking them.
        findViewById<LinearLayout>(IdRes.ll_info).removeAllViews()
        if (!TextUtils.isEmpty(number) && biller != null) {
            getItemView(
                "Operator’s Number",
                SpanUtils().append("${biller.billerName}-${PayStringUtils.formatPhoneNumber(number)}").setFontFamily("sans-serif-medium").create()
            )
        }
        if (data != null) {
            getItemView(
                "Convenient Fee",
                SpanUtils().append(AmountFormatUtils.formatAmount(data.payeeFee + data.payeeVat)).setFontFamily("sans-serif-medium").create()
            )
            getItemView(
                "Actual amount to receive",
                SpanUtils().append(AmountFormatUtils.formatAmount(data.payeeAmount)).setFontFamily("sans-serif-medium").create()
            )
        }
    }

    fun setSimCards(list: List<SubscriptionInfo>?, isBillerAvailable: Boolean) {
        if (list != null && currentInfo != null) {
            // Re-finds the chosen SIM by subscriptionId; when it is absent, index is -1, so
            // nothing is checked, getOrNull yields null and sell is disabled.
            val index = list.indexOfFirst { it.subscriptionId == currentInfo?.subscriptionId }
            adapter.selectedPosition = index
            currentInfo = list.getOrNull(index)
            findViewById<TextView>(IdRes.tv_sell).isEnabled = currentInfo != null
        }
        adapter.setList(list)
        if (list != null && list.size == 0) {
            // When isBillerAvailable is true, the empty state only says no card fits this biller;
            // otherwise it shows the permission string and the turn-on button.
            if (isBillerAvailable) {
                emptyView.findViewById<View>(IdRes.tv_turn_on).hide()
                emptyView.findViewById<TextView>(IdRes.tv_empty_tips).text = "No sim card is available for this biller"
            } else {
                emptyView.findViewById<View>(IdRes.tv_turn_on).show()
                emptyView.findViewById<TextView>(IdRes.tv_empty_tips).text = context.getString(StringRes2.qt_sim_card_empty)
            }
        } else if (list != null && list.size == 1) {
            // A lone card is selected without a click, overriding any earlier choice, and
            // onSimSelected is not called for it.
            adapter.selectedPosition = 0
            currentInfo = list[0]
            findViewById<TextView>(IdRes.tv_sell).isEnabled = true
        }
    }

    override fun show() {
        super.show()
        showAtBottom(window)
    }

    interface OnRecharge2CashInfoListener {
        fun onSimSelected(info: SubscriptionInfo?)
        fun onRequestPermission()
        fun onSellClick(info: SubscriptionInfo?)
    }
}
