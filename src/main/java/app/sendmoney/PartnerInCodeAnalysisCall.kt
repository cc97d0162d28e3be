/*
 * Returns a suspend lambda that sends a partner-in code request to the send-money service's
 * analysis endpoint.
 */
package app.sendmoney

import com.galviza.jalrevo.core.bean.req.AnalysisPartnerInCodeReq
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import app.sendmoney.api.SendMoneyApis

fun partnerInCodeAnalysisCall(req: AnalysisPartnerInCodeReq) = suspend {
    (SendMoneyApis.service as SendMoneyApiService).analysisPartnerInCode(
        req
    )
}
