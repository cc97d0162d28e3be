/*
 * Drives the home screen's requests: most query methods first check login or network state, then
 * hand a request, two result handlers and two display flags to
 * common.AppUtils2.launchSuspendRequest. Each HomeFragmentCallback or HomeCommonInfoCallback is
 * built with this presenter and an integer code that selects which view update it performs. The
 * companion flag records whether any instance has loaded the banner yet, and account-info queries
 * are throttled by the time of the last launch. The menu list is read on the IO dispatcher under a
 * per-country, per-locale cache key and shown on the main dispatcher.
 */
package app.home2

import io.reactivex.Observable
import android.text.TextUtils
import app.api.MainApiHolder
import app.home.fetch.TransHistoryErrorHandler
import app.common.prefs.AppUtils2
import app.dialog2.ApiCallFunction
import app.sendmoney.bankaccount.SwitchFunction
import app.update.LocationManager2 as StorageHolders
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.GetMsgByTypeReq
import com.galviza.jalrevo.core.bean.req.QueryUnReadMsgCntReq
import com.galviza.jalrevo.main.export.bean.req.ClaimRewardReq
import com.galviza.jalrevo.main.export.bean.req.ClearRewardCacheReq
import com.galviza.jalrevo.main.export.bean.req.QueryHomeBusinessReq
import com.galviza.jalrevo.main.export.bean.rsp.HomeMePageMenuRsp
import com.galviza.jalrevo.ui.mvp.contract.HomeFragmentContract
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页 Fragment 的 Presenter。
 */
class HomeFragmentPresenter : BasePresenter<HomeFragmentContract.IView>(), HomeFragmentContract.IPresenter {

    companion object {
        /**
         * Shared by every instance, so only the first loadHomeBanner call of any presenter sees
         * true.
         */
        private var firstBannerLoad = true
    }

    /**
     * Time of the last launched account-info request; 0 means none yet, so the first call is never
     * throttled.
     */
    private var lastAccountInfoTime = 0L
    var homeAccountInfoQueried = false

    fun loadHomeData() {
        // When logged out this does nothing; otherwise HomeDataLoadCall runs on IO in the view's
        // scope, and nothing happens if the view or its scope is null.
        if (!BaseApplication.hasLogin()) return
        (view as HomeFragmentContract.IView?)?.coroutineScope?.launch(Dispatchers.IO, block = HomeDataLoadCall(this))
    }

    fun loadHomeBanner(updateView: Boolean, showLoading: Boolean) {
        // 仅第一次加载时为 true
        val firstLoad = Ref.BooleanRef()
        // The shared flag is copied into a BooleanRef so the request and both handlers see the
        // same value.
        firstLoad.element = firstBannerLoad
        // This must follow the copy; in the reverse order even the first load would report false.
        firstBannerLoad = false
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            HomeMenuLoadCall(showLoading, firstLoad, this),
            TransHistoryErrorHandler(this, updateView, firstLoad),
            HomeCommonInfoCallback(updateView, this, 2),
            false,
            false,
        )
    }

    // HomeFragmentContract.IPresenter

    override fun claimRewardsCenterReward(req: ClaimRewardReq) {
        // There is no login check here, unlike claimTaskCenterReward; codes 11 and 12 route the
        // two outcomes.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            ClaimRewardCall(req),
            HomeFragmentCallback(this, 11),
            HomeFragmentCallback(this, 12),
            false,
            false,
        )
    }

    override fun claimTaskCenterReward(taskSceneType: String) {
        if (!BaseApplication.hasLogin()) return
        // A loading indicator is shown while the claim runs; codes 13 and 14 handle the outcomes.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            ClaimTaskRewardCall(taskSceneType),
            HomeFragmentCallback(this, 13),
            HomeFragmentCallback(this, 14),
            false,
            showLoading = true,
        )
    }

    override fun clearRewardsResultCache(req: ClearRewardCacheReq) {
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            ClearRewardCacheCall(req),
            HomeFragmentCallback(this, 9),
            HomeFragmentCallback(this, 10),
            false,
            false,
        )
    }

    override fun loanEnterPreCheck() {
        // A loading indicator is shown during the check; codes 3 and 4 handle the outcomes.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            LoanPreCheckCall(),
            HomeFragmentCallback(this, 3),
            HomeFragmentCallback(this, 4),
            false,
            showLoading = true,
        )
    }

    override fun queryHomeAccountInfo(showLoading: Boolean): Boolean {
        // Returns true only when a request was launched; it returns false when logged out, when
        // offline (the view is then handed null), or when throttled.
        if (!BaseApplication.hasLogin()) return false
        if (NQEManager.isNetworkOffline()) {
            (view as HomeFragmentContract.IView?)?.handleHomeAccountInfo(null)
            return false
        }
        val currentTime = System.currentTimeMillis()
        // A silent refresh within 5000 ms of the last launch is dropped, while showLoading true
        // always passes. With a last launch at 10000 and a silent call at 13000, 3000 < 5000, so
        // it returns false; at 15000 it launches.
        if ((currentTime - lastAccountInfoTime) < 5000L && !showLoading) {
            return false
        }
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            HomeAccountInfoCall(),
            HomeCommonInfoCallback(this, showLoading),
            HomeCommonInfoCallback(showLoading, this, 1),
            false,
            false,
        )
        // The time is recorded once the request has only been started, so even a failing request
        // blocks silent calls for the next five seconds.
        lastAccountInfoTime = System.currentTimeMillis()
        return true
    }

    override fun queryHomeBannerInfo(showLoading: Boolean) {
        // Banner refreshes from here always update the view.
        loadHomeBanner(true, showLoading)
    }

    override fun queryHomeBusinessInfo() {
        // Reward tasks are queried first and without any login check; only the business query
        // needs login.
        queryHomeRewardTasks()
        if (!BaseApplication.hasLogin()) return
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            HomeBusinessQueryCall(),
            HomeFragmentCallback(this, 7),
            HomeFragmentCallback(this, 8),
            false,
            false,
        )
    }

    override fun queryHomeRewardTasks() {
        // Only one handler (code 0) is passed, and showErrorTip and showLoading are both off.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            RewardTasksQueryCall(this),
            HomeFragmentCallback(this, 0),
            showErrorTip = false,
            showLoading = false,
        )
    }

    override fun queryLastTransactionHistory() {
        if (!BaseApplication.hasLogin()) return
        // The second handler takes a message string and passes it to SwitchFunction(4), not to a
        // HomeFragmentCallback.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            TransactionHistoryQueryCall(),
            HomeFragmentCallback(this, 15),
            { msg: String? -> SwitchFunction(4).invoke(msg) },
            false,
            false,
        )
    }

    override fun queryMeTabTotalAssetInfo() {
        if (!BaseApplication.hasLogin()) return
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            MeTabAssetQueryCall(),
            HomeFragmentCallback(this, 5),
            HomeFragmentCallback(this, 6),
            false,
            false,
        )
    }

    override fun queryMenuList() {
        // When offline, the view gets a null menu list and no cache read happens.
        if (NQEManager.isNetworkOffline()) {
            (view as HomeFragmentContract.IView?)?.showSlideMenuList(null)
            return
        }
        (view as HomeFragmentContract.IView?)?.coroutineScope?.launch(Dispatchers.Main) {
            try {
                // 菜单列表缓存键
                var cacheKey: String? = null
                if (TextUtils.isEmpty(null)) {
                    // For country code PH and locale en, the key is Pref_PH_mePageMenuListV7_en.
                    cacheKey = "Pref_${StorageHolders.getInstance().countryCode}_mePageMenuListV7_${BaseApplication.getCountryLocale()}"
                }
                // The cached value is loaded off the main thread, and it is shown only if it is a
                // successful CommonResult.
                val cached = withContext(Dispatchers.IO, LogCallback(cacheKey, this@HomeFragmentPresenter))
                if (cached is CommonResult && cached.isSuccess) {
                    // A successful result of any other CommonResult subtype throws
                    // ClassCastException here, which the catch below absorbs.
                    val rsp = cached as HomeMePageMenuRsp
                    (view as HomeFragmentContract.IView?)?.showSlideMenuList(rsp.data)
                    // After display, the same result is written back under the same key on IO.
                    withContext(Dispatchers.IO, MePageMenuCacheWriter(cacheKey, cached))
                }
            } catch (e: Throwable) {
                // On any Throwable, the view is not called and the menu stays as it was.
                CommonUtils.getErrorMessage(e)
            }
        }
    }

    override fun queryMessages() {
        if (!BaseApplication.hasLogin()) return
        common.AppUtils2.launchSuspendRequest(
            this,
            view as HomeFragmentContract.IView?,
            suspend {
                // This asks for the first page of five messages by rule along with the unread
                // count; codes 1 and 2 handle the outcomes.
                QueryHomeBusinessReq("3", "4").apply {
                    val listReq = GetMsgByTypeReq()
                    listReq.pageNum = 1
                    listReq.pageSize = 5
                    msgByRuleReq = listReq
                    msgUnReadReq = QueryUnReadMsgCntReq()
                }.let { req ->
                    MainApiHolder.apiClient.apiService.queryHomeData3(req)
                }
            },
            HomeFragmentCallback(this, 1),
            HomeFragmentCallback(this, 2),
            false,
            false,
        )
    }

    override fun smDialogShown(orderId: String) {
        // This uses the Observable-based launchRequest, with SwitchFunction(3) as the only handler
        // and both display flags off.
        common.AppUtils2.launchRequest(
            this,
            view as HomeFragmentContract.IView?,
            { ApiCallFunction(orderId, 7).invoke() as Observable<Any?> },
            SwitchFunction(3),
            showErrorTip = false,
            showLoading = false,
        )
    }
}
