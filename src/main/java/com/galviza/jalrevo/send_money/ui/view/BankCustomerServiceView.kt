/*
 * Shows a customer service tip line inside an inflated constraint layout, drawing a given phone
 * number in the primary color and a medium font. setServiceTips builds the styled text with
 * SpanUtils. When a number is present, it makes the whole view clickable and forwards taps to
 * callback, which must be assigned for taps to have any effect.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources
import kotlin.jvm.JvmOverloads
import app.send.listeners.TradeRecordDetailClickListener
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorAttrs

class BankCustomerServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface OnBankCustomerServiceViewListener {
        fun onClick(v: View)
    }

    /**
     * The lookup is deferred until first use, which comes after init has inflated the layout that
     * holds this TextView.
     */
    private val tipsTextViewLazy = lazy { findViewById<TextView>(ViewIds.tv_customer_service_tips) }
    private val tv_customer_service_tips: TextView
        get() = tipsTextViewLazy.value

    var callback: TradeRecordDetailClickListener? = null

    init {
        View.inflate(context, LayoutIds.sm_item_bank_phone_call, this)
    }

    fun setServiceTips(
        serviceTips: String?,
        phoneNumber: String?,
    ) {
        val spannableBuilder = SpanUtils()
        if (!phoneNumber.isNullOrEmpty()) {
            // The tip is cut at the number: "Call 555 now" with "555" gives ["Call ", " now"], so
            // front is "Call " and the number is appended after it in color. A null tip shows only
            // the number; a tip without the number splits into one part, so the whole tip is
            // followed by the number.
            val splitList = serviceTips?.split(phoneNumber ?: "")
            val front = splitList?.get(0) ?: ""
            spannableBuilder.append(front).append(phoneNumber ?: "")
                .setForegroundColor(ColorAttrs.ppColorPrimary.colorInt(context))
                .setFontFamily("sans-serif-medium")
            // Only the part after the first occurrence is used: "Call 555 or 555 now" keeps " or "
            // and drops " now". Kotlin's split keeps a trailing empty part, so the 16 dp phone
            // icon appears whenever the tip contains the number, even at its end.
            if ((splitList?.size ?: 0) > 1) {
                spannableBuilder
                    .append(splitList?.get(1) ?: "").append(" ")
                    .appendImage(IconicsDrawable(context, IconResources.pay_Phone).apply {
                        colorInt = ColorAttrs.ppColorPrimary.colorInt(context)
                        sizeDp = 16
                    }, 1)
            }
            // The callback is read at tap time, so it may be assigned after this call; a null
            // callback makes taps do nothing.
            setOnClickListener { view ->
                callback?.onClick(view)
            }

        } else {
            // Without a number, the tip is shown as plain text, and a null tip shows empty text.
            spannableBuilder.append(serviceTips ?: "")
        }
        tv_customer_service_tips.text = spannableBuilder.create()


    }
}
