/*
 * Adds only mobileData to the config, verification, order and member-detail requests inherited
 * from TransferToBaseViewModel.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.SingleLiveData

class TransferToMobileViewModel(application: Application) : TransferToBaseViewModel(application) {

    val mobileData: SingleLiveData<Any> = SingleLiveData()

}
