package com.galviza.jalrevo.teller.ui.viewhandler

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class BillerSearchViewModel(application: Application) : BaseViewModel(application) {

    val billerListLiveData = MutableLiveData<Any>()
    val categoryListLiveData = MutableLiveData<Any>()
    /**
     * Search results and errors go through SingleLiveData, while the biller and category lists use
     * plain MutableLiveData.
     */
    val searchResultLiveData = SingleLiveData<Any>()
    val searchErrorLiveData = SingleLiveData<Any>()

    /** Biller and menu search states (loading, result list, error) of the typed search text. */
    val billerSearchResult = SingleLiveData<Any>()
    val menuSearchResult = SingleLiveData<Any>()
}
