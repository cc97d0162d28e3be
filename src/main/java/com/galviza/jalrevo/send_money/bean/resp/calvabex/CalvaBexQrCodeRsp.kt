/*
 * Holds a response made of four optional parts: a QR code with its status and polling settings,
 * the order tied to that code, a payment result reused from PayByOrderResp.DataBean, and a
 * payment-check record. Every property at each level defaults to null, so any part or field may be
 * absent and readers must null-check it.
 */
package com.galviza.jalrevo.send_money.bean.resp.calvabex

import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

data class CalvaBexQrCodeRsp(
        val qrCodeDTO: QrCodeDTO? = null,
        val qrCodeOrderDTO:QrCodeOrderDTO?=null,
        val payOrderResultDTO: PayByOrderResp.DataBean? = null,
        val checkPayOtherDTO: CheckPayOtherDTO? = null
) {
    /**
     * needPoll and pollInterval are only carried as values here; nothing in this class acts on
     * them.
     */
    data class QrCodeDTO(
            val authStatus: Int? = null,
            val qrCode: String? = null,
            val qrCodeStatus: Int? = null,
            val qrCodeExpireTime: Long? = null,
            val needPoll:Boolean?=null,
            val pollInterval: Long? = null,
            val error:AuthErrorDTO?=null
    )
    /**
     * Amounts here are Long, unlike the String amounts in CheckPayOtherDTO, so values from the two
     * need converting before comparison.
     */
    data class QrCodeOrderDTO(
            val orderId: String? = null,
            val orderStatus: Int? = null,
            val orderFailType: Int? = null,
            val amount:Long?=null,
            val payAmount: Long? = null,
            val discountAmount: Long? = null,
            val tips: String? = null,
            val driverName: String? = null,
            val driverAvatar: String? = null
    )

    data class CheckPayOtherDTO(
        val orderNo: String? = null,
        val payId: String? = null,
        val transType: String? = null,
        val orderAmount: String? = null,
        val orderType: String? = null,
        val payAmount: String? = null,
        val feeAmount: String? = null,
        val verifyMethod: String? = null,
        val subPayId: String? = null
    )
}
