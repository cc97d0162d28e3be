package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Takes no arguments: each call sends a freshly constructed Data instance.
 */
internal suspend fun queryPaymentMethodList(): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService)
        .queryPaymentMethodList(PaymentMethodListResp.DataBean.Data())
}
