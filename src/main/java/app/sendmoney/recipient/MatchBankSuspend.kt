package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.MatchBankReq
import kotlin.coroutines.Continuation

/**
 * Looks up the bank matching the given request.
 */
suspend fun matchBankSuspend(matchBankRequest: MatchBankReq): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).queryMatchedBank(matchBankRequest)

/**
 * The matchBankSuspend request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class MatchBankSuspend(private val matchBankRequest: MatchBankReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = matchBankSuspend(matchBankRequest)
}
