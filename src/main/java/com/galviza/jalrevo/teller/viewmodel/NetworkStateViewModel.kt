package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrevo.lib.apm.network.bean.NQEQualityBean

class NetworkStateViewModel : ViewModel() {
    val connectionState = MutableLiveData<Boolean>()
    /**
     * This is the same LiveData instance as connectionState, so observers of either name see every
     * value.
     */
    val networkState = connectionState
    val networkStatus = MutableLiveData<Any>()

    /** The NQE network state the biller host last saw (1 means no network). */
    val stateLiveData = MutableLiveData<Int>()

    /** The quality report that came with that state. */
    val qualityLiveData = MutableLiveData<NQEQualityBean?>()

}
