package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.jvm.internal.Ref

/**
 * Holds the reference rather than the value, so a method set after construction is the one sent.
 */
class SetPaymentMethodAction(
    private val paymentMethodRef: Ref.ObjectRef<PaymentMethodListResp.DataBean.Data?>
) : suspend () -> Any? {

    // The payment method is read from the shared reference when the request runs; a request
    // with no method set fails here, as the request body may not be null.
    override suspend fun invoke(): Any? {
        val method = checkNotNull(paymentMethodRef.element) { "setPaymentMethod without a payment method" }
        return (MainApiHolder.apiClient.service as IApiMainService).setPaymentMethod(method)
    }
}
