package com.galviza.jalrevo.viewmodule

import android.app.Application
import app.home.fetch.FinaGuardianByTeenCall
import app.home.fetch.GuardianAuthApplyCall
import app.home.fetch.GuardianCancelAuthPreCall
import app.home.fetch.GuardianTeenListCall
import app.home.fetch.TorneRaDetailCall
import com.galviza.jalrevo.core.base.BaseApplication
import app.home.fetch.WardBillListCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2

/**
 * Each holder takes the ResultState its request launch posts. They stay separate, so observing one
 * never yields values posted to another.
 */
class MinorViewModel(application: Application) : BaseViewModel(application) {

    val minorLiveData = SingleLiveData<ResultState<*>>()

    @JvmField val minorListLiveData = SingleLiveData<ResultState<*>>()

    val minorDetailLiveData = SingleLiveData<ResultState<*>>()

    val minorOrderLiveData = SingleLiveData<ResultState<*>>()

    val minorBannerLiveData = SingleLiveData<ResultState<*>>()

    val minorRecordLiveData = SingleLiveData<ResultState<*>>()

    val minorRuleLiveData = SingleLiveData<ResultState<*>>()

    val minorExtraLiveData = SingleLiveData<ResultState<*>>()

    init {
        // created without being kept
        SingleLiveData<Any?>()
    }

    /**
     * The ward's bill list (queryWardBillList) for the detail screen's transaction history; the
     * result goes to minorBannerLiveData, which TorneRaDetailActivity observes as the history.
     */
    fun getWardList(req: TransHistoryReqV2) {
        AppToolkit.runRequestWithOptions(this, { WardBillListCall(req) }, minorBannerLiveData, 0L, false, false)
    }

    /**
     * The ward's account detail (queryTorneRaDetail) to minorLiveData; [showLoading] posts the
     * loading state first (the screen passes true on its first resume only).
     */
    fun getWardDetail(memberId: String, showLoading: Boolean) {
        AppToolkit.runRequestWithOptions(this, { TorneRaDetailCall(memberId) }, minorLiveData, 0L, showLoading, false)
    }

    /**
     * The signed-in member's guardian-cancel pre-check (guardianCancelAuthPre, which returns the
     * cancel token) to minorRuleLiveData; nothing is sent without a signed-in member.
     */
    fun getMemberCancelToken() {
        val memberId = BaseApplication.get().user?.memberId
        if (memberId.isNullOrEmpty()) return
        AppToolkit.runRequestWithOptions(this, { GuardianCancelAuthPreCall(memberId) }, minorRuleLiveData, 0L, true, false)
    }

    /**
     * The signed-in minor's guardian (finaGuardianByTeenMemberId) to minorRuleLiveData, which the
     * guardian page observes; the page asks for it once its pre-check has passed.
     */
    fun getGuardianInfo() {
        AppToolkit.runRequestWithOptions(this, { FinaGuardianByTeenCall() }, minorRuleLiveData, 0L, true, false)
    }

    /**
     * The minor accounts the signed-in guardian acts for (allTeenByGuardian) to minorListLiveData,
     * which the minor account list observes; [showLoading] posts the loading state first.
     */
    fun getTeenList(showLoading: Boolean) {
        AppToolkit.runRequestWithOptions(this, { GuardianTeenListCall() }, minorListLiveData, 0L, showLoading, false)
    }

    /**
     * The guardian's authorization applications (guardianAuthApplyRecord) to minorListLiveData,
     * which the minor account history list observes; [showLoading] posts the loading state first.
     */
    fun getAuthApplyRecords(showLoading: Boolean) {
        AppToolkit.runRequestWithOptions(this, { GuardianAuthApplyCall() }, minorListLiveData, 0L, showLoading, false)
    }
}
