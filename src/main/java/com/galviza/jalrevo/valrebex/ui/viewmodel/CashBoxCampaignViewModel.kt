package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import app.cashbox.CreateCashBoxCouponOrder
import app.cashbox.fetchCampaignThreshold
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Three LiveData holders typed Any?, so observers must cast whatever value arrives.
 */
class CashBoxCampaignViewModel(application: Application) : BaseViewModel(application) {
    val campaignData = SingleLiveData<Any?>()
    val campaignStatus = SingleLiveData<Any?>()
    val campaignError = SingleLiveData<Any?>()
    val openAccountResult = SingleLiveData<Any?>()
    val couponOrderResult = SingleLiveData<Any?>()

    /**
     * Queries the campaign threshold (the user's cash box account state); the result goes to
     * campaignData.
     */
    fun queryCampaignThreshold() {
        AppToolkit.runRequest(this, { fetchCampaignThreshold() }, campaignData, 0L, false, false, 28)
    }

    /**
     * Creates the cash box order that uses the coupon [id]; the result goes to couponOrderResult.
     */
    fun useCoupon(id: String?) {
        AppToolkit.runRequest(this, CreateCashBoxCouponOrder(id, this, null), couponOrderResult, 0L, false, false, 28)
    }
}
