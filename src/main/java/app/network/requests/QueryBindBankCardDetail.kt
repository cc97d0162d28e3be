package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * Passes bankCardId unchanged; the same call is made by queryBindBankCardDetailAlt.
 */
suspend fun queryBindBankCardDetail(bankCardId: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryBindBankCardDetail(bankCardId)
}

/**
 * The queryBindBankCardDetail request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryBindBankCardDetail(private val bankCardId: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBindBankCardDetail(bankCardId)
}
