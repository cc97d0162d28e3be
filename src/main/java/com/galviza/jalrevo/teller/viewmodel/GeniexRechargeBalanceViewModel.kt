package com.galviza.jalrevo.teller.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.bean.StringParams
import request.launchRequest
import resource.Resource
import teller.api.TellerApiHolder

/**
 * The Geniex recharge page: the recharge amounts of a biller (category "37") and the remarks of
 * its items (pending value: the biller id the remarks were asked for).
 */
class GeniexRechargeBalanceViewModel(application: Application) : BaseViewModel(application) {

    val balanceLiveData = MutableLiveData<Resource<PaymentItemListRsp>>()

    val paramsLiveData = SingleLiveData<Resource<CommonListResultV2<GeniexItemTipsBean>>>()

    /** Loads the amounts of [billerId] and the remarks of its items. */
    fun queryBalance(billerId: String) {
        launchRequest({ TellerApiHolder.getService().getPaymentItemListByBillerId("37", billerId) }, balanceLiveData)
        paramsLiveData.pendingValue = StringParams(billerId)
        launchRequest({ TellerApiHolder.getService().queryGeniexItemTips(billerId) }, paramsLiveData)
    }
}
