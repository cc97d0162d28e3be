/*
 * Holds the home search state: the last search result and the keyword searched.
 */
package com.galviza.jalrevo.send_money.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TransferToJalreVoHomeSearchViewModel : ViewModel() {

    val searchResultLiveData = MutableLiveData<Any>()
    var searchKeyword: String? = null
}
