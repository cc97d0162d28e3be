package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

/**
 * Bill data and its error share TotalBillData. Status and progress match the apply flow's types.
 */
class OcTotalBillViewModel(application: Application) : BaseViewModel(application) {
    val totalBillData = SingleLiveData<TotalBillData>()
    val totalBillError = SingleLiveData<TotalBillData>()
    val totalBillStatus = SingleLiveData<NationWideLoanStatusResp>()
    val totalBillProgress = SingleLiveData<ApplyProgressData>()
}
