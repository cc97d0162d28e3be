/*
 * Queries the payment method list from the main API service. The request is a Data object built
 * with no arguments, and the service is cast to IApiMainService.
 */
package app.cashbox

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun PaymentMethodListQuery(): Any? {
    val api = MainApiHolder.apiClient.apiMainService as IApiMainService
    val request = PaymentMethodListResp.DataBean.Data()
    return api.queryPaymentMethodList(request)
}
