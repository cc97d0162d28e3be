/*
 * Keeps result holders for the guardian screens as SingleLiveData typed Any. Its one method,
 * submitGuardian, wraps the request in a SubmitGuardianCall and hands it to AppToolkit.runRequest,
 * with submitResult as the target holder.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import account.api.coroutine.SubmitGuardianCall
import android.app.Application
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class AddGuardianViewModel(application: Application) : BaseViewModel(application) {
    val guardianList = SingleLiveData<Any>()
    val guardianDetail = SingleLiveData<Any>()
    val submitResult = SingleLiveData<Any>()
    /**
     * A null req is passed straight into SubmitGuardianCall, and submitResult is named as the
     * holder for the outcome.
     */
    fun submitGuardian(req: SubmitGuardianReq?) {
        // mask 28: the last three arguments take their default values
        AppToolkit.runRequest(this, SubmitGuardianCall(req, null), submitResult, 0L, false, false, 28)
    }
    val deleteResult = SingleLiveData<Any>()
    val updateResult = SingleLiveData<Any>()
    val removeResult = SingleLiveData<Any>()
    val guardianStatus = SingleLiveData<Any>()

}
