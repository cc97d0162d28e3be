package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.CreateQucikBettingOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * Returns a suspend block; the quick order is created only when invoked.
 */
fun createQuickBettingOrder(requestBean: CreateQucikBettingOrderReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).createQuickBettingOrder(requestBean)
    }

/**
 * The createQuickBettingOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateQuickBettingOrder(private val requestBean: CreateQucikBettingOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createQuickBettingOrder(requestBean).invoke()
}
