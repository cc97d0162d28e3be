/*
 * Exposes signUpState as a nullable Boolean MutableLiveData that starts at null until some writer
 * sets true or false.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel

class SignUpViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val signUpState: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(null)
}
