/*
 * Fetches bound bank card detail by card id from the recharge service, with an untyped result.
 */
package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

suspend fun queryBindBankCardDetailAlt(bankCardId: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryBindBankCardDetail(bankCardId)
}
