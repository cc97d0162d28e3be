/*
 * Applies a fetched home common response. It always stores the menu corner count first, then
 * either saves the whole response to the cache or skips saving and reloads the home banner.
 */
package app.home2

import app.common.prefs.AppUtils2
import app.util4.AppUtils2 as CacheUtils
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeMenuCacheApplyCall(rsp: GetHomeCommonRsp, refreshFlag: Ref.BooleanRef, presenter: HomeFragmentPresenter) : suspend (CoroutineScope) -> Unit {
    private val rsp: GetHomeCommonRsp = rsp
    private val refreshFlag: Ref.BooleanRef = refreshFlag
    private val presenter: HomeFragmentPresenter = presenter
    override suspend fun invoke(scope: CoroutineScope) {
        val homeCommonRsp = this.rsp
        AppUtils2.putIntPref(homeCommonRsp.data.cornerCount, "main_sp_home_menu_corner_count")
        // Saving is skipped only when app downgrade is enabled and the shared refresh flag is set.
        // For example, downgrade enabled with the flag false still saves.
        if (!homeCommonRsp.data.enableAppDowngrade || !refreshFlag.element) {
            CacheUtils.saveHomeCommonRsp(homeCommonRsp)
        } else {
            // The cache is not saved; the banner is reloaded after a short delay
            delay(2000L)
            presenter.loadHomeBanner(false, false)
        }
    }
}
