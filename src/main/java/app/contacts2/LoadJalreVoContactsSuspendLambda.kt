/*
 * Loads the contact list cache-first into a SingleLiveData. Nothing happens when offline;
 * otherwise LoadingState is posted and an IO flow emits the cached response, if any, then fetches
 * from the network. A successful result is written back to CacheStore and emitted only when its
 * JSON differs from the cached string, while a failed or null result is always emitted. Each
 * emission reaches the LiveData as SuccessResult, and a thrown error goes to ErrorPostCoroutine.
 */
package app.contacts2

import android.text.TextUtils
import app.betting.requests.ErrorPostCoroutine
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp
import contacts.api.ApiClients
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun loadJalreVoContactsSuspendLambda(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
) {
    if (NQEManager.isNetworkOffline()) return
    // Holds the cached JSON read inside the flow, for the later comparison; it stays empty when
    // there is no cache, so any successful result is then emitted.
    val oldCacheStr = Ref.ObjectRef<String>()
    oldCacheStr.element = ""
    liveData.setValue(LoadingState)
    // Emit the cached copy first, then the network result only if it differs from the cache
    flow<JalreVoContactListResp?> {
        val cacheStr = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cacheStr)) {
            val type = object : TypeToken<JalreVoContactListResp>() {}.type
            val fromCacheData = HandlerWrapper.getInstance()
                .fromJsonType(cacheStr, type) as JalreVoContactListResp?
            oldCacheStr.element = cacheStr
            emit(fromCacheData)
        }
        val rlt = ApiClients.instance.contactsApiService.queryMemberContactsListNew()
        // A null rlt fails this check and is emitted as null by the else branch.
        if (rlt?.isSuccess() == true) {
            CacheStore.get(BaseApplication.get())
                .put(
                    1209600,
                    cacheKey,
                    (HandlerWrapper.getInstance().target as Gson).toJson(rlt, JalreVoContactListResp::class.java)
                )
            val newCacheStr = (HandlerWrapper.getInstance().target as Gson).toJson(rlt)
            // Example: cache "A" and new JSON "A" give one emission, the cached copy; new JSON "B"
            // gives a second.
            if (newCacheStr != oldCacheStr.element) {
                emit(rlt)
            }
        } else {
            emit(rlt)
        }
    }.flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(liveData, null, 29) as suspend FlowCollector<JalreVoContactListResp?>.(Throwable) -> Unit)
        .collectLatest { result -> liveData.setValue(SuccessResult(result)) }
}
