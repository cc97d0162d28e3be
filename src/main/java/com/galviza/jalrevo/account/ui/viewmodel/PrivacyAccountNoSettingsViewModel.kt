/*
 * Declares two SingleLiveData holders for the privacy account number settings screen;
 * privacySettings is a plain Java field through @JvmField.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class PrivacyAccountNoSettingsViewModel(application: Application) :
    BaseViewModel(application) {
    val accountNoStatus = SingleLiveData<Any>()
    @JvmField val privacySettings = SingleLiveData<Any>()

}
