/*
 * Sends a ParseInstalmentsQrcodeReq to the PayApiService account-number search and returns its
 * reply unchanged as Any?.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 账号查询。
 * 参数: req.
 */
suspend fun AccountNumberSearch(req: ParseInstalmentsQrcodeReq): Any? {
    val service = NetworkClients.service as PayApiService
    return service.searchAccountNumber(req)
}
