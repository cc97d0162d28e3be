package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.BillerUSSDInfoBean

class USSDInfoDataViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Nothing in this class sets ussdInfo, so its values are posted from outside.
     */
    val ussdInfo = SingleLiveData<BillerUSSDInfoBean>()


}
