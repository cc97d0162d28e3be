package com.galviza.jalrevo.r2c.viewmodel

import android.app.Application
import app.viewmodel.R2CDetailAction
import app.viewmodel.R2CShareHistoryAction
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Recharge2CashResultViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Result payload, error text and status are separate streams, and each may carry null.
     */
    val resultData = SingleLiveData<Any?>()
    val resultError = SingleLiveData<Any?>()
    val resultStatus = SingleLiveData<Boolean?>()

    /** The USSD number to dial for setting the share PIN (LoadingState, then the request's result). */
    val sharePinResult = SingleLiveData<Any>()

    /**
     * Queries the order once: resultStatus gets whether the server answered with success, and a
     * successful answer goes to resultData as a SuccessResult before this returns.
     */
    suspend fun getOrderStatus(orderNo: String?) {
        val result = try {
            withContext(Dispatchers.IO) { R2CDetailAction(orderNo).run() } as CommonBeanResult<*>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        val success = result?.isSuccess == true
        resultStatus.value = success
        if (success) {
            resultData.value = SuccessResult(result)
        }
    }

    /**
     * Loads one page of the share history; resultError gets LoadingState first, then the page's
     * result state.
     */
    fun getShareRecordList(req: HistoryOrderReq) {
        AppToolkit.runLoadingRequest(this, { R2CShareHistoryAction(req, null).invoke() }, resultError, 0L)
    }
}
