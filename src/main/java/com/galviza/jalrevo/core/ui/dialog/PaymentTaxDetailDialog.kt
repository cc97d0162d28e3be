/*
 * Shows a tax breakdown in a dialog: `TaxAdapter` renders each `TaxInfo` as a row, and `update`
 * fills both the one-row list and a summary amount at the top. Both places build the same text:
 * the payer amount plus the payee amount, followed by the platform amount in a disabled colour
 * when that amount is positive. `initViews` must run before `update`, because it creates the
 * adapter that `update` fills. Tapping either the close icon or the confirm text records the click
 * and dismisses the dialog.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsImageView
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.bean.TaxInfo
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import com.galviza.jalrevo.custom_view.Style as AppStyles
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import common.AmountFormatter
import app.theme.ColorRes2 as AppColors
import app.resources9.ViewIds as CoreIdRes
import app.resources2.LayoutRes

class PaymentTaxDetailDialog(context: Context) :
    BaseDialog(
        context, LayoutRes.core_layout_payment_tax_detail_dialog,
        AppStyles.BaseDialogTheme
    ),
    View.OnClickListener {

    class TaxAdapter(i: Int) : BaseQuickAdapter<TaxInfo, BaseViewHolder>(i) {
        /**
         * A null payer or payee amount counts as zero. For example, a payer amount of 100 and a
         * null payee amount show as the formatted 100; a platform amount of 30 then adds a space
         * and the formatted 30 in the disabled colour. Zero or null platform amounts add nothing.
         */
        override fun convert(holder: BaseViewHolder, info: TaxInfo) {
            holder.setText(CoreIdRes.tvName, info.taxName)
            val amount = (info.payerAmount ?: 0L) + (info.payeeAmount ?: 0L)
            val builder = SpanUtils()
                .append(AmountFormatter.format(amount))
            if ((info.plateFormAmount ?: 0L) > 0) {
                builder.append(" ${AmountFormatter.format(info.plateFormAmount ?: 0L)}")
                    .setForegroundColor(colorInt(AppColors.ppColorDisabled, context))
            }
            holder.setText(CoreIdRes.tvAmount, builder.create())
            val desc = info.taxDesc
            // The detail line shows only when the description is non-null and non-empty; both null
            // and "" hide it with setGone, so a recycled holder never keeps an older row's text.
            if (desc == null) {
                holder.setGone(CoreIdRes.tvDetail, true)
            } else {
                if (!TextUtils.isEmpty(desc)) {
                    holder.setText(CoreIdRes.tvDetail, desc)
                    holder.setGone(CoreIdRes.tvDetail, false)
                } else {
                    holder.setGone(CoreIdRes.tvDetail, true)
                }
            }
        }

    }

    /**
     * Stays null until initViews runs, so an earlier update leaves the list unchanged.
     */
    private var mAdapter: TaxAdapter? = null

    override fun initViews() {
        mAdapter = TaxAdapter(LayoutRes.core_layout_tax_detail_item)
        findViewById<RecyclerView>(CoreIdRes.feeList).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(CoreIdRes.feeList).adapter = mAdapter
        findViewById<IconicsImageView>(CoreIdRes.ivClose).setOnClickListener(this)
        findViewById<TextView>(CoreIdRes.tvConfirm).setOnClickListener(this)
    }

    /**
     * Both clickable views share this handler, so every click is tracked and then closes the
     * dialog.
     */
    @AutoDataInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        dismiss()
    }

    /**
     * A null argument leaves the list untouched, but the summary amount is still rewritten and
     * shows the formatted 0.
     */
    fun update(data: TaxInfo?) {
        if (data != null) {
            // Replaces any earlier rows with this single entry, so repeated calls never add to the
            // list.
            mAdapter?.setList(mutableListOf(data))
        }
        findViewById<TextView>(CoreIdRes.tvAmount).text = SpanUtils()
            .append(AmountFormatter.format((data?.payerAmount ?: 0L) + (data?.payeeAmount ?: 0L)))
            .apply {
                if ((data?.plateFormAmount ?: 0L) > 0) {
                    append(" ${AmountFormatter.format(data?.plateFormAmount ?: 0L)}")
                        .setForegroundColor(colorInt(AppColors.ppColorDisabled, context))
                }
            }.create()
    }
}
