package app.betting.requests

import com.galviza.jalrevo.teller.bean.BettingWithdrawRecentUserIDReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

/**
 * Asks for the customer id last used to withdraw from the given biller.
 */
internal suspend fun queryBettingWithdrawRecentUserId(request: BettingWithdrawRecentUserIDReq): Any? {
    return (TellerApiHolder.apiClient.service as IApiTellerService)
        .bettingWithdrawRedeemCodePay(request)
}

/**
 * The recent user id request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BettingWithdrawRecentUserIdQuery(
    private val request: BettingWithdrawRecentUserIDReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBettingWithdrawRecentUserId(request)
}
