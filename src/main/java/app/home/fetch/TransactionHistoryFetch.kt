package app.home.fetch

import android.text.TextUtils
import app.api.MainApiHolder
import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.bean.bill.TransHistoryRspV2
import com.galviza.jalrevo.main.export.business.IApiMainService

/*
 * 查询交易历史
 */
suspend fun Transactionhistory(params: TransHistoryReqV2) : TransHistoryRspV2 {
    // An empty or null wardMemberId fetches the user's own history; otherwise the same request
    // asks for the ward's bill list.
    return if (TextUtils.isEmpty(params.wardMemberId)) {
        ApiServiceHolder.ApiClient.service.getTransactionHistoryV2(params)
    } else {
        MainApiHolder.apiClient.service.queryWardBillList(params)
    }
}
