/*
 * Sends a MatchBankReq through the shared SendMoneyApiService and returns its reply unchanged as
 * Any?.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq

suspend fun queryMatchedBank(req: MatchBankReq): Any? {
    val service: SendMoneyApiService =
        SendMoneyApis.service as SendMoneyApiService
    return service.queryMatchedBank(req)
}
