package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Inherits the config, verification, order and member-detail requests from the base view model.
 * historyListLiveData carries a directly created order, filterLiveData the transfer entrances
 * and refreshEvent the last-order banner.
 */
open class BaseTransferHistoryViewModel(application: Application) : TransferToBaseViewModel(application) {

    val historyListLiveData: SingleLiveData<Any> = SingleLiveData()
    val filterLiveData: SingleLiveData<Any> = SingleLiveData()
    val refreshEvent: SingleLiveData<Any> = SingleLiveData()

}
