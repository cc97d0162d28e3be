/*
 * Picks the payment item list endpoint by category id, and wraps that call as a suspend block for
 * the view-model launchers.
 */
package teller.flow

import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import teller.api.TellerApiHolder

suspend fun fetchPaymentItemList(
    categoryId: String,
    request: PaymentItemListReq,
): PaymentItemListRsp {
    // Only the category ids "8" and "24" use getBettingPaymentItemList; every other id uses
    // getPaymentItemListByNew.
    return if ("8" == categoryId || "24" == categoryId) {
        TellerApiHolder.apiClient.service.getBettingPaymentItemList(request)
    } else {
        TellerApiHolder.apiClient.service.getPaymentItemListByNew(request)
    }
}

/**
 * The fetchPaymentItemList request as a suspend block for the view-model launchers.
 */
class PaymentItemListFetcher(
    private val categoryId: String,
    private val request: PaymentItemListReq,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchPaymentItemList(categoryId, request)
}
