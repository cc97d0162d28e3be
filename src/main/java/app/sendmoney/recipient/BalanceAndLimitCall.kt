package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.ConfigReq
import kotlin.coroutines.Continuation

/**
 * Direct service call. Failures and exceptions go to the caller untouched.
 */
internal suspend fun balanceAndLimitCall(request: ConfigReq): CommonResult =
    (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).queryBalanceAndLimitMvvm(request)

/**
 * The balanceAndLimitCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BalanceAndLimitCall(private val request: ConfigReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = balanceAndLimitCall(request)
}
