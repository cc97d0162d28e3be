package depositrequest

import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

/**
 * The betting (category 8) payment items of [billerId] as a suspend block for launchRequest; a
 * failed reply fails the request with its message. The last argument is the unused completion of
 * the compiled form.
 */
class PaymentItemsRequest(private val billerId: String?, completion: Continuation<Any?>?) : suspend () -> List<PaymentItemBean> {

    override suspend fun invoke(): List<PaymentItemBean> {
        val req = PaymentItemListReq()
        req.categoryId = "8"
        req.billerId = billerId
        val rsp = (TellerApiHolder.apiClient.service as IApiTellerService).getBettingPaymentItemList(req)
        if (!rsp.isSuccess) throw IllegalStateException(rsp.respMsg)
        return rsp.data.orEmpty()
    }
}
