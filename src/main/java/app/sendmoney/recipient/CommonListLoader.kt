/*
 * Loads a list into this live data the same way as bankRecipients: offline skips, LoadingState is
 * posted, then every item of queryFavoriteListFlow, run on IO, is posted, or an error result on
 * failure.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.req.CommonListReq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// 先读缓存再请求列表
fun SingleLiveData<Any?>.commonHeapList(
    temp: String,
    req: CommonListReq,
) {
    CoroutineScope(Dispatchers.Main).launch {
        if (NQEManager.isNetworkOffline()) return@launch// 没有网络不请求

        // Holder handed to queryFavoriteListFlow along with the cache key temp.
        val tempB = Ref.ObjectRef<String?>()// 缓存的 JSON，用于与新结果比较
        tempB.element = ""

        value = LoadingState// 加载中

        flow {
            // emitAll forwards every item of the returned flow, so its work runs under the flowOn
            // below.
            emitAll(queryFavoriteListFlow(temp, tempB, req))
        }.flowOn(Dispatchers.IO)
            .catch {
                CommonUtils.postErrorResult(this@commonHeapList, it)
            }
            .collectLatest {
                this@commonHeapList.postValue(it)
            }
    }
}
