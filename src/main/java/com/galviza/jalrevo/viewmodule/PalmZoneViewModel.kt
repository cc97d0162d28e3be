/*
 * Loads reward zone data, each load into its own result holder. A rewards tab page loads through a
 * coroutine in viewModelScope with a locale cache key. Module config, coupon list and task reward
 * list load through AppToolkit.runRequest. Three of the loads return at once when no user is
 * logged in, leaving their holders as they were. Claiming a coupon package sends a user who needs
 * login to the add-extra account page; otherwise it runs a loading request whose holder carries
 * the claim type.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsTabInfo
import com.galviza.jalrevo.main.export.bean.rsp.QueryModuleRankResp
import app.drawee.AppUtils2
import app.event.EventPoster
import app.home.fetch.ClaimCouponPackage
import app.home.fetch.LoadRewardsTab
import app.home.fetch.QueryCouponList
import app.home.fetch.QueryReferEarnHome
import app.home.fetch.QueryZoneTaskReward
import kotlinx.coroutines.launch

class PalmZoneViewModel(application: Application) : BaseViewModel(application) {

    val moduleConfigLiveData = SingleLiveData<ArrayList<QueryModuleRankResp>?>()

    val rewardsBannerLiveData = SingleLiveData<String?>()

    fun queryHomeRewardsTabInfo() {
        if(!BaseApplication.hasLogin()) return
        val actionKey = "HomeRewardsPageInfo"
        val sp = "Pref_" + actionKey + "_" + BaseApplication.getCountryLocale()
        // homeRewardsPageLiveData is declared below this method; calls made after construction
        // find it set, but a call from an init block placed above that property would find it
        // still null.
        val loader = LoadRewardsTab(homeRewardsPageLiveData, sp, null)
        viewModelScope.launch { loader() }
    }

    val rewardsListLiveData = SingleLiveData<List<*>?>()

    val homeRewardsPageLiveData = SingleLiveData<ResultState<*>>()

    val commonListLiveData = SingleLiveData<ResultState<*>>()

    val rewardsDetailLiveData = SingleLiveData<ResultState<*>>()

    val rewardsRecordLiveData = SingleLiveData<ResultState<*>>()

    val rewardsTaskLiveData = SingleLiveData<ResultState<*>>()

    companion object {
        const val DEFAULT_TYPE = 0

    }

    val addExtraLiveData = SingleLiveData<Int>()

    // Result of claiming a task reward or a progress-bar reward.
    val claimRewardData = SingleLiveData<CommonBeanResult<*>?>()

    // Result of the more-reward-tasks list query; extra tells whether the task dialog opens when
    // it arrives.
    val moreTasksData = SingleLiveData<ResultState<*>>()

    fun addExtraAccount(couponPackageId: Long?, type: Int) {
        // When login is needed no claim request is sent, and addExtraLiveData is left untouched.
        if (EventPoster.needLogin()) {
            AppUtils2.jumpToPath("/account/add_extra")
            return
        }

        // the type travels with the result holder
        AppToolkit.runLoadingRequest(this, ClaimCouponPackage(couponPackageId, null), addExtraLiveData.apply { pendingValue = type }, 0L)
    }

    fun queryModuleConfig() {
        if(!BaseApplication.hasLogin()) return
        AppToolkit.runRequest(this, QueryReferEarnHome(1, null), rewardsModuleLiveData, 0L, false, false, 28)
    }

    val rewardsModuleLiveData = SingleLiveData<ResultState<*>>()

    fun queryRewardsBanner() {
        if(!BaseApplication.hasLogin()) return
        // The coupon list lands in rewardsTaskLiveData, not in a banner holder.
        AppToolkit.runRequest(this, QueryCouponList(1, null), rewardsTaskLiveData, 0L, false, false, 28)
    }

    /**
     * Unlike the other queries here, this one is sent without a login check.
     */
    fun queryCommonList(req: CommonListReq) {
        AppToolkit.runRequest(this, QueryZoneTaskReward(req, null), commonListLiveData, 0L, false, false, 28)
    }

}
