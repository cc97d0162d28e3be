/*
 * Wraps the teller service's betting withdraw redeem code pay request in a suspend block that
 * makes the call when invoked.
 */
package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.BettingWithdrawRecentUserIDReq
import com.galviza.jalrevo.teller.business.IApiTellerService

fun redeemCodePayRequest(requestBean: BettingWithdrawRecentUserIDReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).bettingWithdrawRedeemCodePay(requestBean)
    }
