/*
 * Handles the outcome of home requests for a presenter and pushes it to the presenter's view. The
 * type value decides how the argument is read. Type 0 expects a CommonBeanResult holding account
 * info, and type 1 expects an error message. Any other type handles a failed home common info
 * request, which falls back to cached data when offline. When the presenter's view is null,
 * nothing reaches the screen.
 */
package app.home2

import android.text.TextUtils
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp
import com.galviza.jalrevo.util.ToastUtils
import app.resources12.StringResources
import app.util.CacheStore
import app.util4.AppUtils2

class HomeCommonInfoCallback(
    private val showToast: Boolean,
    private val presenter: HomeFragmentPresenter,
    private val type: Int
) : Function1<Any?, Unit> {
    /**
     * Defaults type to 0, so a callback built this way must receive a CommonBeanResult or the cast
     * below throws ClassCastException.
     */
    constructor(presenter: HomeFragmentPresenter, showToast: Boolean) : this(showToast, presenter, 0)

    override fun invoke(requestResult: Any?) {
        when (type) {
            0 -> {
                val bean = requestResult as CommonBeanResult<*>
                if (bean.isSuccess) {
                    presenter.view?.handleHomeAccountInfo(bean.data as QueryHomeAccountInfoRsp?)
                    if (showToast) {
                        ToastUtils.showShort(StringResources.main_refresh_completed)
                    }
                } else {
                    // A failed result is passed on as null and shows no toast, even when showToast
                    // is set.
                    presenter.view?.handleHomeAccountInfo(null)
                }
            }
            1 -> {
                val errMsg = requestResult as String
                if (showToast) {
                    ToastUtils.showLong(errMsg)
                }
                presenter.view?.handleHomeAccountInfo(null)
            }

            else -> {
                val errMsg = requestResult as String
                // When offline, the view gets whatever is cached under the home menu key. When
                // online, showToast chooses between calling loadHomeBanner(false, false) and
                // passing null to the view.
                if (NQEManager.isNetworkOffline()) {
                    // offline: show the cached home common info
                    val cacheKey = AppUtils2.getHomeMenuCacheKey()
                    var value: String? = null
                    // Only keys starting with Pref_ are read; an empty or differently prefixed key
                    // leaves value null before parsing.
                    if (!TextUtils.isEmpty(cacheKey) && cacheKey.startsWith("Pref_")) {
                        value = CacheStore.preferences().getString(cacheKey, null)
                    }
                    presenter.view?.showHomeCommonInfo(
                        (ScreenHelpers.parseJson(GetHomeCommonRsp::class.java, value) as GetHomeCommonRsp?)?.data
                    )
                } else {
                    if (showToast) {
                        presenter.loadHomeBanner(false, false)
                    } else {
                        presenter.view?.showHomeCommonInfo(null)
                    }
                }
            }
        }
    }
}
