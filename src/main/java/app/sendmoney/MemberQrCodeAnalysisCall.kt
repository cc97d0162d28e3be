/*
 * Returns a suspend lambda that sends raw QR data to the member client's member-code analysis.
 */
package app.sendmoney

import com.galviza.jalrevo.core.network.api.MemberApiService
import network.NetServices

fun memberQrCodeAnalysisCall(qrCodeData: String) = suspend {
    val apiService = NetServices.ApiClient.memberClient as MemberApiService
    apiService.analysisMemberQrCode(qrCodeData)
}
