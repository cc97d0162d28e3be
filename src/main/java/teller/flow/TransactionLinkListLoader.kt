package teller.flow

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun getTransactionLinkList(
    liveData: SingleLiveData<CommonResult?>,
    cacheKey: String,
    requestItems: ArrayList<TransactionLinkItem>,
){
    val isOffline = NQEManager.isNetworkOffline()
    if (isOffline) {
        // Unlike the biller loader, being offline posts a no-internet state instead of returning
        // silently.
        CommonUtils.postNoInternet(liveData)
        return
    }
    // 记录缓存数据，用于与新数据比较
    val tempCacheData = Ref.ObjectRef<String>()
    // A fresh holder is made for each call, so the comparison only sees the cache read by this
    // run.
    tempCacheData.element = ""
    liveData.setValue(LoadingState)
    transactionLinkCacheFlow2(cacheKey, tempCacheData, requestItems).flowOn(Dispatchers.IO).catch {
        liveData.postError(it)
    }.collectLatest {
        liveData.postResult(it)
    }
}
