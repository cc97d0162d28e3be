/*
 * Passes the QR code request to the pay API service's account-number search; the result may be
 * null.
 */
package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.network.PayApiService

suspend fun searchAccountCoroutine(req: ParseInstalmentsQrcodeReq): Any? {
    return (NetworkClients.apiService as PayApiService).searchAccountNumber(req)
}
