package com.galviza.jalrevo.core.base

import androidx.lifecycle.Observer

/**
 * Wraps an observer of [SingleLiveData] so each value set is handed on once: the first wrapper to
 * see the value clears the flag, and later deliveries (a second observer, or the same one again
 * after a configuration change) are dropped.
 */
class CashDialogCallback<T>(
    private val liveData: SingleLiveData<T>,
    private val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(value: T) {
        if (liveData.valueSet.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
