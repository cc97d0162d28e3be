package com.galviza.jalrevo.ui.activity.welcome

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class WelcomeBackViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Typed Any: the request posts its ResultState, which the screen hands to ResultObserver kind 9.
     */
    val liveData = SingleLiveData<Any>()
}
