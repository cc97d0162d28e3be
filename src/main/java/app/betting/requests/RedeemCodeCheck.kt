package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemCodeReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * The redeem-code check runs only when the returned block is invoked.
 */
fun redeemCodeCheck(requestBean: BettingWithdrawRedeemCodeReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).bettingWithdrawRedeemCodeCheck(requestBean)
    }

/**
 * The redeemCodeCheck request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RedeemCodeCheck(private val requestBean: BettingWithdrawRedeemCodeReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = redeemCodeCheck(requestBean).invoke()
}
