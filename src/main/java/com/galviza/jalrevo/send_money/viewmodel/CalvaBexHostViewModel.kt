package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.send_money.repository.CalvaBexRepository
import com.galviza.jalrevo.send_money.util.calvabex.CalvaBexPassengerAuthStore
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by the ride payment host and its pages: the QR code configuration, and the passenger's
 * auth status when none is stored yet.
 */
class CalvaBexHostViewModel(application: Application) : BaseViewModel(application) {

    val hostQrCodeLiveData: SingleLiveData<Any> = SingleLiveData()

    // Messages of failed host requests, shown by the passenger page.
    val hostErrorLiveData: SingleLiveData<Any> = SingleLiveData()

    fun getQrCodeConfig() {
        viewModelScope.launch {
            hostQrCodeLiveData.setValue(LoadingState)
            try {
                hostQrCodeLiveData.setValue(
                    SuccessResult(withContext(Dispatchers.IO) { CalvaBexRepository.queryQrCodeConfig() }))
            } catch (e: Exception) {
                hostQrCodeLiveData.setValue(ErrorResult(CommonUtils.getErrorMessage(e)))
            }
        }
    }

    /**
     * Stores the server's auth status; a missing status counts as 0, not yet onboarded.
     */
    fun fetchAuthInfo() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { CalvaBexRepository.queryAuthInfo() }
                if (result.isSuccess) {
                    CalvaBexPassengerAuthStore.saveAuthStatus(result.data?.authStatus ?: 0)
                } else {
                    hostErrorLiveData.setValue(result.respMsg)
                }
            } catch (e: Exception) {
                hostErrorLiveData.setValue(CommonUtils.getErrorMessage(e))
            }
        }
    }
}
