/*
 * Sets the payment method held in the given ref through the main API service. The ref's element
 * must be a PaymentMethodListResp.DataBean.Data; otherwise the cast throws ClassCastException
 * before any request is sent.
 */
package app.cashbox

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.jvm.internal.Ref

internal suspend fun SetPaymentMethodRequest(paymentMethodRef: Ref.ObjectRef<Any>): Any? {
    val api = MainApiHolder.apiClient.apiMainService as IApiMainService
    val request = paymentMethodRef.element as PaymentMethodListResp.DataBean.Data
    return api.setPaymentMethod(request)
}
