/*
 * ViewModel holding a single MutableLiveData<Any> and no logic of its own.
 */
package com.galviza.jalrevo.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddBankCardAccountViewModel : ViewModel() {

    val bankCardAccountLiveData = MutableLiveData<Any>()
}
