/*
 * Sends a caller-built bank-match request to the API and returns its result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq

object QueryMatchedBankCall {
    suspend operator fun invoke(request: MatchBankReq) = SendMoneyApis.getSendMoneyService().apiService.queryMatchedBank(request)
}
