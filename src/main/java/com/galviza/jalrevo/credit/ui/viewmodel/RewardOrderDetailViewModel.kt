package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class RewardOrderDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Nothing here fills detailData; observers must cast its untyped values.
     */
    val detailData = SingleLiveData<Any>()
}
