package com.galviza.jalrevo.credit.ui.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.rsp.CommonLinkRsp

/**
 * Request states of the two deep-link lookups ("loan.repay" and "loan.borrow"); the entry
 * activity observes both with LoanLinkResultHandler, which treats them alike.
 */
class LoanDeepLinkEntryViewModel(application: Application) : BaseViewModel(application) {
    val repayLinkData = SingleLiveData<ResultState<CommonBeanResult<CommonLinkRsp>>>()
    val borrowLinkData = SingleLiveData<ResultState<CommonBeanResult<CommonLinkRsp>>>()
}
