/*
 * A ConstraintLayout row with a text and an image for viewing a receipt, inflated over a light
 * theme background. Callers can set its text, reach the image through getReceiptImageView, or
 * switch it to a cancelled state that hides the image and shows a fixed string. setData stores the
 * title, order number and time on the view and shows or removes the whole row based on
 * showReceipt.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.custom_view.R
import app.theme.ColorRes2 as ThemeColors

class OrderResultViewReceiptModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultStyle
) : ConstraintLayout(context, attrs, defStyle) {

    private val tvViewReceiptView: TextView by lazy { findViewById<TextView>(R.id.tv_view_receipt) }
    private val ivViewReceiptView: ImageView by lazy { findViewById<ImageView>(R.id.iv_view_receipt) }

    init {
        View.inflate(context, R.layout.cv_layout_order_result_view_receipt, this)
        // The theme color resource becomes the background of the whole row.
        setBackgroundResource(ThemeColors.ppColorBackgroundLight)
    }

    fun getReceiptImageView(): ImageView = ivViewReceiptView

    /**
     * Only the image and the text change; the row's own visibility is left alone, so it stays
     * hidden if setData hid it.
     */
    fun showTransactionCancelled() {
        ivViewReceiptView.visibility = View.GONE
        tvViewReceiptView.text = context.getString(R.string.cv_cancel_the_transaction)
    }

    fun setText(text: CharSequence?) {
        // Null or empty input is ignored and the previous text, such as the cancelled message,
        // stays.
        if (!TextUtils.isEmpty(text)) {
            tvViewReceiptView.text = text
        }
    }

    /** The order the receipt row stands for, as setData gave it. */
    var receiptTitle: String? = null
    /**
     * Like receiptTitle, these are stored as given; the time stays 0 until setData runs.
     */
    var receiptOrderNo: String? = null
    var receiptTime: Long = 0L

    /**
     * Keeps the order the receipt is for; the row is shown only when a receipt exists (showReceipt,
     * a completed order) and removed otherwise.
     */
    fun setData(title: String?, orderNo: String?, time: Long, showReceipt: Boolean) {
        receiptTitle = title
        receiptOrderNo = orderNo
        receiptTime = time
        // GONE takes the row out of the layout instead of leaving blank space.
        visibility = if (showReceipt) View.VISIBLE else View.GONE
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class BottomStyle

    companion object {
        const val defaultStyle: Int = 0
    }
}
