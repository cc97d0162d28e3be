package com.galviza.jalrevo.databundle.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Kept in a ViewModel, so the activity data survives configuration changes.
 */
class DataBundleActDataViewModel : ViewModel() {
    /**
     * 购买bundle活动的数据
     */
    val actDataLiveData = MutableLiveData<Any>()
}
