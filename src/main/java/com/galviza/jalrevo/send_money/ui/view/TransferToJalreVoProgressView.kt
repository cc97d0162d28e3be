/*
 * Shows a JalreVo transfer compensation card: a title, an optional content tip, an optional
 * question icon that opens a URL, and a horizontal row of status steps. setData fills the card
 * from one OrderCompensateBean and passes its status list to the nested adapter. For each step,
 * the adapter picks the icon, divider colours, time and corner mark from the item's fields.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.resources9.DrawableIds as CoreDrawableIds
import app.theme.ColorRes2 as ColorRes
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.send_money.bean.OrderCompensateBean
import com.galviza.jalrevo.send_money.bean.OrderCompensateStatusBean
import com.galviza.jalrevo.util.ActivityUtils
import java.text.SimpleDateFormat
import java.util.Locale

class TransferToJalreVoProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INT,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvProgressTip by lazy { findViewById<TextView>(ViewIds.tv_progress_tip) }
    private val rvProgress by lazy { findViewById<RecyclerView>(ViewIds.rv_progress) }
    private val ivQuestion by lazy { findViewById<IconicsImageView>(ViewIds.iv_question) }
    private val tvTop by lazy { findViewById<TextView>(ViewIds.tv_top) }
    private val adapter by lazy { TransferProgressAdapter() }

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The layout must be inflated before rvProgress is touched, because the lazy views resolve
     * through findViewById on first access.
     */
    init {
        View.inflate(context, LayoutIds.sm_layout_transfer_to_jalrevo_progress, this)
        setBackgroundResource(CoreDrawableIds.core_shape_rect_corner_8_bg_e8f8f5)
        rvProgress.adapter = adapter
        rvProgress.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
    }

    /**
     * A null bean leaves the card unchanged. The content tip is shown only for non-empty text and
     * is hidden otherwise.
     */
    fun setData(data: OrderCompensateBean?) {
        data ?:return
        tvTop.text = data.compensateTitle
        if (!TextUtils.isEmpty(data.compensateContent)) {
            tvProgressTip.visible()
            tvProgressTip.text = data.compensateContent
        } else {
            tvProgressTip.gone()
        }
        // The question icon is shown only when both the jump URL and the picture are non-empty.
        // Its click opens that URL using the clicked view's context.
        if (!TextUtils.isEmpty(data.compensateQuestionJumpUrl)
            && !TextUtils.isEmpty(data.compensateQuestionPic)) {
            ivQuestion.visible()
            app.util.CommonUtils.loadRemoteImage(
                ivQuestion, data.compensateQuestionPic
            )
            ivQuestion.setOnClickListener {
                ActivityUtils.startActivity(
                    IntentFactory.createUrlIntent(it.context, data.compensateQuestionJumpUrl)
                )
            }
        }

        adapter.setList(data.compensateStatusList)
    }


    /**
     * Binds each OrderCompensateStatusBean as one step of the progress row.
     */
    class TransferProgressAdapter : BaseQuickAdapter<OrderCompensateStatusBean,
            BaseViewHolder>(LayoutIds.sm_item_transfer_to_jalrevo_progress) {
        override fun convert(holder: BaseViewHolder, item: OrderCompensateStatusBean) {
            // A null statusTime counts as 0; it is still formatted, but tv_time is hidden. Other
            // times show in the English MM-dd h:mm:ss aa pattern. Dividers are hidden at the row
            // ends. The left divider is the success colour when selected is true, or when
            // nodeStatus is not 0, and the disabled text colour otherwise. The right divider is
            // the success colour only for nodeStatus 2.
            holder.setText(ViewIds.tv_progress, item.shortTips)
                .setText(ViewIds.tv_time, SimpleDateFormat(
                    "MM-dd h:mm:ss aa", Locale.ENGLISH
                ).format(item.statusTime ?: 0L))
                .setGone(ViewIds.tv_time, (item.statusTime ?: 0L) == 0L)
                .setGone(ViewIds.v_divider_left, holder.adapterPosition == 0)
                .setGone(ViewIds.v_divider_right, holder.adapterPosition == data.size - 1)
                .setImageResource(
                    ViewIds.iv_progress,
                    when (item.nodeStatus) {
                        // nodeStatus 1, 2 and 3 pick the processing, success and fail icons; any
                        // other value, including 0 or null, gets the gray check.
                        1 -> com.galviza.jalrevo.custom_view.DrawableIds.cv_order_result_processing_40
                        2 -> com.galviza.jalrevo.custom_view.DrawableIds.cv_order_result_success_40
                        3 -> com.galviza.jalrevo.custom_view.DrawableIds.cv_order_result_fail_40
                        else -> com.galviza.jalrevo.custom_view.DrawableIds.cv_check_gray_c0c3c8
                    }
                )
                .setBackgroundColor(
                    ViewIds.v_divider_left, ContextCompat.getColor(
                        context,
                        if (item.selected == true) ColorRes.ppColorSuccess
                        else if (item.nodeStatus == 0) ColorRes.ppColorTextDisable
                        else ColorRes.ppColorSuccess
                    )
                )
                .setBackgroundColor(
                    ViewIds.v_divider_right, ContextCompat.getColor(
                        context,
                        if (item.nodeStatus == 2) ColorRes.ppColorSuccess
                        else ColorRes.ppColorTextDisable
                    )
                )

            // A corner mark icon takes precedence over the tips. Each branch sets both
            // iv_countdown and tv_completion_time, because holders are reused and could still show
            // the previous item's state.
            if (!TextUtils.isEmpty(item.cornerMarkIcon)) {
                app.util.CommonUtils.loadRemoteImage(
                    holder.getView<ImageView>(ViewIds.iv_countdown), item.cornerMarkIcon
                )
                holder.setVisible(ViewIds.iv_countdown, true)
                    .setGone(ViewIds.tv_completion_time, true)
            } else if (!TextUtils.isEmpty(item.cornerMarkTips)) {
                // With tips but no icon, iv_countdown is made invisible rather than gone, and
                // tv_completion_time shows cornerMarkTips.
                holder.setVisible(ViewIds.iv_countdown, false)
                    .setGone(ViewIds.tv_completion_time, false)
                    .setText(ViewIds.tv_completion_time, item.cornerMarkTips)
            } else {
                // With neither an icon nor tips, both corner mark views are hidden.
                holder.setVisible(ViewIds.iv_countdown, false)
                    .setGone(ViewIds.tv_completion_time, true)
            }
        }
    }

}
