package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.CashbackActivity

/**
 * Prices on the QR card landing page near the user's location. Amounts are in minor units;
 * deliveryAmount is null where the fee is shown as the text defaultDeliveryAmount.
 */
class LandPageAmountResp(
    val data: Data?
) : CommonResult() {
    data class Data(
        val cardAmount: Long?,
        val originalCardAmount: Long?,
        val deliveryAmount: Long?,
        val originalDeliveryAmount: Long?,
        val defaultDeliveryAmount: String?,
        val pickUpStatus: Int?,
        val getDeliveryUrl: String?,
        val activityVO: CashbackActivity?
    )
}
