/*
 * Fetches the bill total count: an empty or null wardMemberId goes to the NetworkClients service,
 * and any other value goes to the MainApiHolder service.
 */
package app.home.fetch

import android.text.TextUtils
import app.api.MainApiHolder
import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.bill.BillTotalCountReq

suspend fun BillTotalCount(params: BillTotalCountReq): CommonBeanResult<*>? {
    return if (TextUtils.isEmpty(params.wardMemberId)) {
        ApiServiceHolder.ApiClient.service.getBillTotalCount(params)
    } else {
        MainApiHolder.apiClient.service.getBillTotalCount(params)
    }
}
