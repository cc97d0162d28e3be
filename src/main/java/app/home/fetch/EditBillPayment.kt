package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService

/**
 * The whole list goes out in one call; nothing here checks it.
 */
internal suspend fun editBillPayment(param: java.util.ArrayList<SaveManualBillParam>): Any? {
    return (ApiServiceHolder.ApiClient.payApiService as PayApiService)
        .editBillPayment(param)
}

/**
 * The editBillPayment request as a suspend block for the view-model launchers.
 */
class EditBillPayment(private val param: java.util.ArrayList<SaveManualBillParam>) : suspend () -> Any? {
    override suspend fun invoke(): Any? = editBillPayment(param)
}
