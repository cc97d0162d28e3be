package com.galviza.jalrevo.qrcard.bean.resp

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.parcelize.Parcelize

/**
 * QR card home: bizStatus 1 means no card yet (the introduction page with unApplyCard), any
 * other status the card home with cardActivated.
 */
class GetHomeInfoResp(
    val data: HomeInfo?
) : CommonResult() {

    @Parcelize
    data class HomeInfo(
        val bizStatus: Int = 0,
        val unApplyCard: UnApplyCardBean? = null,
        val cardActivated: CardActivatedBean? = null,
        /** The card order on its way, while there is one. */
        val delivery: DeliveryBean? = null
    ) : Parcelable

    /** stockStatus 1: cards are in stock and can be applied for. */
    @Parcelize
    data class UnApplyCardBean(
        val stockStatus: Int = 0
    ) : Parcelable

    @Parcelize
    data class CardActivatedBean(
        val channel: String? = null
    ) : Parcelable

    /** A card order on its way; orderStatus and deliveryStatus are the server's codes. */
    @Parcelize
    data class DeliveryBean(
        val orderStatus: Int = 0,
        val deliveryStatus: Int = 0,
        val expressNo: String? = null,
        val expressCompany: String? = null,
        val expressCompanyImg: String? = null,
        val expressShowStatus: Int = 0,
        val expressDetailJumpUrl: String? = null
    ) : Parcelable
}
