package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Both values are untyped, so observers must cast what they receive.
 */
class BillPaymentHomeViewModel : ViewModel() {
    val homeState = MutableLiveData<Any>()
    val homeData = MutableLiveData<Any>()
}
