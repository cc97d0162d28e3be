package com.galviza.jalrevo.core.ui.mvvm

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class PayVerifyViewModel(application: Application) : BaseViewModel(application) {

    val verifyStateLiveData: SingleLiveData<Any> = SingleLiveData()

    val verifyResultLiveData: SingleLiveData<Any> = SingleLiveData()

    /**
     * A null token can be posted.
     */
    val tokenLiveData:  SingleLiveData<String?> = SingleLiveData()
    /**
     * The first string of an error is never null; the second may be.
     */
    val errorLiveData: SingleLiveData<Pair<String, String?>> = SingleLiveData()

    val loadingLiveData: SingleLiveData<Boolean> = SingleLiveData()

}
