package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemCodeReq
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * The redeem-code check runs only when the returned block is invoked.
 */
fun redeemCodeCheck(requestBean: BettingWithdrawRedeemCodeReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).bettingWithdrawRedeemCodeCheck(requestBean)
    }
