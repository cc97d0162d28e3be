/*
 * A ConstraintLayout header for a transaction result, inflated from its own layout, showing an
 * amount, a title, a tip text and a result icon over a background image. Text setters map null to
 * empty, and the icon is set from a drawable id. Getters hand out the background, icon and title
 * views so callers can adjust them directly. The companion exposes success, processing and fail
 * icon ids, with the default pointing at the fail one.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.custom_view.R

class TransactionDetailHeaderModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val tvTransactionAmount: TextView by lazy { findViewById<TextView>(R.id.tv_transaction_amount) }

    private val tvTransactionResultTips: TextView by lazy { findViewById<TextView>(R.id.tv_transaction_result_tips) }

    private val tvTransactionResultTitle: TextView by lazy { findViewById<TextView>(R.id.tv_transaction_result_title) }

    private val ivTransactionResultLogo: ImageView by lazy { findViewById<ImageView>(R.id.iv_transaction_result_logo) }

    private val ivBgRoot: ImageView by lazy { findViewById<ImageView>(R.id.iv_bg_root) }

    init {
        View.inflate(context, R.layout.cv_layout_transaction_result_header, this)
    }

    /**
     * These getters return the inner views themselves, so changes a caller makes to them bypass
     * the setters below.
     */
    fun getBodyBgIv(): ImageView = ivBgRoot

    fun getTransactionHeaderIcon(): ImageView = ivTransactionResultLogo

    fun getTransactionTitleTv(): TextView = tvTransactionResultTitle

    /**
     * 设置交易金额
     */
    fun setTransactionAmount(amount: String?) {
        // Null shows as empty, and the amount is displayed exactly as given, with no formatting
        // here.
        tvTransactionAmount.text = amount ?: ""
    }

    /**
     * 交易结果图片
     */
    fun setTransactionResultIcon(@DrawableRes logo: Int) {
        // Accepts any drawable id, for example successIconRes from the companion.
        ivTransactionResultLogo.setImageResource(logo)
    }

    /**
     * 交易结果提示
     */
    fun setTransactionResultTips(message: String?) {
        tvTransactionResultTips.text = message ?: ""
    }

    /**
     * 交易结果标题
     */
    fun setTransactionResultTitle(title: String?) {
        tvTransactionResultTitle.text = title ?: ""
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class HeaderStyle

    companion object {
        @JvmField
        val successIconRes = R.drawable.cv_order_result_success_48

        @JvmField
        val processingIconRes = R.drawable.cv_order_result_processing

        @JvmField
        val failIconRes = R.drawable.cv_order_result_fail_48

        /**
         * Resolves to the same id as failIconRes.
         */
        @JvmField
        val defaultIconRes = failIconRes
    }
}
