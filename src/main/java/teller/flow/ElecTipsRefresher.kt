/*
 * Publishes electricity-tips results into billerLiveData. Unless offline, it sets LoadingState,
 * runs ElecTipsFetcher on the IO dispatcher and sets each emitted result as SuccessResult, so
 * observers may see a cached value followed by a fresh one. An exception from the fetcher becomes
 * ErrorResult and still propagates out of refresh.
 */
package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class ElecTipsRefresher(
    private val billerLiveData: SingleLiveData<in ResultState<*>>,
    private val category: String,
    private val productCode: String,
) {

    suspend fun refresh() {

        if (NQEManager.isNetworkOffline()) {
            return
        }

        val csvHolder = Ref.ObjectRef<String>()

        csvHolder.element = ""

        billerLiveData.value = LoadingState

        flow<CommonResult> {
            // category is passed as the fetcher's cache key and productCode as its operator code;
            // csvHolder starts empty and is shared so the fetcher can compare fresh JSON with the
            // cached text.
            ElecTipsFetcher(category, csvHolder, productCode).fetchElecTips(this)
        }.flowOn(Dispatchers.IO)
            .onCompletion { cause ->
                if (cause != null) {
                    billerLiveData.value = ErrorResult(CommonUtils.getErrorMessage(cause))
                }
            }
            .collectLatest {
                billerLiveData.value = SuccessResult(it)
            }
    }
}
