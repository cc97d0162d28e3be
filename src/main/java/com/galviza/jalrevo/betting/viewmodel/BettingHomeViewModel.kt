package com.galviza.jalrevo.betting.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import androidx.lifecycle.viewModelScope
import app.betting.requests.BettingLinkLoader
import app.text.UtilHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import kotlinx.coroutines.launch

/**
 * Holds only live data; this class starts no requests itself.
 */
class BettingHomeViewModel(application: Application) : BaseViewModel(application) {

    val bettingHomeInfoLiveData = SingleLiveData<Any>()
    val homeInfoLiveData = SingleLiveData<Any>()
    val transactionLinkLiveData = SingleLiveData<Any>()
    val resultLiveData = SingleLiveData<Any>()

    /** Result of turning auto-renew on from the overlay (the request is kept as requestData). */
    val autoRenewalCreateLiveData = SingleLiveData<Any>()

    /** Result of the overlay's "don't remind me" (pop-up disable). */
    val autoRenewalPopupDisableLiveData = SingleLiveData<Any>()

    /**
     * Queries the transaction link of [linkItem] into transactionLinkLiveData (cached per item
     * list and country locale, as the deposit screen's history link). A null item queries none.
     */
    fun transactionLink(linkItem: String?) {
        val linkItems = arrayListOf<String>().apply { linkItem?.let { add(it) } }
        val cacheKey = UtilHelpers.concatFourStrings("Pref_", "queryTransactionLinkVM_$linkItems", "_",
            BaseApplication.getCountryLocale())
        viewModelScope.launch(block = BettingLinkLoader(transactionLinkLiveData, cacheKey, null, linkItems))
    }
}
