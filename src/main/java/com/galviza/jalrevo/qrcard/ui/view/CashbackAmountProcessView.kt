/*
 * Draws a horizontal row of cashback amounts. Each CommissionMoney gets one inflated gold-coin
 * item, and the items are joined by 2dp divider lines that share the leftover width equally. Each
 * call to updateView clears the row and rebuilds it. buildDividerView colours each divider from
 * the overall currentStatus and from the receive status of the item that follows it.
 */
package com.galviza.jalrevo.qrcard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import aj.AppIdRes
import aj.AppLayoutRes
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.qrcard.bean.CashbackActivity

class CashbackAmountProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Horizontal orientation is required for the dividers' zero-width, weight-1 layout params
        // to stretch along the row.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun buildDividerView(
        receiveStatus: Int?,
        currentStatus: Int? = 0
    ): View {
        return View(this.context).apply {
            // Width 0 with weight 1 makes the dividers split the space the items leave free. For
            // example, three items and two dividers give each divider half of the remainder.
            layoutParams = LayoutParams(0, DensityUtil.dp2px(2f), 1f)
            // The highlight colour applies when currentStatus is 0, which is the default, or when
            // the following item has receiveStatus 1. A null currentStatus counts as not 0, so
            // then only receiveStatus decides.
            if (currentStatus == 0 || receiveStatus == 1) {
                setBackgroundColor(ContextCompat.getColor(context, ColorRes.cv_color_ffbf13))
            } else {
                setBackgroundColor(ContextCompat.getColor(context, ColorRes.cv_color_bdbdb))
            }
        }
    }

    fun updateView(moneyList: List<CashbackActivity.CommissionMoney>?, currentStatus: Int? = 0) {
        moneyList?.run {
            // An empty list returns before removeAllViews, so the previous items stay on screen. A
            // null list skips the block entirely and behaves the same way.
            if (isEmpty()) {
                return@run
            }
            removeAllViews()
            forEachIndexed { index, commissionMoney ->
                if (index != 0) {
                    // Only items after the first get a divider in front, so n items produce n-1
                    // dividers. Each divider is coloured by the item it precedes.
                    addView(
                        buildDividerView(
                            receiveStatus = commissionMoney.receiveStatus,
                            currentStatus = currentStatus,
                        )
                    )
                }
                val itemView =
                    LayoutInflater.from(context).inflate(AppLayoutRes.qr_card_gold_coin_item, null)
                // A null commissionMoney is formatted as zero.
                itemView.findViewById<TextView>(AppIdRes.tvCashbackAmount).text = AmountFormatUtils.formatAmount(
                    commissionMoney.commissionMoney ?: 0L,
                    true
                )
                // The frame and the check mark show only when receiveStatus is exactly 1. A null
                // or any other value hides both.
                itemView.findViewById<ImageView>(AppIdRes.ivBgFrame).isVisible = commissionMoney.receiveStatus == 1
                itemView.findViewById<ImageView>(AppIdRes.ivChecked).isVisible = commissionMoney.receiveStatus == 1
                addView(itemView)
            }
        }
    }
}
