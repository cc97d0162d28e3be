/*
 * Immutable data carrier for a single nullable qrCardNo string.
 */
package com.galviza.jalrevo.send_money.bean.req

data class ScanQrCardReq(
    val qrCardNo: String?,
)
