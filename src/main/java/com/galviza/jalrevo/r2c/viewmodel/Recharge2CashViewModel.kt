package com.galviza.jalrevo.r2c.viewmodel

import android.app.Application
import com.galviza.jalrevo.airtime.bean.R2CHistoryItemListBean
import com.galviza.jalrevo.airtime.bean.R2CProductsResp
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class Recharge2CashViewModel(application: Application) : BaseViewModel(application) {
    /**
     * amountList holds R2CProductsResp, the item type of the amount grid; the other fields carry
     * history rows, the link flag and load state.
     */
    val amountList = SingleLiveData<List<R2CProductsResp>>()

    val historyList = SingleLiveData<List<R2CHistoryItemListBean>>()

    val linkData = SingleLiveData<Boolean>()

    val loadState = SingleLiveData<Boolean>()
}
