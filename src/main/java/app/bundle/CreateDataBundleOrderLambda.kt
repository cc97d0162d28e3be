package app.bundle

import app.sorting.BillUtils
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import teller.api.TellerApiHolder

private suspend fun createDataBundleOrder(
    bundleItem: DataBundleWalletItemBean,
    mobileNo: String,
    amount: Long,
    autoRenew: Boolean,
    outSourceId: String,
    sourceCategoryId: String,
): CreateTellerOrderRsp {
    // The builder fills the order fields, then outSourceId and sourceCategoryId are set on the
    // built request.
    val req = BillUtils.buildDataBundleOrderReq(bundleItem, mobileNo, amount, autoRenew).also {
        it.outSourceId = outSourceId
        it.sourceCategoryId = sourceCategoryId
    }
    // A non-empty discountPackageId sends the order to the flash-sale endpoint with that id
    // attached. Otherwise the regular endpoint is used and the id is never set.
    return if (!bundleItem.discountPackageId.isNullOrEmpty()) {
        req.discountPackageId = bundleItem.discountPackageId
        TellerApiHolder.apiClient.service.createFlashSaleDataBundleOrder(req)
    } else {
        TellerApiHolder.apiClient.service.createDataBundleOrder(req)
    }
}
