package app.sendmoney.recipient

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryBankcardUserNameReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.coroutines.Continuation

/**
 * Calls [PayApiService.queryBankcardUserNameMvvm].
 */

suspend fun queryBankcardUserName(req: QueryBankcardUserNameReq) =
    NetworkClients.apiServiceHolder.service.queryBankcardUserNameMvvm(req)

/**
 * The queryBankcardUserName request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryBankcardUserName(private val req: QueryBankcardUserNameReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBankcardUserName(req)
}
