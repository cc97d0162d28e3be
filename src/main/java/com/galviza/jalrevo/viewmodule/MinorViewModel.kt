package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Three holders share FinanceSavingsV2HomeResp but stay separate, so observing one never yields
 * values posted to another.
 */
class MinorViewModel(application: Application) : BaseViewModel(application) {

    val minorLiveData = SingleLiveData<FinanceSavingsV2HomeResp?>()

    @JvmField val minorListLiveData = SingleLiveData<SavingsV2OrderList?>()

    val minorDetailLiveData = SingleLiveData<FinanceSavingsV2HomeResp?>()

    val minorOrderLiveData = SingleLiveData<FinanceSavingsV2HomeResp?>()

    val minorBannerLiveData = SingleLiveData<BannerBean?>()

    val minorRecordLiveData = SingleLiveData<OrderInfo?>()

    val minorRuleLiveData = SingleLiveData<RuleContentBean?>()

    val minorExtraLiveData = SingleLiveData<FinanceQueryExtraChargeRsp?>()

    init {
        // created without being kept
        SingleLiveData<Any?>()
    }
}
