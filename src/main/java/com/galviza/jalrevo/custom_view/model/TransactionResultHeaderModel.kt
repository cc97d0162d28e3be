/*
 * Shows a transaction result header made of a status icon, an amount, a status line and an
 * optional tips line, all inflated into this layout at construction and looked up lazily by id.
 * Callers set texts and icons directly, and attach callbacks through setCallbacks or the public
 * fields. startCountdown puts a spinning progress drawable on the icon and, on the main
 * dispatcher, reports the remaining milliseconds once a second through onStatusChanged. When time
 * runs out without a cancel, it runs pendingAction and then onActionClick. startCountdown and
 * cancelCountdown share the cancelled flag and timerJob, and detaching from the window cancels any
 * running countdown.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.galviza.jalrevo.custom_view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 订单结果头部 Model
 */
class TransactionResultHeaderModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Builds a new circular spinner on each call and starts it at once, so it animates as soon
         * as it is shown; strokeWidth is handed straight to the drawable.
         */
        fun processingIcon(context: Context, strokeWidth: Float = 4f): Drawable {
            return CircularProgressDrawable(context).apply {
                this.strokeWidth = strokeWidth
                start()
            }
        }

        /**
         * 为头部设置回调
         */
        @JvmStatic
        fun setCallbacks(
            target: TransactionResultHeaderModel,
            onActionClick: ((TransactionResultHeaderModel?) -> Unit)?,
            onStatusChanged: ((Long) -> Unit)?
        ) {
            // Replaces both callbacks and always clears pendingAction, so an action queued earlier
            // will not run when a later countdown ends.
            target.onActionClick = onActionClick
            target.pendingAction = null
            target.onStatusChanged = onStatusChanged
        }
    }

    /**
     * The lazy lookups rely on init having inflated the layout; each view is found on first use
     * and then cached.
     */
    private val tvOrderResultStatusTips by lazy { findViewById<TextView>(R.id.tv_order_result_status_tips) }

    private val tvOrderResultAmount by lazy { findViewById<TextView>(R.id.tv_order_result_amount) }

    private val tvOrderStatus by lazy { findViewById<TextView>(R.id.tv_order_status) }

    private val ivTransferResult by lazy { findViewById<ImageView>(R.id.iv_transfer_result) }

    fun setResultAmount(amount: String?) {
        tvOrderResultAmount.text = amount ?: ""
    }

    fun setOrderStatusResId(orderStatusResId: Int) {
        // getText keeps any styling held in the string resource; an unknown id throws
        // Resources.NotFoundException.
        tvOrderStatus.text = context.resources.getText(orderStatusResId)
    }

    fun setOrderStatusText(statusString: String?){
        tvOrderStatus.text = statusString ?: ""
    }

    /** The status line, for callers that set its text directly. */
    @get:JvmName("orderStatusTextView")
    val orderStatusTv: TextView
        get() = tvOrderStatus

    /** Stops the processing spinner shown on the status icon (processingIcon), if one is running. */
    fun stopLoading() {
        (ivTransferResult.drawable as? CircularProgressDrawable)?.stop()
    }

    fun setStatusText(text: CharSequence?) {
        tvOrderStatus.text = text ?: ""
    }

    fun setStatusIcon(drawable: Drawable) {
        setResultIcon(drawable)
    }

    fun setStatusDesc(desc: CharSequence?) {
        setStatusTips(desc)
    }

    fun setAmount(amount: String?) {
        setResultAmount(amount)
    }
    /**
     * Called with this header when a countdown ends without a cancel; the countdown never passes
     * null.
     */
    @JvmField var onActionClick: ((TransactionResultHeaderModel?) -> Unit)? = null
    /**
     * Receives the remaining milliseconds before each one-second wait, e.g. 3000, 2000, 1000 for a
     * 3000 ms countdown.
     */
    var onStatusChanged: ((Long) -> Unit)? = null
    /**
     * Written only by startCountdown and checked there so that a second loop is not launched.
     */
    private var timerJob: Job? = null
    /**
     * Runs before onActionClick at the end of a countdown that was not cancelled.
     */
    @JvmField var pendingAction: (() -> Unit)? = null
    /**
     * Set by cancelCountdown, cleared at the start of each startCountdown, and read by the loop
     * once a second.
     */
    var cancelled: Boolean = false

    /**
     * Inflates with this view as the parent, so the lazy lookups above find the views among its
     * children.
     */
    init {
        //页面UI
        inflate(context, R.layout.cv_layout_transfer_result_header, this)
    }


    fun setResultIconRes(iconResultRes: Int) {
        ivTransferResult.setImageResource(iconResultRes)
    }

    fun getOrderHeaderIcon(): ImageView {
        return ivTransferResult
    }

    fun getOrderResultStatusTipsTv(): TextView {
        return tvOrderResultStatusTips
    }

    fun getOrderStatusTv(): TextView {
        return tvOrderStatus
    }

    fun setResultIcon(drawable: Drawable) {
        ivTransferResult.setImageDrawable(drawable)
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty; either one hides the tips line and
     * leaves its old text in place but unseen.
     */
    fun setStatusTips(tips: CharSequence?) {
        if (!TextUtils.isEmpty(tips)) {
            tvOrderResultStatusTips.text = tips ?: ""
            tvOrderResultStatusTips.isVisible = true
        } else {
            tvOrderResultStatusTips.isVisible = false
        }
    }

    fun startCountdown(durationMs: Long, scope: CoroutineScope) {
        cancelled = false
        setResultIcon(processingIcon(context))
        // A zero or negative duration only shows the spinner and never fires any callback.
        if (durationMs <= 0) return
        // While a countdown is still active, a later call only clears the flag and resets the
        // icon.
        if (timerJob?.isActive == true) return
        try {
            timerJob = scope.launch(Dispatchers.Main) {
                // 每秒回调剩余时间，结束后触发回调
                var remaining = durationMs
                while (remaining > 0 && !cancelled) {
                    onStatusChanged?.invoke(remaining)
                    delay(1000L)
                    remaining -= 1000L
                }
                // Runs the two actions, in this order, only if no cancel was seen.
                if (!cancelled) {
                    pendingAction?.invoke()
                    onActionClick?.invoke(this@TransactionResultHeaderModel)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The flag stops the loop at its next check and cancelling the Job ends the pending delay; the
     * flag stays set until the next startCountdown.
     */
    fun cancelCountdown() {
        cancelled = true
        timerJob?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels after the super call so that no callback fires for a header that is no longer
        // attached.
        cancelCountdown()
    }

}
