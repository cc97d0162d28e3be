/*
 * ViewModel holding one single-delivery channel, bindResult; this class itself never posts a
 * value.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class BindBankCardViewModel(application: Application): BaseViewModel(application) {
    val bindResult = SingleLiveData<Any>()
}
