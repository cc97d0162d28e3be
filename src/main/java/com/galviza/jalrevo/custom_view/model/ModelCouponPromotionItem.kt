package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

/**
 * Coupon row that always passes 102 as the base item's last argument.
 */
class ModelCouponPromotionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ModelPaymentPromotionItem(context, attrs, defStyleAttr, 102)
