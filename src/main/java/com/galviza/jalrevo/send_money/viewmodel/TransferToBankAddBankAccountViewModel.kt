/*
 * Six SingleLiveData<Any> holders, of which only bankAccountData is filled here: queryBankAccount
 * runs RecipientLabelSuspend for an id and posts its result there through runRequest.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.recipient.RecipientLabelSuspend
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class TransferToBankAddBankAccountViewModel(application: Application) :
    BaseViewModel(application) {

    val addData: SingleLiveData<Any> = SingleLiveData()
    val verifyData: SingleLiveData<Any> = SingleLiveData()
    val statusData: SingleLiveData<Any> = SingleLiveData()
    val detailData: SingleLiveData<Any> = SingleLiveData()
    val bankAccountData: SingleLiveData<Any> = SingleLiveData()
    val errorData: SingleLiveData<Any> = SingleLiveData()

    /**
     * A null id is passed to RecipientLabelSuspend unchanged.
     */
    fun queryBankAccount(id: Int?) {
        AppToolkit.runRequest(this, RecipientLabelSuspend(id, null), bankAccountData, 0L, false, false, 28)
    }

}
