/*
 * ViewModel with two plain MutableLiveData holders, homeData and entranceData, which keep their
 * last value for observers that subscribe later.
 */
package com.galviza.jalrevo.cash_in.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel

class WithdrawHomeViewModel(application: Application): BaseViewModel(application) {
    val homeData = MutableLiveData<Any?>()
    val entranceData = MutableLiveData<Any?>()
}
