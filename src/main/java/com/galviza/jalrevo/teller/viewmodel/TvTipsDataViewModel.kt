package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TvTipsDataViewModel : ViewModel() {

    val tvTips = MutableLiveData<Map<String?, Map<String, String?>?>>()

    /**
     * Starts with an empty map, so the first read gives an empty map rather than null.
     */
    init {
        if (tvTips.getValue() == null) {
            tvTips.setValue(LinkedHashMap())
        }
    }

}
