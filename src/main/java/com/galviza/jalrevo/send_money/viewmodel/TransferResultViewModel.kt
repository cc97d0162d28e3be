package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * This view model holds data only. All eight fields are SingleLiveData<Any>, so observers must
 * cast what they receive. addFavoriteLiveData carries the add-to-favourites answer of the result
 * page's favourite button.
 */
class TransferResultViewModel(application: Application) : BaseViewModel(application) {

    val resultData: SingleLiveData<Any> = SingleLiveData()
    val statusData: SingleLiveData<Any> = SingleLiveData()
    val detailData: SingleLiveData<Any> = SingleLiveData()
    val feeData: SingleLiveData<Any> = SingleLiveData()
    val receiptData: SingleLiveData<Any> = SingleLiveData()
    val shareData: SingleLiveData<Any> = SingleLiveData()
    val errorData: SingleLiveData<Any> = SingleLiveData()
    val addFavoriteLiveData: SingleLiveData<Any> = SingleLiveData()

}
