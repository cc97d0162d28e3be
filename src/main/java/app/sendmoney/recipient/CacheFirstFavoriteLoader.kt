/*
 * Fills result with recipients for cacheKey through ToJalreVoRecipientsFlow on the IO dispatcher.
 * When offline it returns and leaves result untouched; otherwise it posts LoadingState, then one
 * success for each emitted value (the cached copy, then a changed network copy) or an error result
 * if the flow throws.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils

/**
 * 处理缓存优先的加载逻辑
 *
 * 流程：
 * 1. 检查网络状态
 * 2. 设置加载状态
 * 3. 通过Flow获取数据
 * 4. 设置错误处理器
 * 5. 处理返回结果
 *
 */
suspend fun CoroutineScope.CacheFirstFavoriteLoader(result: SingleLiveData<Any>, cacheKey: String)  {
    // 1. 网络检查
    if (NQEManager.isNetworkOffline()) {
        // 网络不可用时直接返回
        return
    }

    // 2. 初始化状态
    val lastQuery = Ref.ObjectRef<String>()
    // Empty baseline: with no cache, any network JSON differs from it and is emitted.
    lastQuery.element = ""
    // Set before collecting, so loading shows until the first emission.
    result.setValue(LoadingState)

    // 3. 数据流处理
    val flow =
            flow<CommonResult> { ToJalreVoRecipientsFlow(cacheKey, lastQuery) }
                    .flowOn(Dispatchers.IO)

    // 4. 错误处理器
    // 5. 处理结果
    flow.catch { error -> CommonUtils.postErrorResult(result, error) }
            .collectLatest { value -> CommonUtils.postSuccessResult(result, value) }
}
