/*
 * Routes the presenter's asynchronous results to the payment-selection view, one instance per
 * result kind chosen by caseIndex. Each branch casts the untyped argument to the type its case
 * expects, so a mismatched argument throws ClassCastException. Error branches hide the loading
 * view, and most also toast the message. The method-list and default-method branches (6 and 9)
 * choose a default payment method and track it through the presenter, then show fee and preview
 * data or stop the pay process, consulting the presenter's okCard pre-credit info when no default
 * exists.
 */
package app.payment

import android.text.TextUtils
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.DefaultPayMethodResp
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.PaymentMethodResp
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodV3Resp
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodV4Resp
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract
import com.galviza.jalrevo.util.ToastUtils

/**
 * Result callbacks of [SelectPaymentPresenter]; [caseIndex] selects which response is handled.
 * The view is read again before each call, as it may be detached meanwhile.
 */
class PaymentCallback(@JvmField val presenter: SelectPaymentPresenter, @JvmField val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Plain method list, shown as received with no check of its response code and no
            // change to the loading view.
            0 -> {
                val result = p1 as PaymentMethodResp
                val square = presenter.view as SelectPaymentContract.IView?
                square?.showPaymentMethod(result)
            }
            // Error message, possibly null: hides the loading view and shows the text as a long
            // toast; cases 2, 4 and the fallback branch behave the same way.
            1 -> {
                val msg = p1 as String?
                val square2 = presenter.view as SelectPaymentContract.IView?
                square2?.showLoadingView(false)
                ToastUtils.showLong(msg)
            }
            2 -> {
                val errMsg = p1 as String?
                val square3 = presenter.view as SelectPaymentContract.IView?
                square3?.showLoadingView(false)
                ToastUtils.showLong(errMsg)
            }
            // Coupon query result goes to the view unchecked; judging its success is left to
            // handleQueryCouponRsp.
            3 -> {
                val rsp = p1 as QueryUserCouponsRsp
                val square4 = presenter.view as SelectPaymentContract.IView?
                square4?.handleQueryCouponRsp(rsp)
            }
            4 -> {
                val errMsg = p1 as String?
                val square5 = presenter.view as SelectPaymentContract.IView?
                square5?.showLoadingView(false)
                ToastUtils.showLong(errMsg)
            }
            // Bank list for USSD: only a successful response reaches the view, and a failed one is
            // dropped without touching the loading view.
            5 -> {
                val rsp = p1 as QueryBankListRsp
                if (rsp.isSuccess()) {
                    val square6 = presenter.view as SelectPaymentContract.IView?
                    square6?.setUSSDData(rsp.data)
                }
            }
            // V4 method query: hide loading, show the list and pass payUnable on, pick and track
            // the default, then show limit, fee and preview, or stop the pay process.
            6 -> {
                val payMethodV4Resp = p1 as PaymentMethodV4Resp
                if (payMethodV4Resp.isSuccess()) {
                    val square7 = presenter.view as SelectPaymentContract.IView?
                    square7?.showLoadingView(false)
                    val dataBean = payMethodV4Resp.data
                    // A successful response whose data is null only hides the loading view.
                    if (dataBean != null) {
                        // The V4 list is repackaged with the response code and message as a
                        // PaymentMethodResp, so the same showPaymentMethod used by case 0 can
                        // render it.
                        val resp = PaymentMethodResp()
                        resp.setRespCode(payMethodV4Resp.respCode)
                        resp.setRespMsg(payMethodV4Resp.respMsg)
                        resp.data = dataBean.paymentMethodList
                        (presenter.view as SelectPaymentContract.IView?)?.showPaymentMethod(resp)
                        (presenter.view as SelectPaymentContract.IView?)?.handlePaymentMethodActivityText(dataBean.payUnable)
                        val paymentMethodList = dataBean.paymentMethodList
                        var defaultPayMethod: PaymentMethod? = null
                        if (paymentMethodList != null) {
                            // The first method flagged as default wins; e.g. with flags false,
                            // true, true the second method is chosen and the loop stops.
                            for (paymentMethod in paymentMethodList) {
                                if (paymentMethod.defaultMethodFlag) {
                                    defaultPayMethod = paymentMethod
                                    break
                                }
                            }
                        }
                        if (defaultPayMethod == null) {
                            // No default: if the view wants the okCard pre-credit info, a missing
                            // copy is requested from the presenter, a copy without the flag clears
                            // the view's default and a copy with the flag leaves it untouched;
                            // otherwise the default is cleared.
                            if ((presenter.view as SelectPaymentContract.IView?)?.checkShowOkCardPreCreditInfo() == true) {
                                val okCardPreCreditInfo = presenter.okCardPreCreditInfo
                                if (okCardPreCreditInfo == null) {
                                    presenter.queryOkCardPreCreditInfo(true)
                                } else if (!okCardPreCreditInfo.okCardPreCreditFlag) {
                                    (presenter.view as SelectPaymentContract.IView?)?.setDefaultMethod(null)
                                }
                            } else {
                                (presenter.view as SelectPaymentContract.IView?)?.setDefaultMethod(null)
                            }
                        } else {
                            val defaultCalculationDto = dataBean.calculationDto
                            if (defaultCalculationDto != null) {
                                // The response-level discount is written onto the chosen method
                                // object itself, which is also an entry of the list already passed
                                // to showPaymentMethod.
                                defaultPayMethod.payMentMethodsDiscount = defaultCalculationDto.payMentMethodsDiscount
                            }
                            (presenter.view as SelectPaymentContract.IView?)?.setDefaultMethod(defaultPayMethod)
                        }
                        // Tracking runs whenever data is present, with null when no method was
                        // flagged.
                        presenter.trackPaymentMethod(defaultPayMethod)
                        val limitAmountResp = dataBean.limitAmountResp
                        if (limitAmountResp != null) {
                            (presenter.view as SelectPaymentContract.IView?)?.setLimitAmount(limitAmountResp)
                        }
                        val calculationDto = dataBean.calculationDto
                        // The calculation drives fee, common preview and pay preview in that
                        // order; without it the flow ends in payProcessUnexpectedStop even though
                        // the response succeeded and the list is already shown.
                        if (calculationDto != null) {
                            (presenter.view as SelectPaymentContract.IView?)?.setFeeAmount(calculationDto.fee)
                            (presenter.view as SelectPaymentContract.IView?)?.handleCommonPreviewInfo(calculationDto)
                            (presenter.view as SelectPaymentContract.IView?)?.showPreviewPayInfo(defaultPayMethod, calculationDto)
                            // A non-empty risk message is toasted after the preview.
                            if (!TextUtils.isEmpty(calculationDto.riskMsg)) {
                                ToastUtils.showLong(calculationDto.riskMsg)
                            }
                        } else {
                            (presenter.view as SelectPaymentContract.IView?)?.payProcessUnexpectedStop(
                                payMethodV4Resp.respCode,
                                payMethodV4Resp.respMsg
                            )
                        }
                    }
                } else {
                    // Failed response: loading hidden, then the pay process stopped with the
                    // response's code and message.
                    val square8 = presenter.view as SelectPaymentContract.IView?
                    square8?.showLoadingView(false)
                    (presenter.view as SelectPaymentContract.IView?)?.payProcessUnexpectedStop(payMethodV4Resp.respCode, payMethodV4Resp.respMsg)
                }
            }
            // Limit amount answer is passed on without a success check.
            7 -> {
                val resp = p1 as QueryLimitAmountResp
                val square9 = presenter.view as SelectPaymentContract.IView?
                square9?.queryLimitAmountOK(resp)
            }
            // Error with loading hidden only; the message is not shown, and case 10 behaves the
            // same way.
            8 -> {
                val errMsg = p1 as String?
                val square10 = presenter.view as SelectPaymentContract.IView?
                square10?.showLoadingView(false)
            }
            9 -> {
                // The payload is cast to DefaultPayMethodResp below, so a different data type here
                // throws ClassCastException.
                val tokensRsp = p1 as CommonBeanResult<*>
                // Needs both success and non-null data; otherwise, with a view attached, loading
                // is hidden and the pay process stopped with the response's code and message.
                if (tokensRsp.isSuccess() && tokensRsp.data != null) {
                    val square11 = presenter.view as SelectPaymentContract.IView?
                    if (square11 != null) {
                        val data =
                            tokensRsp.data as DefaultPayMethodResp
                        val paymentMethod = data.paymentMethod
                        // Same no-default handling as case 6, driven by the okCard pre-credit info
                        // held by the presenter.
                        if (paymentMethod == null) {
                            if (square11.checkShowOkCardPreCreditInfo()) {
                                val okCardPreCreditInfo2 = presenter.okCardPreCreditInfo
                                if (okCardPreCreditInfo2 == null) {
                                    presenter.queryOkCardPreCreditInfo(true)
                                } else if (!okCardPreCreditInfo2.okCardPreCreditFlag) {
                                    (presenter.view as SelectPaymentContract.IView?)?.setDefaultMethod(null)
                                }
                            } else {
                                (presenter.view as SelectPaymentContract.IView?)?.setDefaultMethod(null)
                            }
                        } else {
                            square11.setDefaultMethod(paymentMethod)
                        }
                        // Tracked even when the response carried no method.
                        presenter.trackPaymentMethod(data.paymentMethod)
                        val calculationDto = data.calculationDto
                        if (calculationDto != null) {
                            (presenter.view as SelectPaymentContract.IView?)?.setFeeAmount(calculationDto.fee)
                            (presenter.view as SelectPaymentContract.IView?)?.handleCommonPreviewInfo(data.calculationDto)
                            (presenter.view as SelectPaymentContract.IView?)?.showPreviewPayInfo(data.paymentMethod, data.calculationDto)
                        } else {
                            (presenter.view as SelectPaymentContract.IView?)?.payProcessUnexpectedStop(
                                tokensRsp.respCode,
                                tokensRsp.respMsg
                            )
                        }
                        (presenter.view as SelectPaymentContract.IView?)?.showLoadingView(false)
                        // Unlike case 6, loading is hidden only after the preview or the stop, and
                        // the risk toast follows it.
                        if (!TextUtils.isEmpty(data.calculationDto?.riskMsg)) {
                            ToastUtils.showLong(data.calculationDto?.riskMsg)
                        }
                    }
                } else {
                    val square12 = presenter.view as SelectPaymentContract.IView?
                    if (square12 != null) {
                        square12.showLoadingView(false)
                        (presenter.view as SelectPaymentContract.IView?)?.payProcessUnexpectedStop(
                            tokensRsp.respCode,
                            tokensRsp.respMsg
                        )
                    }
                }
            }
            10 -> {
                val errMsg = p1 as String?
                val square13 = presenter.view as SelectPaymentContract.IView?
                square13?.showLoadingView(false)
            }
            // V3 method query: nothing is done when no view is attached.
            11 -> {
                val paymentMethodV3Resp = p1 as PaymentMethodV3Resp
                if (presenter.view != null) {
                    // A fresh PaymentMethodResp takes the V3 code and message, and its own
                    // isSuccess then judges the copied code.
                    val result = PaymentMethodResp()
                    result?.setRespCode(paymentMethodV3Resp.getRespCode())
                    result?.setRespMsg(paymentMethodV3Resp.getRespMsg())
                    // On failure the list stays unset and the pay process is stopped, yet
                    // showPaymentMethod and handlePaymentMethodActivityText still run afterwards.
                    if (result?.isSuccess() == true) {
                        result?.data = paymentMethodV3Resp.data?.payAble
                    }else{
                        (presenter.view as SelectPaymentContract.IView?)?.payProcessUnexpectedStop(paymentMethodV3Resp.getRespCode(), paymentMethodV3Resp.getRespMsg())
                    }
                    (presenter.view as SelectPaymentContract.IView?)?.showPaymentMethod(result)
                    (presenter.view as SelectPaymentContract.IView?)?.handlePaymentMethodActivityText(paymentMethodV3Resp.data?.payUnable)
                }
            }
            else -> {
                // Any other caseIndex, negative ones included, is treated as an error message:
                // loading hidden and the text toasted.
                val errMsg = p1 as String?
                val square15 = presenter.view as SelectPaymentContract.IView?
                square15?.showLoadingView(false)
                ToastUtils.showLong(errMsg)
            }
        }
    }
}
