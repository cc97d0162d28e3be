package com.galviza.jalrevo.teller.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean

/**
 * The Geniex item tips, kept by operator id for the pages of one data bundle screen. The parent
 * writes tipsCacheData; the pages read and observe the same map through tipsLiveData.
 */
class GeniexDataBundleTipsDataViewModel : ViewModel() {

    val tipsCacheData = MutableLiveData<LinkedHashMap<String, ArrayList<GeniexItemTipsBean>>>()

    val tipsLiveData: LiveData<LinkedHashMap<String, ArrayList<GeniexItemTipsBean>>>
        get() = tipsCacheData
}
