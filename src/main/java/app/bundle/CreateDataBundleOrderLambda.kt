/*
 * Builds a data bundle order request and sends it to one of two teller order endpoints. The class
 * wraps that call as a suspend block whose invoke forwards the fields it was constructed with.
 */
package app.bundle

import app.sorting.BillUtils
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

private suspend fun createDataBundleOrder(
    bundleItem: DataBundleWalletItemBean,
    mobileNo: String,
    amount: Long,
    autoRenew: Boolean,
    outSourceId: String?,
    sourceCategoryId: String?,
    channel: String? = null,
): CreateTellerOrderRsp {
    // The base request comes from BillUtils. The source ids and channel are then set on it exactly
    // as given, so null values are written through as null.
    val req = BillUtils.buildDataBundleOrderReq(bundleItem, mobileNo, amount, autoRenew).also {
        it.outSourceId = outSourceId
        it.sourceCategoryId = sourceCategoryId
        it.channel = channel
    }
    // A discountPackageId that is neither null nor empty selects the flash-sale endpoint, and the
    // id is copied onto the request first. Null or "" sends the same request to the plain order
    // endpoint.
    return if (!bundleItem.discountPackageId.isNullOrEmpty()) {
        req.discountPackageId = bundleItem.discountPackageId
        TellerApiHolder.apiClient.service.createFlashSaleDataBundleOrder(req)
    } else {
        TellerApiHolder.apiClient.service.createDataBundleOrder(req)
    }
}

/**
 * The createDataBundleOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateDataBundleOrderLambda(private val bundleItem: DataBundleWalletItemBean, private val mobileNo: String, private val amount: Long, private val autoRenew: Boolean, private val outSourceId: String?, private val sourceCategoryId: String?, completion: Continuation<Any?>?, private val channel: String? = null) : suspend () -> Any? {
    /**
     * When the channel is left out at construction it defaults to null, which then reaches the
     * request as a null channel.
     */
    override suspend fun invoke(): Any? = createDataBundleOrder(bundleItem, mobileNo, amount, autoRenew, outSourceId, sourceCategoryId, channel)
}
