/*
 * Loads the rewards tab into a SingleLiveData. homeRewardsTabFlow runs on the IO dispatcher, and
 * each CommonBeanResult is posted as SuccessResult. Errors are posted as ErrorResult.
 * LoadRewardsTab adapts the call into a no-argument suspend block.
 */
package app.home.fetch

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * 奖励页數據加載實現
 */
suspend fun loadRewardsTab(
        liveData: SingleLiveData<in ResultState<*>>, key: String
) {
    // When the network is offline, the load is skipped before LoadingState is posted, so observers
    // see no change.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val responseJsonStr = Ref.ObjectRef<String>()
    // An empty starting value makes the first successful network reply count as new whenever no
    // cache entry was read.
    responseJsonStr.element = ""
    liveData.setValue(LoadingState)
    flow { homeRewardsTabFlow(this, key, responseJsonStr) }
            .flowOn(Dispatchers.IO).catch {
                // An exception from parsing the cache or from the service call lands here, even
                // after a cached SuccessResult was already posted.
                liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(it)))
            }.collectLatest {
                liveData.setValue(SuccessResult(it))
            }
}

/**
 * The loadRewardsTab request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class LoadRewardsTab(private val liveData: SingleLiveData<in ResultState<*>>, private val key: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadRewardsTab(liveData, key)
}
