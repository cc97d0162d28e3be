package app.account.presenter

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryUiResourceReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Casts the shared client to PayApiService. Any other type throws ClassCastException.
 */
suspend fun queryUiResourceCoroutine(list: ArrayList<String?>) =
    (NetworkClients.instance.payApiService as PayApiService).queryUiResource(QueryUiResourceReq(list))
