package app.sendmoney.recipient

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryBankcardUserNameReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Calls [PayApiService.queryBankcardUserNameMvvm].
 */

suspend fun queryBankcardUserName(req: QueryBankcardUserNameReq) =
    NetworkClients.apiServiceHolder.service.queryBankcardUserNameMvvm(req)
