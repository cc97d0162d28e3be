package app.home2

import android.text.TextUtils
import app.util.CacheStore
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.bean.CommonResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the me-page menu the server returned under [cacheKey] (a "Pref_" key, so CacheStore also
 * keeps it in its preferences), where LogCallback reads it on the next queryMenuList.
 */
class MePageMenuCacheWriter(cacheKey: String?, result: CommonResult) : suspend (CoroutineScope) -> Unit {
    private val cacheKey: String? = cacheKey
    private val result: CommonResult = result

    override suspend fun invoke(scope: CoroutineScope) {
        if (TextUtils.isEmpty(cacheKey)) return
        CacheStore.getInstance(Utils.getApp()).put(cacheKey, Gson().toJson(result))
    }
}
