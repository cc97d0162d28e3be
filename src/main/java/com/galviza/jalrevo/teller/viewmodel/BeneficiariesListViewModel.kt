/*
 * Exposes three SingleLiveData channels, for a beneficiary list and for delete and add results,
 * and declares no methods of its own.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class BeneficiariesListViewModel(application: Application) : BaseViewModel(application) {
    val beneficiariesLiveData = SingleLiveData<Any>()
    val beneficiaryDeleteLiveData = SingleLiveData<Any>()
    val beneficiaryAddLiveData = SingleLiveData<Any>()
}
