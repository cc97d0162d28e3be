/*
 * Declares three SingleLiveData<Any> fields, named for order preview, order submit and errors, and
 * no logic that posts to them.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class OrderPreViewModel(application: Application) : BaseViewModel(application) {

    val orderPreviewLiveData = SingleLiveData<Any>()

    val orderSubmitLiveData = SingleLiveData<Any>()

    val errorLiveData = SingleLiveData<Any>()
}
