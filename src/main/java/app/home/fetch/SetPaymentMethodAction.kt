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

    // The payment method is read from the shared reference when the request runs
    override suspend fun invoke(): Any? {
        return (MainApiHolder.apiClient.service as IApiMainService).setPaymentMethod(paymentMethodRef.element)
    }
}
