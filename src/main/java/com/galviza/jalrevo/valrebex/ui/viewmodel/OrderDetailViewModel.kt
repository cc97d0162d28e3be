package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.cashbox.checkTradeResultPopUp
import app.cashbox.loadOrderDetail
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.launch

/**
 * Two LiveData holders typed Any?, so observers cast whatever value arrives.
 */
class OrderDetailViewModel(application: Application) : BaseViewModel(application) {
    val orderLiveData = SingleLiveData<Any?>()
    val statusLiveData = SingleLiveData<Any?>()

    /**
     * Loads the order into orderLiveData (once more after a short wait while it is still pending).
     */
    fun getOrderDetail(orderId: String, transType: String) {
        viewModelScope.launch { loadOrderDetail(orderId, transType) }
    }

    /**
     * Asks whether the trade result page should pop up; the answer goes to statusLiveData.
     */
    fun checkTradeStatus(transType: String, subTransType: String) {
        viewModelScope.launch { checkTradeResultPopUp(transType, subTransType) }
    }
}
