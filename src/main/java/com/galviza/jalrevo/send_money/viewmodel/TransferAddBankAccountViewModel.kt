/*
 * Runs two requests, each into its own SingleLiveData, and keeps the Job of each so that a second
 * call made while the first is still active returns at once instead of starting a duplicate
 * request. The other three holders are only declared.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.recipient.MatchBankRecipients
import app.sendmoney.recipient.MatchJalreVoRecipientsCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Job as r0_2

class TransferAddBankAccountViewModel(application: Application) : BaseViewModel(application) {

    val accountData: SingleLiveData<Any> = SingleLiveData()
    val verifyData: SingleLiveData<Any> = SingleLiveData()
    val addResultData: SingleLiveData<Any> = SingleLiveData()
    val bankListData: SingleLiveData<Any> = SingleLiveData()
    val memberData: SingleLiveData<Any> = SingleLiveData()

    /**
     * Each job is null until its first request; after that it stays set, and only its isActive
     * state decides whether a new request may start.
     */
    var bankAccountJob: r0_2? = null
    var memberInfoJob: r0_2? = null

    fun queryMemberInfo() {
        // A finished or cancelled job lets the request run again; only a job still running blocks
        // it.
        if (memberInfoJob?.isActive == true) return
        memberInfoJob = AppToolkit.runRequest(
            this,
            MatchBankRecipients(1, null),
            memberData,
            0L,
            false,
            false,
            28
        )
    }

    fun queryBankAccountList() {
        // Same guard as queryMemberInfo, but on its own job, so the two requests never block each
        // other.
        if (bankAccountJob?.isActive == true) return
        bankAccountJob = AppToolkit.runRequest(
            this,
            { MatchJalreVoRecipientsCall() },
            bankListData,
            0L,
            false,
            false,
            28
        )
    }

}
