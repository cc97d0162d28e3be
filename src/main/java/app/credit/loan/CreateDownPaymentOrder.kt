package app.credit.loan

import com.galviza.jalrevo.credit.bean.resp.CLCreateDownPaymentWalletOrderResp
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLCreateDownPaymentWalletOrderReq
import kotlin.coroutines.Continuation

public suspend fun createDownPaymentOrder(orderNo: String?): CLCreateDownPaymentWalletOrderResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // Only orderNo goes into the request, and it is not checked for empty.
    val req = CLCreateDownPaymentWalletOrderReq(orderNo)
    val result = apiService.createDownPaymentWalletOrder(req)
    return result
}

/**
 * The createDownPaymentOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateDownPaymentOrder(private val orderNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createDownPaymentOrder(orderNo)
}
