package com.galviza.jalrevo.qrcard.bean.req

/**
 * The user's last known position; prices and delivery depend on it. Null when none is recorded.
 */
data class GetLandPageAmountReq(
    val latitude: Double?,
    val longitude: Double?
)
