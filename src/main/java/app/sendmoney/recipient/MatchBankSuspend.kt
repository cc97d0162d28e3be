package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq

/**
 * Looks up the bank matching the given request.
 */
suspend fun matchBankSuspend(matchBankRequest: MatchBankReq): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).queryMatchedBank(matchBankRequest)
