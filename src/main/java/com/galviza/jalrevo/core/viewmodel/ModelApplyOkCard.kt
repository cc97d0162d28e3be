/*
 * Shows a card offering the OK card pre-credit, with a rounded white background, an over-limit
 * title, an amount, a message and a row of tip labels. init inflates the layout before any of the
 * lazily found child views is touched, so each lookup succeeds once it runs. setAmount, setMessage
 * and setTips fill the card after construction.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.viewholder.LabelLayout
import com.blankj.utilcode.util.SizeUtils

class ModelApplyOkCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var preCreditInfo: OkCardPreCreditInfoRsp? = null
    var showing: Boolean = false
    /**
     * Each lookup runs on first access. The first one happens in init, after inflate, so the
     * children already exist by then.
     */
    private val tvMessage by lazy { findViewById<TextView>(ViewIds.tvMessage) }
    private val tvApply by lazy { findViewById<TextView>(R.id.btnApplyOkCard) }
    private val viewContainer by lazy { findViewById<LabelLayout>(ViewIds.layoutTips) }
    private val tvAmount by lazy { findViewById<TextView>(ViewIds.tvAmount) }
    private val tvTitle by lazy { findViewById<TextView>(ViewIds.tvTitle) }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        inflate(context, LayoutIds.core_layout_model_apply_okcard, this)
        setBackgroundResource(DrawableIds.cv_shape_rect_corner_8_bg_white)
        tvApply.setOnClickListener {
        }
        val overLimitText = CommonUtils.buildOverLimitText()
        tvTitle.text = overLimitText
    }

    fun setAmount(amount: String?) {
        // An empty or null amount hides the text view, and a later non-empty amount shows it
        // again.
        if (TextUtils.isEmpty(amount)) {
            tvAmount.setVisibleOrGone(false)
        } else {
            tvAmount.text = amount
            tvAmount.setVisibleOrGone(true)
        }
    }

    fun setMessage(message: CharSequence?) {
        tvMessage.text = message
    }

    /**
     * A null or empty list returns before removeAllViews, so tips from an earlier call stay on
     * screen. At most three tips are shown; five tips produce three labels with left margins of 0,
     * 6 and 6 dp.
     */
    fun setTips(tips: List<CharSequence>?) {
        if (tips.isNullOrEmpty()) {
            return
        }
        viewContainer.apply {
            val layoutRes = LayoutIds.core_layout_okcard_tips_item
            val innerItemResId = LabelLayout.DEFAULT_ITEM_ID
            val itemMargin = SizeUtils.dp2px(6.0f)
            removeAllViews()
            val items = if (tips.size > 3) tips.subList(0, 3) else tips
            items.indices.forEach { i ->
                val view = LayoutInflater.from(context).inflate(layoutRes, null, false) as TextView
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Only the labels after the first get the 6 dp gap, so the row starts flush with
                // the container's edge.
                if (i != 0) {
                    layoutParams.leftMargin = itemMargin
                }
                view.text = items[i]
                this@apply.addView(view, layoutParams)
            }
        }
    }

}
