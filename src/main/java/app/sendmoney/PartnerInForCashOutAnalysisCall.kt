/*
 * Returns a suspend lambda that analyses a partner-in code for cash-out through the shared payment
 * client.
 */
package app.sendmoney

import com.galviza.jalrevo.core.bean.AnalysisPartnerInForCashOutReq
import com.galviza.jalrevo.core.network.PayApiService
import network.NetServices

fun partnerInForCashOutAnalysisCall(req: AnalysisPartnerInForCashOutReq) =
    suspend {
        (NetServices.ApiClient.client as PayApiService).analysisPartnerInCode(req)
    }
