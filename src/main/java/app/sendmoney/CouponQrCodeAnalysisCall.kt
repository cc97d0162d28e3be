/*
 * Returns a suspend lambda that sends raw QR data to coupon analysis when invoked.
 */
package app.sendmoney

import com.galviza.jalrevo.core.network.PayApiService
import network.NetServices

fun couponQrCodeAnalysisCall(qrCodeData: String) = suspend {
    val host = NetServices.ApiClient.client as PayApiService
    host.analysisCouponQrCode(qrCodeData)
}
