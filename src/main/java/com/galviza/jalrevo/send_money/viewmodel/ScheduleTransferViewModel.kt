package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.recipient.CreateScheduleTransferCall
import app.sendmoney.recipient.QueryBalanceLimitCall
import app.sendmoney.recipient.queryScheduleTransferHome as scheduleTransferHomeCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq
import com.galviza.jalrevo.util.ToastUtils

/**
 * Each holder is typed Any, so observers cast the posted value themselves.
 */
class ScheduleTransferViewModel(application: Application) : BaseViewModel(application) {

    val scheduleData: SingleLiveData<Any> = SingleLiveData()
    val configData: SingleLiveData<Any> = SingleLiveData()
    val createData: SingleLiveData<Any> = SingleLiveData()
    val verifyData: SingleLiveData<Any> = SingleLiveData()
    val detailData: SingleLiveData<Any> = SingleLiveData()
    val bankData: SingleLiveData<Any> = SingleLiveData()
    val recipientData: SingleLiveData<Any> = SingleLiveData()
    val resultData: SingleLiveData<Any> = SingleLiveData()

    /**
     * Sends the scheduled transfer; the loading state and then the result go to createData. A
     * missing request sends nothing.
     */
    fun createScheduleTransfer(req: ScheduleTransferCreateReq?) {
        val request = req ?: return
        createData.pendingValue = request
        AppToolkit.runLoadingRequest(this, { CreateScheduleTransferCall(request) }, createData, 0L)
    }

    /**
     * The schedule home (the payer's payment accounts, ScheduleTransferHomeResp) into configData,
     * loading state first. The caller's kind (1) selects nothing on the service.
     */
    fun queryScheduleTransferHome(kind: Int) {
        AppToolkit.runLoadingRequest(this, { scheduleTransferHomeCall() }, configData, 0L)
    }

    /**
     * Queries the balance and the per-transfer limits. The response itself is posted to
     * scheduleData; a failure only shows its message.
     */
    fun getBalanceLimit(req: ConfigReq) {
        AppToolkit.runWithCallbacks(this, { QueryBalanceLimitCall(req) }, { resp -> scheduleData.setValue(resp) }, { message ->
            ToastUtils.showLong(message)
        })
    }
}
