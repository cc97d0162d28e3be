package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Takes no arguments: each call sends a freshly constructed Data instance.
 */
internal suspend fun queryPaymentMethodList(): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService)
        .queryPaymentMethodList(PaymentMethodListResp.DataBean.Data())
}

/**
 * The queryPaymentMethodList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryPaymentMethodList(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryPaymentMethodList()
}
