/*
 * ViewModel with one single-delivery channel, detailResult; no method in this class posts to it.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class BindBankCardDetailViewModel(application: Application): BaseViewModel(application) {
    val detailResult = SingleLiveData<Any>()
}
