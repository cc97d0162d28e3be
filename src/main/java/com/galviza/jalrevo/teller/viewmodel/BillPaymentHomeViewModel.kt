package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean

/**
 * Both values are untyped, so observers must cast what they receive.
 */
class BillPaymentHomeViewModel : ViewModel() {
    val homeState = MutableLiveData<Any>()
    val homeData = MutableLiveData<Any>()

    /** The channel the host page was opened from; empty when none was given. */
    val channel = MutableLiveData<String>()

    /** The biller (and customer) the host page was opened for; the bill fragments preselect it. */
    val channelData = MutableLiveData<ChannelDataItemBean?>()

    /** The remark the host page was opened with; it is sent with the order. */
    val remarkLiveData = MutableLiveData<String>()

    /** A page event the bill home pages reload on (the host page was opened again). */
    val eventLiveData = MutableLiveData<Any>()
}
