package app.home.fetch

import android.text.TextUtils
import app.api.MainApiHolder
import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.core.bean.bill.TransHistoryRspV2
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/*
 * 查询交易历史
 */
suspend fun Transactionhistory(params: TransHistoryReqV2) : TransHistoryRspV2 {
    // An empty or null wardMemberId fetches the user's own history; otherwise the same request
    // asks for the ward's bill list.
    // The services declare a nullable body; a null one fails the request (the caller's error
    // handler gets it), as a non-null Retrofit return type would.
    return (if (TextUtils.isEmpty(params.wardMemberId)) {
        ApiServiceHolder.ApiClient.service.getTransactionHistoryV2(params)
    } else {
        MainApiHolder.apiClient.service.queryWardBillList(params)
    }) ?: throw NullPointerException("Transaction history response body is null")
}

/**
 * The Transactionhistory request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class TransactionHistoryFetch(private val params: TransHistoryReqV2, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Transactionhistory(params)
}
