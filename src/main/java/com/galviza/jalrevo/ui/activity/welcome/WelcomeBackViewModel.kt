package com.galviza.jalrevo.ui.activity.welcome

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class WelcomeBackViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Typed Any because observers only react to an emission and never read its value.
     */
    val liveData = SingleLiveData<Any>()
}
