package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NetworkStateViewModel : ViewModel() {
    val connectionState = MutableLiveData<Boolean>()
    /**
     * This is the same LiveData instance as connectionState, so observers of either name see every
     * value.
     */
    val networkState = connectionState
    val networkStatus = MutableLiveData<Any>()

}
