package com.galviza.jalrevo.core.ui.mvvm

import android.app.Application

import androidx.lifecycle.viewModelScope
import app.cashier.payment.WithdrawalCalcLauncher
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.cashier.CashierReceiveMethodBean
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfWithdrawalReq
import kotlinx.coroutines.launch

/**
 * Every holder here is typed Any, so observers cast the payload themselves.
 */
class CoreWithdrawalViewModel(application: Application) : BaseViewModel(application) {
    val bankCardLiveData: SingleLiveData<Any> = SingleLiveData()

    val withdrawalConfigLiveData: SingleLiveData<Any> = SingleLiveData()

    val bankListLiveData: SingleLiveData<Any> = SingleLiveData()

    @JvmField val withdrawalLiveData: SingleLiveData<Any> = SingleLiveData()

    /**
     * Calculates the withdrawal and, when the calculation succeeds, pays the order with the
     * receive method the user chose; the result is posted to withdrawalLiveData.
     */
    fun calcOfWithdrawal(req: DefaultCalcOfWithdrawalReq, receiveMethod: CashierReceiveMethodBean) {
        val launcher = WithdrawalCalcLauncher(this, req, receiveMethod)
        viewModelScope.launch {
            val scope = this
            with(launcher) { scope.invoke() }
        }
    }

}
