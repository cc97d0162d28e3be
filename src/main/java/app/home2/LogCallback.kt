package app.home2

import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.api.MainApiHolder
import app.util.CacheStore
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.main.export.bean.rsp.HomeMePageMenuRsp
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.CommonUtils

/**
 * The me-page menu fetch of queryMenuList: the menu cached under [cacheKey] is drawn at once on
 * the main thread (as HomeMenuLoadCall does for the home menu), then the server's menu is
 * returned for the presenter to show and cache.
 */
class LogCallback(cacheKey: String?, presenter: HomeFragmentPresenter) : suspend (CoroutineScope) -> HomeMePageMenuRsp? {
    private val cacheKey: String? = cacheKey
    private val presenter: HomeFragmentPresenter = presenter

    override suspend fun invoke(scope: CoroutineScope): HomeMePageMenuRsp? {
        val json = if (TextUtils.isEmpty(cacheKey)) null else CacheStore.getInstance(Utils.getApp()).getString(cacheKey)
        // A cache that no longer parses is skipped; the server's menu replaces it.
        val cachedRsp = if (json == null) null
        else runCatching { Gson().fromJson(json, HomeMePageMenuRsp::class.java) }.getOrNull()
        if (cachedRsp?.data != null) {
            presenter.view?.coroutineScope?.launch(
                Dispatchers.Main,
                block = ShowSlideMenuAction(cachedRsp, null, presenter) as suspend CoroutineScope.() -> Unit
            )
        }
        val user = BaseApplication.getInstance().user
        // bioType is left out of the form (Retrofit drops a null field): nothing in the app records it.
        return MainApiHolder.apiClient.apiService.mePageMenuList(
            CommonUtils.isTouchIdLoginEnabled(user?.phoneNumber),
            CommonUtils.isTouchIdPayEnabled(),
            NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled(),
            null
        )
    }
}
