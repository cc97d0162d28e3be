/*
 * Builds a data bundle order request from the wallet item, phone number, amount and flag, and
 * sends it to the teller service. Bundles that carry a discount package id go to the flash-sale
 * endpoint and all others to the regular one.
 */
package airtime.topup.api

import app.sorting.BillUtils
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import teller.api.TellerApiHolder

suspend fun createDataBundleOrder(
    bean: DataBundleWalletItemBean,
    phoneNumber: String,
    amount: Long,
    flag: Boolean,
    outSourceId: String,
): CreateTellerOrderRsp? {
    val req: CreateTellerOrderReq = BillUtils.buildDataBundleOrderReq(bean, phoneNumber, amount, flag)
    // These fields are assigned after the builder returns, so they override any values the builder
    // set.
    req.outSourceId = outSourceId
    req.sourceCategoryId = "10"
    val discountId = bean.discountPackageId
    // Discounted packages are ordered through the flash-sale endpoint
    if (discountId != null && discountId.length > 0) {
        req.discountPackageId = bean.discountPackageId
        return TellerApiHolder.getService().createFlashSaleDataBundleOrder(req)
    }
    return TellerApiHolder.getService().createDataBundleOrder(req)
}
