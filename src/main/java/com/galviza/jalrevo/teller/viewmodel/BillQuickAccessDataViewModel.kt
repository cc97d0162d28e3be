/*
 * Loads the quick-access list of one transaction type into quickAccessData. It launches a
 * BillPaymentLoader in viewModelScope, handing it the LiveData, a cache key and the transaction
 * type.
 */
package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import kotlinx.coroutines.launch
import teller.flow.BillPaymentLoader

class BillQuickAccessDataViewModel(application: Application) :
    BaseViewModel(application) {
    val quickAccessData = SingleLiveData<Any>()

    fun queryQuickAccessData(transType: String) {
        // The key is built per transaction type and country locale, so each locale keeps its own
        // entry: transType "airtime" gives Pref_payBillsQuickAccessList_airtime_ followed by the
        // locale.
        val cacheKey = "Pref_payBillsQuickAccessList_${transType}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch(
            block = BillPaymentLoader(
            quickAccessData,
            cacheKey,
            transType
        ))
    }
}
