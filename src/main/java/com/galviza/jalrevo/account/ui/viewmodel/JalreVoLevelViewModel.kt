/*
 * Holds SingleLiveData result holders for the level screens. Each request method builds a call
 * with argument 1 and stores the sendRequest flag in its target holder's pendingValue. It then
 * passes the call and the holder to AppToolkit.runLoadingRequest, with 0L as the last argument.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import account.api.coroutine.PreCheckTier3Call
import account.api.coroutine.RealNameAuthInfoCall
import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class JalreVoLevelViewModel(application: Application) : BaseViewModel(application) {
    val levelInfo = SingleLiveData<Any>()
    val upgradeResult = SingleLiveData<Any>()
    val levelRecords = SingleLiveData<Any>()
    val benefitList = SingleLiveData<Any>()
    val limitInfo = SingleLiveData<Any>()
    val pointsInfo = SingleLiveData<Any>()
    val badgeInfo = SingleLiveData<Any>()
    /**
     * Sends a RealNameAuthInfoCall and targets upgradeResult.
     */
    fun requestLevelUpgrade(sendRequest: Boolean) {
        val call = RealNameAuthInfoCall(1, null)
        upgradeResult.pendingValue = sendRequest
        AppToolkit.runLoadingRequest(this, call, upgradeResult, 0L)
    }
    /**
     * Sends a PreCheckTier3Call and targets levelInfo.
     */
    fun requestLevelQuery(sendRequest: Boolean) {
        val call = PreCheckTier3Call(1, null)
        levelInfo.pendingValue = sendRequest
        AppToolkit.runLoadingRequest(this, call, levelInfo, 0L)
    }
}
