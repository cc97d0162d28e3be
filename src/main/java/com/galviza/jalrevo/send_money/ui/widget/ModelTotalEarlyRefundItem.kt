/*
 * A white rounded card that inflates its layout into itself in init and fills one image and one
 * text view from a FastTransSaveGuardDto. Its views are looked up lazily, so the lookups run after
 * inflation. A null argument to setData leaves both views unchanged.
 */
package com.galviza.jalrevo.send_money.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.core.bean.cashier.FastTransSaveGuardDto
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.send_money.R
import app.resources8.LayoutIds
import app.util.CommonUtils

class ModelTotalEarlyRefundItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val ivTop by lazy { findViewById<ImageView>(R.id.iv_top) }
    /**
     * The nullable lookup means the description is silently skipped if the layout has no
     * tv_origin_amount.
     */
    private val tvTips by lazy { findViewById<TextView?>(R.id.tv_origin_amount) }

    init {
        inflate(context, LayoutIds.sm_model_total_early_refund_item, this)
        setBackgroundResource(DrawableIds.cv_rect_corner_12_bg_white)
    }

    fun setData(data: FastTransSaveGuardDto?) {
        data?.run {
            CommonUtils.loadImageWithFallback(ivTop,title,darkTitle)
            tvTips?.text = description
        }
    }
}
