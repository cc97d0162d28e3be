package teller.coupon

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo
import com.galviza.jalrevo.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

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

    // If both reads fail or return nothing, this stays empty and the collector skips parsing.
    var tipsStr = ""
    flow {
        //获取缓存数据
        try {
            val cacheBytes = app.serialization.BillPaySHelper.getData(code, type)
            tipsStr = String(cacheBytes)
            TellerLogUtils.i("cacheData=$tipsStr")
        } catch (e: Exception) {
            TellerLogUtils.w("cacheData exception = ${e.message}")
        }

        // The read keyed by type alone runs only when the read keyed by code and type gave nothing
        // or threw.
        if (tipsStr.isEmpty()) {
            //读取文件
            try {
                val cacheBytes = app.serialization.BillPaySHelper.getData(type)
                tipsStr = String(cacheBytes)
                TellerLogUtils.i("fileData=$tipsStr")
            } catch (e: Exception) {
                TellerLogUtils.w("fileData exception = ${e.message}")
            }
        }
        emit(tipsStr)
    }.flowOn(Dispatchers.IO)
        .catch { }
        .collectLatest {
            if (it.isNotEmpty()) {
                try {
                    val bean = Gson().fromJson(it, BillPayTipsBean::class.java)
                    // This runs before the totalNum check, so loading is hidden even when no tips
                    // are shown. It is skipped if parsing throws.
                    hideLoadingCallback.invoke()
                    val showContentData = tipsInfo?.showContentData
                    if (showContentData != null) {
                        // Tips are published only when profit.totalNum is present and greater than
                        // 0.
                        if (bean.result != null && bean.result!!.profit != null) {
                            if (bean.result!!.profit!!.totalNum != null &&
                                bean.result!!.profit!!.totalNum!! > 0L
                            ) {
                                showContentData.value = bean
                            }
                        }
                    }
                } catch (e: Exception) {
                    TellerLogUtils.e("show profit tips exception = ${e.message}")
                }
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
