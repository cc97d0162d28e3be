package com.galviza.jalrevo.databundle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

class DataBundleTipsDataViewModel : ViewModel() {
    val tipsLiveData = MutableLiveData<Any>()

    init {
        // Starts with an empty insertion-ordered map, so the first read gets a map rather than
        // null.
        if (tipsLiveData.value == null) {
            tipsLiveData.value = LinkedHashMap<String, Any?>()
        }
    }

}
