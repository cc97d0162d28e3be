package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryUiResourceReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * Casts the shared client to PayApiService. Any other type throws ClassCastException.
 */
suspend fun queryUiResourceCoroutine(list: ArrayList<String?>) =
    (NetworkClients.instance.payApiService as PayApiService).queryUiResource(QueryUiResourceReq(list))

/**
 * The queryUiResourceCoroutine request for the given config keys as a suspend block for the
 * presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class QueryAppConfigRequest(
    private val list: ArrayList<String?>,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryUiResourceCoroutine(list)
}
