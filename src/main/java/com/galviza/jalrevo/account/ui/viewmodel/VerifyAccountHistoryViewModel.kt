package com.galviza.jalrevo.account.ui.viewmodel

import account.api.coroutine.AccountDeviceHistoryCall
import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Only historyResult is written here, and historyDetail has no writer in this class.
 */
class VerifyAccountHistoryViewModel(application: Application) :
    BaseViewModel(application) {
    val historyResult = SingleLiveData<Any>()
    val historyDetail = SingleLiveData<Any>()

    init {
        // a third instance is created but never kept
        SingleLiveData<Any>()
    }

    /**
     * Both ids go to the call unchanged, and either may be null.
     */
    fun loadHistory(accountNo: String?, deviceId: String?) {
        // mask 28: the last three arguments take their default values
        AppToolkit.runRequest(this, AccountDeviceHistoryCall(accountNo, deviceId, null), historyResult, 0L, false, false, 28)
    }
}
