package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.teller.bean.TvItemTipsBean

class TvTipsDataViewModel : ViewModel() {

    val tvTips = MutableLiveData<Map<String?, Map<String, String?>?>>()

    /** Package tips by operator (biller) id; each TV package page reads its operator's list. */
    val tipsListLiveData = MutableLiveData<Map<String?, ArrayList<TvItemTipsBean>?>>()

    /**
     * Starts with an empty map, so the first read gives an empty map rather than null.
     */
    init {
        if (tvTips.getValue() == null) {
            tvTips.setValue(LinkedHashMap())
        }
    }

}
