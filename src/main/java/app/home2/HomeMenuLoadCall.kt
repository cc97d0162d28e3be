/*
 * Loads the home menu, preferring the cached response. The cached JSON is parsed and returned
 * directly when its cache time is valid and no forced refresh was asked for. Otherwise any cached
 * data is marked as coming from cache and shown on the main thread right away, while the network
 * query still runs and its result is returned.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import android.text.TextUtils
import app.api.MainApiHolder
import logging.LogUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import app.util4.AppUtils2 as CacheUtils
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeMenuLoadCall(forceRefresh: Boolean,
                       refreshFlag: Ref.BooleanRef,
                       presenter: HomeFragmentPresenter) : suspend () -> GetHomeCommonRsp? {
    private val forceRefresh: Boolean = forceRefresh
    private val refreshFlag: Ref.BooleanRef = refreshFlag
    private val presenter: HomeFragmentPresenter = presenter

    override suspend fun invoke(): GetHomeCommonRsp? {
        val key = CacheUtils.getHomeMenuCacheKey()
        val json =
            if (!TextUtils.isEmpty(key) && key!!.startsWith("Pref_")) CacheStore.prefs()
                .getString(key, null) else null
        val cachedRsp: GetHomeCommonRsp? =
            HandlerWrapper.fromJson(json, GetHomeCommonRsp::class.java)
        cachedRsp?.markParseFromCache(true)
        val cacheTimeValid = cachedRsp?.isCacheTimeValid
        // cacheTimeValid is null when nothing was cached, so that case also falls through to the
        // network query.
        if (cacheTimeValid == true && !forceRefresh) {
            LogUtils.log("HomeFragmentPresenter", 3, "home menu cache is valid, use cache")
            return cachedRsp
        } else {
            LogUtils.log("HomeFragmentPresenter", 3, "update home menu cache, cache status:$cacheTimeValid")
        }
        cachedRsp?.data?.let {
            it.bottomTabMenu?.forEach { homeBottomTabRsp -> homeBottomTabRsp.fromCache = true }
            it.fromCache = true
            // Cached data is shown only while the view has a coroutine scope; without one, it is
            // only marked as coming from cache.
            presenter.view?.coroutineScope?.let { coroutineScope ->
                coroutineScope.launch(
                    Dispatchers.Main,
                    block = ShowHomeCommonInfoAction(presenter, it, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // A set flag stays true only when there was no cache. For example, a cached response turns
        // it false, and that value is what the query receives.
        if (refreshFlag.element) {
            refreshFlag.element = cachedRsp == null
        }
        return MainApiHolder.apiClient.apiService.queryHomeInfo(
            8,
            refreshFlag.element
        )
    }
}
