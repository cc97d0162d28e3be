/*
 * Sends bill-payment edits to the pay API service, either directly or through a suspend block that
 * holds the list until invoked.
 */
package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.BillPaymentEditReq
import com.galviza.jalrevo.core.network.PayApiService

internal suspend fun editBillPayment(param: List<BillPaymentEditReq>): Any? {
    // The service gets a fresh ArrayList copy, not the caller's list.
    return (ApiServiceHolder.ApiClient.payApiService as PayApiService)
        .editBillPayment(ArrayList(param))
}

/**
 * The editBillPayment request as a suspend block for the view-model launchers.
 */
class EditBillPayment(private val param: List<BillPaymentEditReq>) : suspend () -> Any? {
    override suspend fun invoke(): Any? = editBillPayment(param)
}
