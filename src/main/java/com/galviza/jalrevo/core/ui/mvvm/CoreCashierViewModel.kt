/*
 * Holds the cashier screen's observable state as single-delivery LiveData fields, one per kind of
 * result. A retry-submit LiveData also carries the request it answered, and a PayParams object
 * lives for as long as the ViewModel.
 */
package com.galviza.jalrevo.core.ui.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.payment.SubmitPaymentRetryReq

class CoreCashierViewModel(application: Application) : BaseViewModel(application) {

    val bankCardLiveData: SingleLiveData<Any> = SingleLiveData()

    val cashierStateLiveData: SingleLiveData<Any> = SingleLiveData()

    val orderLiveData: SingleLiveData<Any> = SingleLiveData()

    val bankListLiveData: SingleLiveData<QueryBankListRsp> = SingleLiveData()

    val payResultLiveData: SingleLiveData<Any> = SingleLiveData()

    val errorLiveData: SingleLiveData<Pair<String, String>> = SingleLiveData()

    val loadingLiveData: SingleLiveData<Boolean> = SingleLiveData()
    val routeLiveData: SingleLiveData<String> = SingleLiveData()

    val queryCouponLiveData: SingleLiveData<Any> = SingleLiveData()

    /** Result of a retry submit; extraData keeps the request it was sent with. */
    val submitRetryPaymentLiveData: RequestLiveData<Any, SubmitPaymentRetryReq> = RequestLiveData()

    val payParams: PayParams = PayParams()

    /**
     * Setting extraData notifies no observer, since only a value change does. Observers therefore
     * read whatever extraData holds when the value arrives.
     */
    class RequestLiveData<T, E> : MutableLiveData<T>() {
        var extraData: E? = null
    }

    /** Where a pay result coming back from another page is handed on. */
    class PayParams {
        /**
         * Exposed as a plain public field to Java callers, with no getter or setter.
         */
        @JvmField
        var resultHolder: Any? = null
    }

}
