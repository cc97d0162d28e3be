package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Exposes one-shot SingleLiveData events for the add-account screen; every field is typed Any, so
 * observers must cast what they receive.
 */
class TransferToJalreVoAddAccountViewModel(application: Application) : BaseViewModel(application) {

    /**添加打款账户结果返回*/
    val addAccountResultLiveData = SingleLiveData<Any>()

    /**添加收款账户失败*/
    val addAccountErrorLiveData = SingleLiveData<Any>()

    val addAccountLoadingLiveData = SingleLiveData<Any>()

    val accountCheckLiveData = SingleLiveData<Any>()

    val accountInfoLiveData = SingleLiveData<Any>()
}
