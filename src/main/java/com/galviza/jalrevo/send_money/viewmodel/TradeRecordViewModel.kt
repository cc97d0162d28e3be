/*
 * Loads one trade record's order detail into tradeRecordData through AppToolkit.runRequest;
 * detailData and errorData are only declared here and are not filled by this class.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.recipient.QueryRecordOrderDetailMvvm
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData

class TradeRecordViewModel(application: Application) : BaseViewModel(application) {

    val tradeRecordData: SingleLiveData<Any> = SingleLiveData()
    val detailData: SingleLiveData<Any> = SingleLiveData()
    val errorData: SingleLiveData<Any> = SingleLiveData()

    /**
     * A null transId is passed to QueryRecordOrderDetailMvvm as it is, with no check here.
     */
    fun queryTradeRecord(transId: String?) {
        AppToolkit.runRequest(this, QueryRecordOrderDetailMvvm(transId, null), tradeRecordData, 0L, false, false, 28)
    }
}
