package depositrequest

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

/**
 * The tips of an unfinished payment of the biller's item as a suspend block for launchRequest. The
 * last argument is the unused completion of the compiled form.
 */
class PaymentItemInfoRequest(
    private val billerId: String?,
    private val itemId: String?,
    completion: Continuation<Any?>?,
) : suspend () -> CommonBeanResult<String> {

    override suspend fun invoke(): CommonBeanResult<String> =
        (TellerApiHolder.apiClient.service as IApiTellerService).queryBettingPendingOrder(billerId, itemId)
}
