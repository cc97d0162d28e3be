package merchant

import app.betting.callbacks.PreviewIntentFactory
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.bill.SubTransType
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.MerchantPaymentActivity
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * MerchantPaymentActivity's checkout: the order behind the page's token is fetched, then on the
 * main thread the loading dialog closes and the merchant payment preview (PreviewIntentFactory
 * variant 8) opens with that order; this page then closes. A failed query shows its message and
 * closes the page. The first constructor argument is the unused completion of the compiled form.
 */
class MerchantCheckoutTask(
    completion: Continuation<Any?>?,
    @JvmField val activity: MerchantPaymentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            NetworkClients.payApiService.queryMerchantCheckoutOrder(activity.token)
        }
        withContext(Dispatchers.Main) {
            activity.showLoadingDialog(false)
            val rsp = result.getOrNull()
            val order = rsp?.data
            if (rsp != null && rsp.isSuccess && order != null) {
                val preview = PreviewIntentFactory(activity, 8)
                preview.orderNo = order.orderNo
                preview.orderType = order.orderType
                preview.orderAmount = order.orderAmount
                preview.transType = order.transType
                preview.subTransType = order.subTransType ?: SubTransType.SUB_TRANS_TYPE_MERCHANT_PAY_CODE
                preview.calculationExtInfo = order.calculationExtInfo
                preview.launch()
            } else {
                ToastUtils.showShort(rsp?.respMsg ?: result.exceptionOrNull()?.message)
            }
            activity.finish()
        }
    }
}
