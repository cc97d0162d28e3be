package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.CLCreateDownPaymentWalletOrderReq

public suspend fun createDownPaymentOrder(orderNo: String): BaseBean<CLCreateDownPaymentWalletOrderResponse> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    // Only orderNo goes into the request, and it is not checked for empty.
    val req = CLCreateDownPaymentWalletOrderReq(orderNo)
    val result = apiService.createDownPaymentWalletOrder(req)
    return result
}
