/*
 * A horizontal step indicator: the view inflates its own layout, then binds a horizontal
 * RecyclerView to a quick adapter that draws one node per BillProcessTitleData1. The caller hands
 * steps and a state to setProgressData. The adapter draws each step's icon, side lines and bubble,
 * and for a non-default state the tip of a selected step is copied into the tip text view.
 */
package com.galviza.jalrevo.cash_in.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppCommonUtils
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BillProcessTitleData1
import app.theme.ColorRes2 as ColorRes
import app.view.visible

class BindBankCardProgressModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_STATE = 0
    }
    // 进度提示
    private val tvProgressTip: TextView? by lazy {
        findViewById(ViewIdRes.tv_progress_tip)
    }
    private val rvProgress: RecyclerView? by lazy{
        findViewById(ViewIdRes.rv_progress)
    }
    private val adapter: TransferProgressAdapter by lazy {
        TransferProgressAdapter()
    }

    init {
        // Inflation has to come before the first read of rvProgress, because its lazy lookup runs
        // once and would keep null if the children did not exist yet.
        inflate(context, LayoutRes.ci_layout_transfer_progress, this)
        orientation = VERTICAL
        setBackgroundResource(ColorRes.ppColorBackgroundLight)
        gravity = Gravity.CENTER_HORIZONTAL
        rvProgress?.adapter = adapter
        // Non-reversed, so steps appear in list order; the adapter's first and last positions are
        // the ends of the line.
        rvProgress?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setProgressData(state: Int, list: List<BillProcessTitleData1>?) {
        adapter.setList(list)
        //状态不是初始状态时，才需要根据是否选中状态的tips，显示进度提示
        if(state != DEFAULT_STATE){
            list?.forEach {
                if(it.selected && !TextUtils.isEmpty(it.tips)){
                    tvProgressTip?.visible()
                    tvProgressTip?.text = it.tips
                }
            }
        }
    }

    class TransferProgressAdapter: BaseQuickAdapter<BillProcessTitleData1, BaseViewHolder>(
        LayoutRes.ci_item_bind_bank_card_progress
    ) {
        /**
         * Example with three steps: position 0 hides its left line and position 2 hides its right
         * line; a single step hides both. The bubble uses the same selected-and-has-tip test as
         * setProgressData, so the bubble marks the step whose tip is shown.
         */
        override fun convert(holder: BaseViewHolder, item: BillProcessTitleData1) {
            // For an unselected step with nodeStatus 1 the left line is green and the right line
            // grey. Only nodeStatus 2 turns the right line green.
            holder.setText(ViewIdRes.tv_progress, item.shortTips)
                //第一条不需要显示左侧横线
                .setGone(ViewIdRes.v_divider_left, holder.adapterPosition == 0)
                //最后一条不需要显示右侧横线
                .setGone(ViewIdRes.v_divider_right, holder.adapterPosition == data.size - 1)
                .setVisible(ViewIdRes.iv_bubble_triangle,
                    item.selected && !TextUtils.isEmpty(item.tips))
                .setImageResource(ViewIdRes.iv_progress,
                    AppCommonUtils.getOrderResultIcon(item.nodeStatus))
                //左侧横线：选中或nodeStatus不为0时为绿色；右侧横线：nodeStatus为2时为绿色
                .setBackgroundColor(ViewIdRes.v_divider_left,
                    ContextCompat.getColor(context,
                        if(item.selected) ColorRes.ppColorSuccess
                        else if(item.nodeStatus == 0) ColorRes.ppColorDividerLine
                        else ColorRes.ppColorSuccess
                    )
                )
                .setBackgroundColor(ViewIdRes.v_divider_right,
                    ContextCompat.getColor(context,
                        if(item.nodeStatus == 2)
                            ColorRes.ppColorSuccess
                        else ColorRes.ppColorDividerLine)
                )
        }
    }
}
