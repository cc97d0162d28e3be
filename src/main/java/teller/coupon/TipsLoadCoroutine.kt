package teller.coupon

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.CommonBillerTipsBean
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo
import com.galviza.jalrevo.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

// 加载盈利小贴士
internal suspend fun loadTips(
    code: String,
    type: String? = null,
    tipsInfo: ModelBillerTipsInfo?,
    hideLoadingCallback: () -> Unit?
) {
    // When offline, this returns before any work and never calls hideLoadingCallback.
    if (!NetworkUtils.isConnected()) {
        return
    }

    // Cached tips first, then the API's when they differ (BillerTipsCacheFlow); a failed or
    // empty result leaves the list as it was.
    val cachedJson = Ref.ObjectRef<String>()
    cachedJson.element = ""
    flow<CommonResult?> {
        BillerTipsCacheFlow(code, cachedJson, type.orEmpty()).run(this)
    }.flowOn(Dispatchers.IO)
        .catch { }
        .collectLatest {
            if (it != null && it.isSuccess && it is CommonListResultV2<*>) {
                @Suppress("UNCHECKED_CAST")
                tipsInfo?.billerTipsList = it.data as List<CommonBillerTipsBean>?
                hideLoadingCallback.invoke()
            }
        }
}

/**
 * loadTips as a coroutine block for launch: code is the cache key, type the biller code. The
 * second argument is the unused completion of the compiled form.
 */
internal class TipsLoadCoroutine(
    private val code: String,
    completion: Continuation<Any?>?,
    private val type: String?,
    private val tipsInfo: ModelBillerTipsInfo?,
    private val hideLoadingCallback: () -> Unit?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadTips(code, type, tipsInfo, hideLoadingCallback)
}
