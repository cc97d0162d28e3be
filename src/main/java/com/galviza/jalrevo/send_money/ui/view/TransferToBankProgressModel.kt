/*
 * Shows a transfer's progress as a horizontal row of step nodes, with a tips panel below it. The
 * constructor inflates the layout and attaches a horizontal RecyclerView that uses the nested
 * adapter. updateProgress swaps in the node list and shows the tip of a selected node.
 * setEarlyRefund fills the early-refund entry in the same panel. Neither method ever hides the
 * panel, so once it is shown it stays visible.
 */
package com.galviza.jalrevo.send_money.ui.view

import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.view.visible
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BillProcessTitleData1
import com.galviza.jalrevo.send_money.bean.TransferData
import java.text.SimpleDateFormat
import java.util.Locale

class TransferToBankProgressModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val tvProgressTip: TextView by lazy { findViewById<TextView>(ViewIds.tv_progress_tip) }
    private val groupEarlyRefund: Group by lazy { findViewById<Group>(ViewIds.g_early_refund) }
    private val tvEarlyRefundChecked: TextView by lazy { findViewById<TextView>(ViewIds.tv_early_refund_checked) }
    private val tvEarlyRefundTitle: TextView by lazy { findViewById<TextView>(ViewIds.tv_early_refund_title) }
    private val clProgressTips: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ViewIds.cl_progress_tips) }

    private val rvProgress: RecyclerView by lazy { findViewById<RecyclerView>(ViewIds.rv_progress) }
    private val adapter: TransferProgressAdapter by lazy {
        TransferProgressAdapter()
    }

    init {
        inflate(context, LayoutIds.sm_layout_transfer_progress, this)
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(ColorRes2.ppColorBackgroundLight)
        gravity = Gravity.CENTER_HORIZONTAL
        rvProgress.adapter = adapter
        // A horizontal, non-reversed manager lays the nodes out left to right in list order.
        rvProgress.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A null list is ignored, so the current nodes stay on screen.
     */
    fun updateProgress(list: MutableList<BillProcessTitleData1>?, showTips:Boolean) {
        if (list == null) return
        adapter.setList(list)
        // setList can rebind rows while the old flag is still set, so the explicit refresh
        // afterwards redraws the bubbles with the new value.
        adapter.showTips = showTips
        adapter.notifyDataSetChanged()
        if (showTips) {
            // Every selected node that has a tip writes to the same TextView, so when there are
            // several, the last one in the list wins. When showTips is false or no node matches,
            // the tip view keeps its earlier state.
            list.forEach {
                if (it.selected && !TextUtils.isEmpty(it.tips)) {
                    clProgressTips?.visible()
                    tvProgressTip?.visible()
                    tvProgressTip?.text = it.tips
                }
            }
        }
    }

    /**
     * A null bean leaves the panel untouched. Otherwise the panel and the refund group are shown
     * with the bean's name and description.
     */
    fun setEarlyRefund(earlyRefundFeeInfo: TransferData.EarlyRefundFeeInfoBean?) {
        if (earlyRefundFeeInfo == null) return
        clProgressTips?.visible()
        groupEarlyRefund?.visible()
        tvEarlyRefundTitle?.text = earlyRefundFeeInfo.name
        tvEarlyRefundChecked?.text = earlyRefundFeeInfo.desc
    }

    class TransferProgressAdapter:BaseQuickAdapter<BillProcessTitleData1, BaseViewHolder>(LayoutIds.sm_item_transfer_header_progress){
        /**
         * One flag shared by every row, read each time a row is bound.
         */
        var showTips = true
        override fun convert(holder: BaseViewHolder, item: BillProcessTitleData1) {
            // With three nodes, position 0 hides its left connector, position 2 hides its right
            // one, and position 1 shows both. The left connector uses the success color when the
            // node is selected or its nodeStatus is not 0. The right connector uses it only when
            // nodeStatus is 2. A timestamp of 0 or less leaves the time blank; any other value is
            // shown as month-day and a 12-hour time with AM/PM.
            holder.setText(ViewIds.tv_progress, item.shortTips)
                .setGone(ViewIds.v_divider_left, (holder.adapterPosition == 0))
                .setGone(ViewIds.v_divider_right, (holder.adapterPosition == (data.size - 1)))
                .setVisible(ViewIds.iv_bubble_triangle,item.selected && showTips && !TextUtils.isEmpty(item.tips))
                .setImageResource(ViewIds.iv_progress, AppCommonUtils.getOrderResultIcon(item.nodeStatus))
                .setBackgroundColor(
                    ViewIds.v_divider_left, ContextCompat.getColor(
                        context, if (item.selected) ColorRes2.ppColorSuccess else if ((item.nodeStatus == 0)) ColorRes2.ppColorDividerLine else ColorRes2.ppColorSuccess
                    )
                )
                .setBackgroundColor(
                    ViewIds.v_divider_right, ContextCompat.getColor(
                        context, if (item.nodeStatus == 2) ColorRes2.ppColorSuccess else ColorRes2.ppColorDividerLine
                    )
                )
                .setText(
                    ViewIds.tv_time,
                    if (item.timestamp > 0) SimpleDateFormat("MM-dd h:mm:ss aa", Locale.ENGLISH).format(item.timestamp) else ""
                )
        }
    }
}
