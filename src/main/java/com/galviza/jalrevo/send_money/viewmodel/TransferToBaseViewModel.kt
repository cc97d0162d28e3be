/*
 * Base for the transfer pages: the QueryBalanceCall answer, payee verification, order creation and
 * member detail each run one call and post into their own SingleLiveData. Only createOrder shows a
 * loading state and ignores rapid taps; the other three use runRequest with the same fixed
 * arguments. Subclasses such as TransferToMobileViewModel inherit all four holders and methods.
 */
package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.recipient.CreateOrderCall
import app.sendmoney.recipient.QueryBalanceCall
import app.sendmoney.recipient.QueryMemberDetailCall
import app.sendmoney.recipient.StrangerCheck
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.req.MemberDetailReq
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq

open class TransferToBaseViewModel(application: Application) : BaseViewModel(application) {

    val configData: SingleLiveData<Any> = SingleLiveData()
    val verifyData: SingleLiveData<Any> = SingleLiveData()
    val orderData: SingleLiveData<Any> = SingleLiveData()
    val memberDetailData: SingleLiveData<Any> = SingleLiveData()

    fun queryConfig(req: ConfigReq) {
        AppToolkit.runRequest(this, QueryBalanceCall(req, null), configData, 0L, false, false, 28)
    }

    fun verifyPaymentInfo(req: VerifyPaymentInfoReq) {
        AppToolkit.runRequest(this, StrangerCheck(req, null), verifyData, 0L, false, false, 28)
    }

    fun createOrder(req: TransferCreateOrderReq) {
        // On a rapid tap nothing runs, so pendingValue keeps the request of the earlier tap.
        if (CommonUtils.isRapidClick()) {
            //快速点击不做任何处理
            return
        }
        // Set before runLoadingRequest starts, so the holder has the request from the moment
        // loading begins.
        orderData.pendingValue = req
        AppToolkit.runLoadingRequest(this, CreateOrderCall(req, null), orderData, 0L)
    }

    fun queryMemberDetail(req: MemberDetailReq) {
        AppToolkit.runRequest(this, QueryMemberDetailCall(req, null), memberDetailData, 0L, false, false, 28)
    }
}
