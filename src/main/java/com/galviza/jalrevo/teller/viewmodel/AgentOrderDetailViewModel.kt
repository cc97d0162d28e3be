/*
 * Exposes one SingleLiveData for an agent order's detail and declares no methods of its own.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class AgentOrderDetailViewModel(application: Application) : BaseViewModel(application) {
    val orderDetailLiveData = SingleLiveData<Any>()
}
