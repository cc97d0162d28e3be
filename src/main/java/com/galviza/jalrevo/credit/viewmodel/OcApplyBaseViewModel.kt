package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Each apply step has its own stream. Only the overall result has a matching error stream, and it
 * carries the same type as the result.
 */
class OcApplyBaseViewModel(application: Application) : BaseViewModel(application) {
    val applyResult = SingleLiveData<ApplyLoanResp>()
    val applyError = SingleLiveData<ApplyLoanResp>()

    /**
     * Status and progress use the same response types as the total bill screen.
     */
    val applyStatus = SingleLiveData<NationWideLoanStatusResp>()
    val applyProgress = SingleLiveData<ApplyProgressData>()

    val applyAmount = SingleLiveData<AmountData>()
    val applyTerm = SingleLiveData<TermData>()
    val applyFee = SingleLiveData<FeeData>()
    val applyNotice = SingleLiveData<List<String>>()
    val applyDocs = SingleLiveData<CardDocData>()
    val applyBank = SingleLiveData<BankCardDataList>()
    val applyCard = SingleLiveData<OcRepayMethodResp>()
    val applyContact = SingleLiveData<ContactSubmitData>()
    val applySubmit = SingleLiveData<ApplyStatusResp>()
}
