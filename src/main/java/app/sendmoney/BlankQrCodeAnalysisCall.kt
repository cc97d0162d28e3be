/*
 * Returns a suspend lambda that asks the shared payment client to analyse a blank QR code.
 */
package app.sendmoney

import com.galviza.jalrevo.core.bean.req.AnalysisBlankQrCodeReq
import com.galviza.jalrevo.core.network.PayApiService
import network.NetServices

fun blankQrCodeAnalysisCall(req: AnalysisBlankQrCodeReq) = suspend {
    (NetServices.ApiClient.client as PayApiService).analyzeBlankCode(
        req
    )
}
