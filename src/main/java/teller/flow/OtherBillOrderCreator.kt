/*
 * Passes the request unchanged to the teller service's createOtherBillOrder, exactly as
 * CreateOtherBillOrderCall does.
 */
package teller.flow

import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun OtherBillOrderCreator(req: CreateTellerOrderReq) = (TellerApiHolder.apiClient.service as IApiTellerService).createOtherBillOrder(req)
