package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.ConfigReq
import kotlin.coroutines.Continuation

/**
 * Passes the request to queryBalanceAndLimitMvvm unchanged; its exceptions reach the caller. The last
 * argument is the unused completion of the compiled form.
 */
internal class QueryBalanceCall(private val request: ConfigReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.queryBalanceAndLimitMvvm(request)
    }
}
