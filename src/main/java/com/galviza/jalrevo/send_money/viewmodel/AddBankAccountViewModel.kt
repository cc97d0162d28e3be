package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Adding or editing a bank recipient. The page and its handlers start the requests; each one
 * reports into its own LiveData here.
 */
class AddBankAccountViewModel(application: Application) : BaseViewModel(application) {

    /** The bank card check; its pendingValue holds the request that was checked. */
    val bankAccountsEvent: SingleLiveData<Any?> = SingleLiveData()
    /** The account name lookup after a successful card check. */
    val userNameResult: SingleLiveData<Any?> = SingleLiveData()
    /** Adding the recipient. */
    val bankSelectEvent: SingleLiveData<Any?> = SingleLiveData()
    /** Saving an edited recipient. */
    val addAccountResultEvent: SingleLiveData<Any?> = SingleLiveData()
}
