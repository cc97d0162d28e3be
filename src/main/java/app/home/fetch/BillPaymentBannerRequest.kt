package app.home.fetch

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder
import kotlin.coroutines.Continuation

/**
 * Banner request takes no input; it calls billpaymentHomeBanner on the pay service.
 */
suspend fun billPaymentBannerRequest() = (ApiServiceHolder.instance.payApiService as PayApiService).billpaymentHomeBanner()

/**
 * The billPaymentBannerRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class BillPaymentBannerRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = billPaymentBannerRequest()
}
