package com.galviza.jalrevo.core.base

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import logging.Logger2

class SingleLiveData<T> : ValueSetLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveData"
    }

    @JvmField var pendingValue:Any? = null

    /** A value the requester leaves with the result for its observer (for example an auto-show flag or the request sent). */
    var extra: Any? = null

    /** The request last sent for this result, kept for whoever observes it: the pending value. */
    var requestData: Any?
        get() = pendingValue
        set(value) {
            pendingValue = value
        }

    /** Whether the observer shows a loading dialog while this result is pending. */
    var showLoading: Boolean = true

    /**
     * The requester's own handler of this result, besides the observers: a one-argument function
     * gets every value set here (the loading, success and error states); a no-argument one is
     * called once the request succeeds.
     */
    var callback: Function<*>? = null

    override fun onValueSet(value: T) {
        when (val handler = callback) {
            is Function1<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (handler as (Any?) -> Any?).invoke(value)
            }
            is Function0<*> -> if (value is SuccessResult<*>) handler.invoke()
        }
    }


    /**
     * Each observer is wrapped in CashDialogCallback, which receives this instance along with the
     * original observer.
     */
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second registration only logs a warning. It is still added.
        if (hasActiveObservers()) {
            Logger2.log(TAG, Log.WARN, "multiple observers registered but only one will be notified of changes.")
        }
        //监听数据变化
        super.observe(owner, CashDialogCallback(this,observer))
    }

    interface Params {
    }
}
