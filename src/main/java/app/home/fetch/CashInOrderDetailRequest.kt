package app.home.fetch

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder

/**
 * Both arguments are nullable and forwarded unchanged to the pay service.
 */
suspend fun cashInOrderDetailRequest(orderNo : String?, orderType : String?) = (ApiServiceHolder.instance.payApiService as PayApiService).getCashInOrderDetail(orderNo, orderType)
