/*
 * Presenter for the payment-method selection page. Each query fills a request object, then passes
 * to invokeRequest a task that builds the call plus success and failure callbacks keyed by kind,
 * and the results return to the view through those callbacks. The preview request is stored in
 * previewPayInfoReq by savePreviewPayInfoReq and read back by getPreviewPayInfoReq, and none of
 * the queries here reads it. Only queryLimitAmount asks for the error view, and queryLimitAmount
 * and queryOkCardPreCreditInfo pass no failure callback.
 */
package app.payment

import android.app.Activity
import android.text.TextUtils
import app.mvp.invokeRequest
import app.request.ApiRequestTask
import app.teller.WaecResponseHandler
import callbacks.ResultCallback2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.QueryCouponByConditionReq
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import java.util.HashMap

/**
 * select payment method page presenter
 */
open class SelectPaymentPresenter : BasePaymentPresenter(), SelectPaymentContract.IPresenter {

    /**
     * Exposed as a plain Java field with no getter or setter, so Java code can read or replace it
     * directly.
     */
    @JvmField
    var previewPayInfoReq: PreviewPayInfoV2Req? = null

    var okCardPreCreditInfo: OkCardPreCreditInfoRsp? = null

    /**
     * Shows the loading view before sending. A blank transType is filled from the view so the
     * preview request always carries a type. Success goes to ResultCallback2 kind 9 with the same
     * req, failure to PaymentCallback kind 2, and no error view is shown.
     */
    override fun queryPaymentMethod(req: PreviewPayInfoV2Req) {
        (view as SelectPaymentContract.IView?)?.showLoadingView(true)
        if (req != null) {
            if (TextUtils.isEmpty(req.transType)) {
                req.transType = (view as SelectPaymentContract.IView?)?.getTransType()
            }
            invokeRequest(
                view = view,
                task = PreviewPayInfoCall(req, 1),
                successCallback = ResultCallback2(9,this,req),
                failedCallback = PaymentCallback(this, 2),
                connectivityResult = false,
                showErrorView = false
            )
        } else {
            requestPaymentMethods(0, null, "", "")
        }
    }

    /**
     * There are two paths. A non-empty transType builds a PaymentMethodReq sent through
     * ApiCallTask kind 5 with PaymentCallback kinds 11 and 12. An empty or null transType sends
     * ApiRequestTask 23 with kinds 0 and 1 and ignores the other arguments.
     */
    fun requestPaymentMethods(
        senderAccountType: Int,
        transType: String?,
        payeeAccountType: String?,
        orderNo: String?
    ) {
        if (!TextUtils.isEmpty(transType)) {
            val req = PaymentMethodReq()
            // Falls back to 0 when there is no view or the view reports no amount.
            req.orderAmount = (view as SelectPaymentContract.IView?)?.getOrderAmount() ?: 0L
            req.transType = transType
            req.senderAccountType = senderAccountType
            req.payeeAccountType = payeeAccountType
            // orderNo is sent only for transType j6. For example, j6 with orderNo "X" sets it,
            // while j6 with an empty orderNo, or any other type, leaves it unset.
            if (!TextUtils.isEmpty(orderNo) && "j6" == (transType ?: "")) {
                req.orderNo = orderNo
            }
            invokeRequest(
                view = view as SelectPaymentContract.IView?,
                task = ApiCallTask(req, 5),
                successCallback = PaymentCallback(this, 11),
                failedCallback = PaymentCallback(this, 12),
                connectivityResult = false,
                showErrorView = false
            )
        } else {
            invokeRequest(
                view = view,
                task = ApiRequestTask(23),
                successCallback = PaymentCallback(this, 0),
                failedCallback = PaymentCallback(this, 1),
                connectivityResult = false,
                showErrorView = false
            )
        }
    }

    /**
     * 保存请求信息
     */
    override fun savePreviewPayInfoReq(req: PreviewPayInfoV2Req?) {
        this.previewPayInfoReq = req
    }

    /**
     * 埋点
     */
    fun trackPaymentMethod(data: PaymentMethod?) {
        // A null method records nothing; otherwise its senderAccountType is tracked under
        // element_pay_method against the view as an Activity.
        data?.let {
            val properties: MutableMap<String, Any?> = HashMap()
            properties["element_pay_method"] = it.senderAccountType
            AutoTrackUtil.trackActivityProperties(view as Activity, properties)
        }
    }

    override fun getPreviewPayInfoReq(): PreviewPayInfoV2Req? {
        return previewPayInfoReq
    }

    override fun queryCoupons(req: QueryCouponByConditionReq) {
        invokeRequest(
            view = view as SelectPaymentContract.IView?,
            task = ApiCallTask(req, 3),
            successCallback = PaymentCallback(this,3),
            failedCallback = PaymentCallback(this,4),
            connectivityResult = false,
            showErrorView = false
        )
    }

    /**
     * Country and currency always come from BaseApplication, not from the caller. A failure has no
     * callback of its own: this is the only request in this class that shows an error view, and
     * the failure message reaches the view through it.
     */
    override fun queryLimitAmount(transType: String, payeeAccountType: String, payerAccountType: String) {
        val req = QueryLimitAmountV2Req()
        req.countryCode = BaseApplication.getCountryLocale()
        req.currency = BaseApplication.getCurrency()
        req.transType = transType
        req.payeeAccountType = payeeAccountType
        req.payerAccountType = payerAccountType
        invokeRequest(
            view = view as SelectPaymentContract.IView?,
            task = ApiCallTask(req, 4),
            successCallback = PaymentCallback(this, 7),
            connectivityResult = false,
            showErrorView = true
        )
    }

    override fun queryOkCardPreCreditInfo(isFirstInit: Boolean) {
        // WaecResponseHandler kind 1 receives isFirstInit together with this presenter; there is
        // no failure callback and no error view.
        invokeRequest(
            view = view,
            task = ApiRequestTask(22),
            successCallback = WaecResponseHandler(this, isFirstInit, 1),
            connectivityResult = false,
            showErrorView = false
        )
    }

}
