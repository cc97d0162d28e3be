package teller.flow

import app.betting.requests.ErrorPostCoroutine
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.v
import kotlin.jvm.internal.Ref

/**
 * When offline this returns at once without posting anything to liveData, so observers keep their
 * previous state.
 */
suspend fun OfflineAwareLoader(liveData: SingleLiveData<in ResultState<*>>, cacheKey: String) {
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val fetchedRef = Ref.ObjectRef<String?>(); fetchedRef.element = ""
    liveData.value = LoadingState

    v(ussdInfoCacheFlow(cacheKey, fetchedRef).flowOn(Dispatchers.IO), ErrorPostCoroutine(liveData, null, 25))
        .h(PostResultLambdaB(liveData, null))
}
