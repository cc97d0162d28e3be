/*
 * Holds two SingleLiveData holders typed Any? and no methods; nothing here posts to them, so
 * callers set and observe both.
 */
package com.galviza.jalrevo.valrebex.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class NewUserIntroductionViewModel(application: Application) : BaseViewModel(application) {
    val introLiveData = SingleLiveData<Any?>()
    val actionLiveData = SingleLiveData<Any?>()
}
