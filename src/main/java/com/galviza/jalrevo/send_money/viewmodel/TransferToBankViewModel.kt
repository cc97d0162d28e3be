/*
 * Seven SingleLiveData<Any> holders and one plain accountInfo field for the to-bank page; no
 * requests run here, so every holder is filled from outside.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.resp.TransferToBankAccountInfoResp

class TransferToBankViewModel (application: Application) : BaseViewModel(application) {

    val accountData: SingleLiveData<Any> = SingleLiveData()
    val verifyData: SingleLiveData<Any> = SingleLiveData()
    val bankListData: SingleLiveData<Any> = SingleLiveData()
    val memberData: SingleLiveData<Any> = SingleLiveData()
    val feeData: SingleLiveData<Any> = SingleLiveData()
    val statusData: SingleLiveData<Any> = SingleLiveData()
    val resultData: SingleLiveData<Any> = SingleLiveData()

    /**
     * A plain field, not LiveData, so assigning it notifies no observer; it stays null until
     * something sets it.
     */
    var accountInfo: TransferToBankAccountInfoResp? = null

}
