/*
 * Shows a bill's processing progress in a bottom sheet: a progress view with the current tips
 * above a list of steps. Each step shows a title, tip text, a status icon and a divider. initViews
 * attaches the adapter, wires the close icon and makes the window span the full screen width with
 * a height that wraps its content. fillData sends the detail's tips to the progress view and
 * replaces the step list when fullTips is present.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.BillProcessData2
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.ui.view.TransferToBankProgressModel
import com.galviza.jalrevo.util.ScreenUtils

import app.util.AppCommonUtils.getOrderResultIcon

import app.theme.ColorRes2 as ColorRes

class TransferProcessDialog(context: Context) :
    BaseDialog(context, R.layout.sm_dialog_transfer_progress, Style.BaseDialogTheme) {

    private val rvStatusProgress by lazy { findViewById<RecyclerView>(R.id.rv_status_progress) }
    private val vProgress by lazy { findViewById<TransferToBankProgressModel>(R.id.v_progress) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val adapter by lazy { TransferStatusProgressAdapter() }

    /**
     * Assigning attributes back to the window is what applies the new width and height. Changing
     * the returned object alone would not reach the window.
     */
    private fun changeDialogHeight() {
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_bottom_in_out)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun fillData(data: BillProcessDetail?) {
        // Null data changes nothing. A null fullTips updates the progress view but keeps the
        // previous step list.
        data?.let {
            vProgress.updateProgress(it.tips, false)
            it.fullTips?.let { it1 -> adapter.setList(it1) }
        }
    }

    override fun initViews() {
        ivClose.setOnClickListener { dismiss() }
        rvStatusProgress.layoutManager = LinearLayoutManager(context)
        rvStatusProgress.adapter = adapter
        changeDialogHeight()
    }

    class TransferStatusProgressAdapter :
        BaseQuickAdapter<BillProcessData2, BaseViewHolder>(R.layout.sm_item_transfer_status_progress) {
        override fun convert(holder: BaseViewHolder, item: BillProcessData2) {
            // Selected steps use the primary text color and all others the disabled color. The
            // divider is hidden only on the row whose position equals the current list size minus
            // one, so with 3 steps only position 2 loses it.
            holder
                .setText(R.id.tv_progress_title, item.shortTips)
                .setTextColor(
                    R.id.tv_progress_title,
                    ContextCompat.getColor(
                        context,
                        if (item.selected) ColorRes.ppColorTextPrimary else ColorRes.ppColorTextDisable
                    )
                )
                .setText(R.id.tv_progress_tips, item.tips)
                .setGone(R.id.v_divider, holder.adapterPosition == data.size - 1)
                .setImageResource(R.id.iv_progress, getOrderResultIcon(item.nodeStatus))
        }
    }
}
