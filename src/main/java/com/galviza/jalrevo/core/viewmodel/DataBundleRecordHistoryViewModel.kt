/*
 * Starts loading stored history for the current user and country. loadLastRecords builds a key
 * from the user id and the country locale, then runs TopUpRecordLoader with that key and
 * recordListLiveData.
 */
package com.galviza.jalrevo.core.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.callback3.TopUpRecordLoader
import app.text.UtilHelpers
import app.update.LocationManager2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.launch

class DataBundleRecordHistoryViewModel(application: Application) :
    BaseViewModel(application) {

    /** Loading state, then the cached and the fresh history results (ResultState), as the loader posts them. */
    val recordListLiveData = SingleLiveData<Any?>()

    fun loadLastRecords() {
        // The user id and locale parts keep each user's and each country's history under a
        // separate key.
        val key = UtilHelpers.concatFourStrings(
            "Pref_",
            LocationManager2.getInstance().getUserId(),
            "_AirtimeAndDataBundleLastRecordList_",
            BaseApplication.getCountryLocale()
        )
        // viewModelScope cancels this load when the ViewModel is cleared.
        viewModelScope.launch {
            TopUpRecordLoader(recordListLiveData, key).load()
        }
    }
}
