/*
 * Shows the compensation state of a fast transfer: a header image and status, a tip with an
 * optional time, a horizontal row of progress steps, and a refund button. bindCompensation fills
 * all of it from one TransferDetailCompensation. For status 1 it also runs a countdown in the
 * activity's lifecycleScope that enables the button when it ends. bindCompensation,
 * cancelCountdown and onDetachedFromWindow share the countdown job and the cancelled flag, and
 * both callbacks check the flag so a stopped countdown no longer writes to the button. Header and
 * button clicks open URLs carried by the compensation.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorRes
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.AppCommonUtils as OrderResultUtils
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.apm.launchcounter.util.countDownCoroutines
import com.galviza.jalrevo.core.bean.TransferToBankProcessItem
import com.galviza.jalrevo.send_money.bean.TransferDetailCompensation
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job

class TransferToFastTransferSafeguardProgressModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INT
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach the refund button; its text, enabled state and visibility are
     * rewritten on each bindCompensation call.
     */
    val btnApplyRefund by lazy { findViewById<TextView>(ViewIds.btn_apply_refund) }
    private val rvProgress by lazy { findViewById<RecyclerView>(ViewIds.rv_progress) }
    private val clProgress by lazy { findViewById<ConstraintLayout>(ViewIds.cl_progress) }
    private val tvTips by lazy { findViewById<TextView>(ViewIds.tv_tips) }
    private val ivArrowRight by lazy { findViewById<IconicsImageView>(ViewIds.iiv_arrow_right) }
    private val tvStatus by lazy { findViewById<TextView>(ViewIds.tv_status) }
    private val ivTop by lazy { findViewById<ImageView>(ViewIds.iv_top) }
    private val adapter by lazy { TransferProgressAdapter() }

    /**
     * The countdown running for status 1, or null; before a new one is started, the previous one
     * is cancelled.
     */
    private var countdownJob: Job? = null
    /**
     * Set to true by cancelCountdown and back to false just before a new countdown starts; tick
     * and finish callbacks do nothing while it is true.
     */
    var cancelled = false
    @JvmField
    var listener: OnFastTransferSafeguardListener? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The layout must be inflated before rvProgress is touched, because the lazy child views call
     * findViewById on first access.
     */
    init {
        View.inflate(context, LayoutIds.sm_layout_fast_transfer_safeguard_progress, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        rvProgress.adapter = adapter
        rvProgress.layoutManager = LinearLayoutManager(
            context, HORIZONTAL, false
        )

    }

    /**
     * A null compensation leaves the view unchanged. The progress row is shown and filled with
     * tips only when showProcessBar is exactly true, so a null value hides it.
     */
    fun bindCompensation(activity: AppCompatActivity, compensation: TransferDetailCompensation?) {
        compensation ?: return
        if (compensation.showProcessBar == true) {
            adapter.setList(compensation.tips)
            clProgress.visible()
        } else {
            clProgress.gone()
        }
        app.util.CommonUtils.loadImageWithFallback(
            ivTop,
            compensation.topLeftPic,
            compensation.topLeftDarkPic
        )
        tvStatus.text = compensation.topRightDesc
        // The tip is middleDesc followed by middleTime in the English h:mm aa pattern, e.g. 15:05
        // gives 3:05 PM. A null or non-positive time appends an empty string.
        tvTips.text = compensation.middleDesc +
                ((compensation.middleTime ?: 0L).takeIf { it > 0 }?.let { time ->
                    TimeUtils.millis2String(
                        time,
                        SimpleDateFormat("h:mm aa", Locale.ENGLISH)
                    ).toString()
                } ?: "")
        btnApplyRefund.setOnClickListener { openUrl(compensation.bottomButtonJumpUrl) }
        tvStatus.setOnClickListener { openUrl(compensation.topRightJumpUrl) }
        ivArrowRight.setOnClickListener { openUrl(compensation.topRightJumpUrl) }
        // The button is made visible before the status switch, so a view that an unknown status
        // hid earlier shows it again.
        btnApplyRefund.visible()
        when (compensation.compensationStatus) {
            // Status 1 keeps the button disabled. Only a positive bottomButtonCountdown starts a
            // countdown; without one, the button stays disabled and keeps its previous text.
            1 -> {
                btnApplyRefund.isEnabled = false
                (compensation.bottomButtonCountdown?.takeIf { it > 0 })?.let {
                    // cancelCountdown sets cancelled to true, so the flag must be reset after that
                    // call, or the new countdown's callbacks would be ignored.
                    cancelCountdown()
                    cancelled = false
                    // The finish callback is ignored once the countdown has been cancelled
                    countdownJob = countDownCoroutines(
                        activity.lifecycleScope,
                        it,
                        onTick = { remaining ->
                            if (!cancelled) btnApplyRefund.text = remaining.toString()
                        },
                        onFinish = {
                            if (!cancelled) {
                                btnApplyRefund.isEnabled = true
                                btnApplyRefund.text = compensation.bottomButtonDesc
                                listener?.onCountdownFinish()
                            }
                        }
                    )
                }
            }
            // Statuses 2 and 3 behave the same: any countdown is stopped and the button is enabled
            // with bottomButtonDesc.
            2 -> {
                cancelCountdown()
                btnApplyRefund.isEnabled = true
                btnApplyRefund.text = compensation.bottomButtonDesc
            }
            3 -> {
                cancelCountdown()
                btnApplyRefund.isEnabled = true
                btnApplyRefund.text = compensation.bottomButtonDesc
            }
            else -> {
                // Any other status, including null, stops the countdown and hides the button.
                cancelCountdown()
                btnApplyRefund.gone()
            }
        }
    }

    /**
     * A null or empty url is passed to IntentFactory.createUrlIntent as null.
     */
    fun openUrl(url: String?) {
        ActivityUtils.startActivity(
            IntentFactory.createUrlIntent(
                context,
                if (TextUtils.isEmpty(url)) null else url
            )
        )
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        cancelled = true
        countdownJob?.cancel()
    }

    /**
     * Stops the countdown when the view leaves the window, so no callback updates a detached
     * button.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
    }


    /**
     * Binds each TransferToBankProcessItem as one step of the horizontal progress row.
     */
    class TransferProgressAdapter : BaseQuickAdapter<TransferToBankProcessItem,
            BaseViewHolder>(LayoutIds.sm_item_transfer_fast_refund_progress) {
        override fun convert(holder: BaseViewHolder, item: TransferToBankProcessItem) {
            // Dividers are hidden at the row ends: the left one at position 0, the right one at
            // the last position. The left divider is the success colour when the item is selected
            // or nodeStatus is not 0, and the divider colour otherwise. The right divider is the
            // success colour only for nodeStatus 2. A timestamp above 0 shows as MM-dd h:mm aa;
            // otherwise the text is empty but the view stays.
            holder.setText(ViewIds.tv_progress, item.shortTips)
                .setGone(ViewIds.v_divider_left, holder.adapterPosition == 0)
                .setGone(ViewIds.v_divider_right, holder.adapterPosition == data.size - 1)
                .setImageResource(
                    ViewIds.iv_progress,
                    OrderResultUtils.getOrderResultIcon(item.nodeStatus)
                )
                .setBackgroundColor(
                    ViewIds.v_divider_left, ContextCompat.getColor(
                        context,
                        if (item.selected) ColorRes.ppColorSuccess
                        else if (item.nodeStatus == 0) ColorRes.ppColorDividerLine
                        else ColorRes.ppColorSuccess
                    )
                )
                .setBackgroundColor(
                    ViewIds.v_divider_right, ContextCompat.getColor(
                        context,
                        if (item.nodeStatus == 2) ColorRes.ppColorSuccess
                        else ColorRes.ppColorDividerLine
                    )
                )
                .setText(
                    ViewIds.tv_time, item.timestamp.let {
                        if (it > 0)
                            SimpleDateFormat(
                                "MM-dd h:mm aa",
                                Locale.ENGLISH
                            ).format(it) else ""
                    }
                )
        }
    }

    /**
     * Lets the host react when a status 1 countdown ends; it is called only if that countdown was
     * not cancelled.
     */
    interface OnFastTransferSafeguardListener {

        /**
         * 倒计时结束
         */
        fun onCountdownFinish()
    }

    /**
     * Has the same effect as assigning the public listener field directly.
     */
    fun setOnFastTransferSafeguardListener(listener: OnFastTransferSafeguardListener) {
        this.listener = listener
    }

}
