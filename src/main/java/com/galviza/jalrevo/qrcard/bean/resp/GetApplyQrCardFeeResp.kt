package com.galviza.jalrevo.qrcard.bean.resp

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.parcelize.Parcelize

/**
 * Card and delivery fees for an application; amounts are in minor units, the original ones
 * before discount.
 */
class GetApplyQrCardFeeResp(
    val data: QRCardFeeInfo?
) : CommonResult() {

    @Parcelize
    data class QRCardFeeInfo(
        val cardAmount: Long = 0L,
        val originalCardAmount: Long = 0L,
        val deliveryAmount: Long = 0L,
        val originalDeliveryAmount: Long = 0L,
        val totalAmount: Long = 0L
    ) : Parcelable

    /** One row of the delivery fee table: a range of order counts and its fee. */
    data class DeliveryFeeExplains(
        val orderCountExtent: String?,
        val deliveryAmount: Long
    )
}
