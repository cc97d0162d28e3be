/*
 * Two SingleLiveData<Any> holders for a receipt and its sharing, with no requests; observers cast
 * what they receive.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

open class TransReceiptViewModel (application: Application) : BaseViewModel(application) {

    val receiptData: SingleLiveData<Any> = SingleLiveData()
    val shareData: SingleLiveData<Any> = SingleLiveData()

}
