/*
 * Header for a transfer result. It shows the amount, status text, a status icon, optional tips and
 * an optional remote image, each through its own setter. Getters hand the raw views to callers
 * that style them further. Callers may store a coroutine job in job; it is cancelled when the view
 * leaves the window, which ties its lifetime to this header.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.visible
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import kotlinx.coroutines.Job as r0_2

class TransferResultHeaderModel : ConstraintLayout {

    var job: r0_2? = null

    private val tvOrderResultStatusTips: TextView by lazy { findViewById<TextView>(ViewIds.tv_order_result_status_tips) }
    private val ivTransferResultExtend: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_transfer_result_extend) }
    private val tvOrderResultAmount: TextView by lazy { findViewById<TextView>(ViewIds.tv_order_result_amount) }
    private val tvOrderStatus: TextView by lazy { findViewById<TextView>(ViewIds.tv_order_status) }
    private val ivTransferResult: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_transfer_result) }

    /**
     * The shorter constructors chain to the three-argument one, so the layout is inflated exactly
     * once whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, LayoutIds.sm_layout_transfer_result_header, this)
    }

    /**
     * A null amount becomes empty text rather than leaving the old value; setOrderStatus does the
     * same for status.
     */
    fun setOrderResultAmount(amount: String?) {
        tvOrderResultAmount.text = amount ?: ""
    }

    fun setOrderStatus(status: String?) {
        tvOrderStatus.text = status ?: ""
    }

    fun setHeaderDrawable(drawable: Drawable) {
        ivTransferResult.setImageDrawable(drawable)
    }

    /**
     * Null or empty tips hide the tips row; any other value sets the text and shows the row.
     */
    fun setStatusTips(tips: String?) {
        if (!TextUtils.isEmpty(tips)) {
            tvOrderResultStatusTips?.text = tips ?: ""
            tvOrderResultStatusTips?.visibility = View.VISIBLE
        } else {
            tvOrderResultStatusTips?.visibility = View.GONE
        }
    }

    fun getTransferResultImage(): ImageView {
        return ivTransferResultExtend
    }

    fun getOrderStatusTv(): TextView {
        return tvOrderStatus
    }

    fun getOrderHeaderIcon(): ImageView {
        return ivTransferResult
    }

    fun getOrderResultStatusTipsTv(): TextView {
        return tvOrderResultStatusTips
    }

    companion object {
        private const val DEFAULT = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel(null) cancels without a specific cause, and a null job means nothing was stored.
        job?.cancel(null)
    }

    fun setTransferResultImage(url: String?) {
        // A null or empty url neither loads nor hides the image, so its visibility stays as it
        // was.
        if (!url.isNullOrEmpty()) {
            AmountFormatter.loadRemoteImage(ivTransferResultExtend, url)
            ivTransferResultExtend.visible()
        }
    }
}
