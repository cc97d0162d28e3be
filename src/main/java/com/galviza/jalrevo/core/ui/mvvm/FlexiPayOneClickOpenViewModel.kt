/*
 * Exposes a single-delivery LiveData carrying the result of opening this payment method in one
 * click.
 */
package com.galviza.jalrevo.core.ui.mvvm

import android.app.Application

import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class FlexiPayOneClickOpenViewModel(application: Application) : BaseViewModel(application) {

    val openResultLiveData: SingleLiveData<Any> = SingleLiveData()

    companion object

}
