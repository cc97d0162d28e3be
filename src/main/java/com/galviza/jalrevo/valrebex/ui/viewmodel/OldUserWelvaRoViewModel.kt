/*
 * Holds three SingleLiveData holders typed Any? and no methods; nothing here posts to them, so
 * callers both set and observe all three.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class OldUserWelvaRoViewModel(application: Application) : BaseViewModel(application) {
    val savingLiveData = SingleLiveData<Any?>()
    val rateLiveData = SingleLiveData<Any?>()
    val submitLiveData = SingleLiveData<Any?>()
}
