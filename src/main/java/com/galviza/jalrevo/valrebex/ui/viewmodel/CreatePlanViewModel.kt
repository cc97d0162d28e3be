/*
 * Holds seven SingleLiveData holders and posts nothing to any of them itself; whoever uses it sets
 * and observes them, casting the Any? values.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Seven LiveData holders typed Any?, so observers cast whatever value arrives.
 */
class CreatePlanViewModel(application: Application) : BaseViewModel(application) {
    val planLiveData = SingleLiveData<Any?>()
    val ruleLiveData = SingleLiveData<Any?>()
    val amountLiveData = SingleLiveData<Any?>()
    val submitLiveData = SingleLiveData<Any?>()
    val resultLiveData = SingleLiveData<Any?>()
    val interestSwitchResult = SingleLiveData<Any?>()
    val createOrderLiveData = SingleLiveData<Any?>()
}
