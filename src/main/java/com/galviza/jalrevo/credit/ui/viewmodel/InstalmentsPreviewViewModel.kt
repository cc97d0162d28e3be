package com.galviza.jalrevo.credit.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bridge.NetworkClients
import app.cache.CreditRepository
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.QueryCouponByConditionReq
import com.galviza.jalrevo.core.bean.req.QueryPaymentPlanReq
import exceptions.PassThroughException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Requests of the instalment preview screen. Each answer lands in its live data on the main thread;
 * loadingState is true while a request runs.
 */
class InstalmentsPreviewViewModel {

    /**
     * A failed request: the server's error code (empty when there is none) and the message to show.
     */
    class ErrorInfo(val code: String, val message: CharSequence)

    val loadingState = MutableLiveData<Boolean>()
    val paymentPlanList = MutableLiveData<List<PaymentPlanPageBean>>()
    val paymentMethodList = MutableLiveData<List<PaymentMethod?>>()
    val feeInfoUpdate = MutableLiveData<PreviewPayInfoResp.DataBean>()
    val couponList = MutableLiveData<List<CouponItem>>()
    val previewPayInfo = MutableLiveData<PreviewPayInfoResp.DataBean>()
    val errorInfo = MutableLiveData<ErrorInfo>()

    /**
     * Carries the error code when the OK card gives no payment plan, so the screen reloads the methods.
     */
    val okCardState = MutableLiveData<String>()

    fun queryPaymentPlan(req: QueryPaymentPlanReq) {
        request(CreditRepository.instance.creditService.queryPaymentPlan(req),
            { paymentPlanList.value = it.data ?: emptyList() },
            { code, _ -> okCardState.value = code })
    }

    fun instalmentPaymentMethods(snNo: String, orderAmount: Long) {
        request(CreditRepository.instance.creditService.instalmentPaymentMethods(snNo, orderAmount),
            { paymentMethodList.value = it.data ?: emptyList() })
    }

    fun queryUserCouponListByCondition(orderAmount: Long, orderNo: String) {
        val req = QueryCouponByConditionReq()
        req.orderAmt = orderAmount
        req.orderId = orderNo
        req.transType = "o1"
        request(NetworkClients.instance.payApiService.queryUserCouponListByCondition(req),
            { couponList.value = it.data?.list ?: emptyList() })
    }

    fun queryPreviewPayInfoV2(req: PreviewPayInfoV2Req) {
        request(NetworkClients.instance.payApiService.queryPreviewPayInfoV2(req), {
            it.data?.let { data ->
                previewPayInfo.value = data
                feeInfoUpdate.value = data
            }
        })
    }

    /**
     * A failure goes to onFail when given, otherwise to errorInfo.
     */
    private fun <T : CommonResult> request(
        call: Observable<T>,
        onData: (T) -> Unit,
        onFail: ((String, String) -> Unit)? = null
    ) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestObserver(onData, onFail ?: { code, message -> errorInfo.value = ErrorInfo(code, message) }))
    }

    private inner class RequestObserver<T : CommonResult>(
        private val onData: (T) -> Unit,
        private val onFail: (String, String) -> Unit
    ) : BaseObserver<T>() {
        private var errorCode = ""

        override fun onSubscribe(d: Disposable) {
            loadingState.value = true
        }

        override fun onError(e: Throwable) {
            loadingState.value = false
            errorCode = (e as? PassThroughException)?.errorCode ?: ""
            super.onError(e)
        }

        override fun onComplete() {
            loadingState.value = false
            super.onComplete()
        }

        override fun onSuccess(response: T) {
            if (response.isSuccess) {
                onData(response)
            } else {
                onFail(response.respCode ?: "", response.respMsg ?: "")
            }
        }

        override fun onFailure(message: String) {
            onFail(errorCode, message)
        }
    }
}
