package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.ConfigReq

/**
 * Passes the request to queryBalanceAndLimitMvvm unchanged; its exceptions reach the caller.
 */
internal class QueryBalanceCall(private val request: ConfigReq) {
    suspend operator fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.queryBalanceAndLimitMvvm(request)
    }
}
