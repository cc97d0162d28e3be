package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sendmoney.recipient.calvaBexPassengerAuthCall
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.send_money.repository.CalvaBexRepository
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The passenger onboarding: the QR code configuration with its promotion, and the passenger
 * authorisation once the account is verified.
 */
class CalvaBexOnboardingViewModel(application: Application) : BaseViewModel(application) {

    val qrCodeConfigLiveData: SingleLiveData<Any> = SingleLiveData()
    val passengerAuthLiveData: SingleLiveData<Any> = SingleLiveData()

    fun queryQrCodeConfig() {
        request(qrCodeConfigLiveData) { CalvaBexRepository.queryQrCodeConfig() }
    }

    /**
     * token is the one the account verification returned.
     */
    fun passengerAuth(token: String) {
        request(passengerAuthLiveData) { calvaBexPassengerAuthCall(token, this) }
    }

    private fun request(liveData: SingleLiveData<Any>, call: suspend () -> Any?) {
        viewModelScope.launch {
            liveData.setValue(LoadingState)
            try {
                liveData.setValue(SuccessResult(withContext(Dispatchers.IO) { call() }))
            } catch (e: Exception) {
                liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(e)))
            }
        }
    }
}
