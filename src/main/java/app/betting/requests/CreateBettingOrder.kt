package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.coroutines.Continuation

/**
 * Returns the order call as a suspend block invoked by the caller.
 */
fun createBettingOrder(requestBean: CreateBettingOrderReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).createBettingOrder(requestBean)
    }

/**
 * The createBettingOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateBettingOrder(private val requestBean: CreateBettingOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createBettingOrder(requestBean).invoke()
}
