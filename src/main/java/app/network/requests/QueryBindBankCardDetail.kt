package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * Passes bankCardId unchanged; the same call is made by queryBindBankCardDetailAlt.
 */
suspend fun queryBindBankCardDetail(bankCardId: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryBindBankCardDetail(bankCardId)
}
