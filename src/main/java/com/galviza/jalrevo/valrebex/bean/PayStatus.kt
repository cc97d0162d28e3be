package com.galviza.jalrevo.valrebex.bean

import app.resources.DrawableRes2
import app.resources.StringIds
import com.galviza.jalrevo.custom_view.DrawableRes

/**
 * Text and icon of an order's payStatus: 0 processing, 1 success, 2 failed.
 */
class PayStatus private constructor(
    val statusText: Int,
    val statsDrawableRes: Int
) {
    companion object {
        const val PROCESSING = 0
        const val SUCCESS = 1
        const val FAILED = 2

        @JvmStatic
        fun newInstance(payStatus: Int?): PayStatus = when (payStatus) {
            SUCCESS -> PayStatus(StringIds.mm_transaction_completed, DrawableRes.cv_icon_success_small)
            FAILED -> PayStatus(StringIds.mm_transaction_failed, DrawableRes2.mm_icon_failed_small)
            else -> PayStatus(StringIds.mm_plan_status_processing, DrawableRes.cv_icon_processing_small)
        }
    }
}
