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

    /** The number typed on the home page; a number handed to the page comes through [actDataLiveData]. */
    var phoneNumber: String? = null

    /**
     * The operator codes the page may open on; the home page keeps its operator when it is among
     * them and otherwise picks the first.
     */
    val operatorCodesLiveData = MutableLiveData<List<String>?>()
}
