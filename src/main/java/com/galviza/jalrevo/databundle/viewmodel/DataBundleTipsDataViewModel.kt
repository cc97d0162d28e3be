package com.galviza.jalrevo.databundle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

class DataBundleTipsDataViewModel : ViewModel() {
    val tipsLiveData = MutableLiveData<Any>()

    /** The state of the selected operator's tips, which the bundle pages observe. */
    val stateLiveData = MutableLiveData<BillerTipsInfoDataState>()

    /** The current tips state; setting it hands the new state to the observers. */
    @set:JvmName("updateState")
    var state: BillerTipsInfoDataState?
        get() = stateLiveData.value
        set(value) {
            stateLiveData.value = value
        }

    fun setState(state: BillerTipsInfoDataState) {
        stateLiveData.value = state
    }

    /** Whether any page observes the tips state yet. */
    fun observerCount(): Boolean = stateLiveData.hasObservers()

    init {
        // Starts with an empty insertion-ordered map, so the first read gets a map rather than
        // null.
        if (tipsLiveData.value == null) {
            tipsLiveData.value = LinkedHashMap<String, Any?>()
        }
    }

}
