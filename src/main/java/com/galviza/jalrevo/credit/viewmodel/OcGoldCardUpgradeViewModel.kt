/*
 * Holds two request-state streams, one for the upgrade result and one for its error; no methods
 * here post to either.
 */
package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class OcGoldCardUpgradeViewModel(application: Application) : BaseViewModel(application) {
    val upgradeResult = SingleLiveData<ResultState<*>>()
    val upgradeError = SingleLiveData<ResultState<*>>()
}
