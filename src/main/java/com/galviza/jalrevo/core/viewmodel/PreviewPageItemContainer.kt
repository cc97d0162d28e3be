/*
 * Adds an "early refund" fee row to a list on demand and shows or hides it. The row is built and
 * inserted only on the first request to show it; later calls only change its visibility.
 */
package com.galviza.jalrevo.core.viewmodel

import coreres.R
import com.galviza.jalrevo.custom_view.R as CustomViewR

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class PreviewPageItemContainer : LinearLayout {

    var earlyRefundInEffectItem: ModelItemFee? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setEarlyRefundItemVisible(earlyRefundVisible: Boolean) {
        if (earlyRefundVisible) {
            // Built on the first request to show it. A request to hide it before that does
            // nothing, because the field is still null.
            if (null == earlyRefundInEffectItem) {
                earlyRefundInEffectItem = ModelItemFee(context)
                val lp = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(CustomViewR.dimen.cv_preview_item_height)
                )
                lp.marginStart =
                    resources.getDimensionPixelSize(CustomViewR.dimen.cv_preview_item_margin)
                lp.marginEnd = lp.marginStart
                earlyRefundInEffectItem?.let {
                    it.rightIcon.visibility = View.VISIBLE
                    val titleStr: String = resources.getString(R.string.core_early_refund)
                    val contentStr: String = resources.getString(R.string.core_eligible)
                    it.titleTv.text = titleStr
                    it.setContent(contentStr)
                    // With more than one child the row goes in two places before the end; with
                    // four children it lands at index 2, ahead of the last two. With zero or one
                    // child it is appended.
                    if (childCount > 1) {
                        addView(earlyRefundInEffectItem, childCount - 2, lp)
                    } else {
                        addView(earlyRefundInEffectItem, lp)
                    }
                }
            }
            earlyRefundInEffectItem?.visibility = View.VISIBLE
        } else {
            earlyRefundInEffectItem?.visibility = View.GONE
        }
    }

}
