/*
 * Carries a QR card scan response: the shared CommonResult fields plus a nullable data payload.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.config.QRCardResultStatus

/**
 * Result of scanning a QR card
 */
data class ScanQrCardResp(
        val data: ScanQRCardResult?,
) : CommonResult() {
        /**
         * resultStatus is non-null, and the annotation limits it to the QRCardResultStatus codes.
         */
        data class ScanQRCardResult(
                val mobile: String?,
                val memberId: String?,
                @QRCardResultStatus val resultStatus: Int,
        )
}
