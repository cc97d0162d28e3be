/*
 * Binds each flash-sale data bundle row: it builds the styled name and price text, shows a
 * sold-fraction progress bar and an optional cashback line, then derives a sale status from the
 * remaining stock and two countdown deadlines. That status is written back onto the item and
 * decides the status label's text, colours and background, and whether the row is dimmed and
 * clickable. Row state is reset on every bind because recycled holders keep whatever the previous
 * item set.
 */
package com.galviza.jalrevo.core.viewmodel

import app.resources9.LayoutIds
import app.resources9.ResourceIds as StringIds
import app.resources9.ViewIds
import app.listener.SwitchClickListener
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setVisibleOrGone
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ModelDataPlanFlashSaleAdapter(val viewContext: Context, val life: LifecycleOwner) : BaseQuickAdapter<RecommendedItem, BaseViewHolder>(
    layoutResId = LayoutIds.core_layout_flash_sale_data_bundle_item){

    /**
     * Colours are resolved once per adapter from the construction context, not on every bind.
     */
    val primaryColor: Int = ContextCompat.getColor(viewContext, ColorRes2.ppColorPrimary)
    val textPrimaryColor: Int = ContextCompat.getColor(viewContext, ColorRes2.ppColorTextPrimary)
    val textNormalColor: Int = ContextCompat.getColor(viewContext, ColorRes2.ppColorTextNormal)
    val textAssistColor: Int = ContextCompat.getColor(viewContext, ColorRes2.ppColorTextAssist)

    companion object {
        // Status 0 in the status choice below means both deadlines are still ahead, i.e. the sale
        // has not started.
        const val DEFAULT_STATUS = 0
    }

    override fun convert(holder: BaseViewHolder, item: RecommendedItem) {
        val tvName: TextView? = holder.getViewOrNull(ViewIds.tv_name)
        val tvContent: TextView? = holder.getViewOrNull(ViewIds.tv_content)
        val tvStatus: TextView? = holder.getViewOrNull(ViewIds.tv_status)
        val divider: View? = holder.getViewOrNull(ViewIds.divider)
        val tvCashback: TextView? = holder.getViewOrNull(ViewIds.tv_cashback)
        val progressBar: AppCompatSeekBar? = holder.getViewOrNull(ViewIds.lpi_progress_bar)
        val infoIcon: IconicsImageView? = holder.getViewOrNull(ViewIds.iv_info)
        var status = DEFAULT_STATUS

        // The seek bar is used only as a display, so user dragging is disabled.
        progressBar?.isEnabled = false
        val remaining = item.remainingStock ?: 0
        // Starts every bind as disabled; only a status other than sold out (2) re-enables the row
        // further down.
        holder.itemView.isEnabled = false


        // Data amount and validity
        tvName?.text = SpanUtils()
            .append(item.volume ?: "")
            .setFontSize(getDp(16))
            .setBold()
            .setForegroundColor(textPrimaryColor)
            .append("/" + (item.validity ?: ""))
            .setFontSize(getDp(12))
            .setForegroundColor(textPrimaryColor)
            .create()
        // Data Price and discount
        tvContent?.text = SpanUtils()
            .append("${CommonUtils.formatCurrencyNoDecimals(item.discountPackageAmount ?: 0L, true)} ")
            .setForegroundColor(primaryColor)
            .append(CommonUtils.formatCurrencyNoDecimals(item.price ?: 0L, true))
            .setForegroundColor(textAssistColor)
            .setStrikethrough()
            .setForegroundColor(textNormalColor)
            .create()

        // Without an initial stock the bar is hidden; otherwise progress is the sold share out of
        // 100.
        item.initialStock.let {
            if (it == null) {
                progressBar?.max = 100
                progressBar?.setVisibleOrGone(false)
            } else {
                val total = it
                progressBar?.max = 100
                // Example: initialStock 200 and remainingStock 50 give (150 / 200f) * 100 = 75; a
                // missing remaining count counts as 0, giving 100.
                val currentProgress = (((total - remaining) / total.toFloat()) * 100).toInt()
                progressBar?.progress = currentProgress
                progressBar?.setVisibleOrGone(true)
            }
        }

        if (!TextUtils.isEmpty(item.discountInfo)) {
            tvCashback?.setVisibleOrGone(true)
            divider?.setVisibleOrGone(true)
            tvCashback?.text = item.discountInfo
        } else {
            tvCashback?.setVisibleOrGone(false)
            divider?.setVisibleOrGone(false)
        }

        // The info icon only appears when the item has a non-empty description.
        holder.setGone(ViewIds.iv_info, item.description.isNullOrEmpty())

        // A new listener is attached on each bind with the code 2, the current item and this
        // adapter.
        infoIcon?.setOnClickListener(SwitchClickListener(2, item, this))

        val itemView = holder.itemView
        val remainingCount = item.remainingStock ?: 0
        // Both deadlines are measured against elapsedRealtime and converted to whole seconds;
        // integer division truncates, so a deadline 800ms ahead gives 0 and counts as already
        // reached.
        val endTime = ((item.endDownTime ?: 0L) - SystemClock.elapsedRealtime()) / 1000
        val startTime = ((item.startDownTime ?: 0L) - SystemClock.elapsedRealtime()) / 1000

        // Sold out (2) needs a known initial stock with no stock left; otherwise both deadlines
        // passed gives 1, both ahead gives 0, only the start passed gives 3, and only the end
        // passed falls through to 1.
        status = when {
            remainingCount <= 0 && item.initialStock != null -> {
                // sold out
                2
            }

            endTime <= 0 && startTime <= 0 -> {
                // Flash sale
                1
            }

            endTime > 0 && startTime > 0 -> {
                // 还未开始
                DEFAULT_STATUS
            }

            endTime > 0 && startTime <= 0 -> {
                // 已经开始
                3
            }

            else -> {
                // Flash sale
                1
            }
        }
        // The computed status is stored on the item itself, so it always reflects the most recent
        // bind.
        item.status = status

        when (status) {
            2 -> {
                tvStatus?.text = viewContext.getString(StringIds.core_sold_out)
                tvStatus?.setTextColor(colorInt(ColorRes2.lib_ui_button_white_text_color, context))
                tvStatus?.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_color_disable)
            }

            // Not-started and started rows both show "Start at" plus item.startTime as HH:mm in
            // the device's default time zone.
            DEFAULT_STATUS, 3 -> {
                tvStatus?.text = "Start at " +
                    TimeUtils.millis2String(item.startTime ?: 0L, SimpleDateFormat("HH:mm", Locale.ENGLISH))
                tvStatus?.setTextColor(colorInt(ColorRes2.ppColorPrimary, context))
                tvStatus?.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_color_disable)
            }

            else -> {
                tvStatus?.text = viewContext.getString(StringIds.core_databundle_grab)
                tvStatus?.setTextColor(colorInt(ColorRes2.lib_ui_button_white_text_color, context))
                tvStatus?.setBackgroundResource(DrawableIds.cv_shape_rect_corner_16_bg_primary)
            }
        }
        // Sold-out rows are drawn at half opacity and stay disabled; every other status restores
        // full opacity and enables the row.
        if (status != 2) {
            tvName?.alpha = 1f
            tvContent?.alpha = 1f
            progressBar?.alpha = 1f
            infoIcon?.alpha = 1f
            itemView.isEnabled = true
        } else {
            tvName?.alpha = 0.5f
            tvContent?.alpha = 0.5f
            progressBar?.alpha = 0.5f
            infoIcon?.alpha = 0.5f
        }
    }


}
