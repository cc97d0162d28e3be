/*
 * Holds two result-state holders, one for assets and one for the assets list; callers outside this
 * class post into both.
 */
package com.galviza.jalrevo.viewmodule

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData

class MyAssetsViewModel(application: Application) : BaseViewModel(application) {

    val assetsLiveData = SingleLiveData<ResultState<*>>()

    val assetsListLiveData = SingleLiveData<ResultState<*>>()

}
