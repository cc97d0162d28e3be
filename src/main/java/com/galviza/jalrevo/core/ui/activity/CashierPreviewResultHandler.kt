/*
 * Turns each ResultState update from three cashier preview requests into UI work on the preview
 * activity. The constructor's caseId fixes which handler every call to invoke uses. Each handler
 * shows the loading dialog on LoadingState and hides it on SuccessResult or ErrorResult before
 * doing anything else. The calculation handler fills the activity's payment state, refreshes the
 * method list and sends analytics, and finishes the activity on most failures. The coupon handler
 * configures and opens the coupon list dialog, and the retry handler opens or tears down the retry
 * dialog.
 */
package com.galviza.jalrevo.core.ui.activity

import app.resources9.ResourceIds as CoreResourceRefs
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierQueryUserCouponsRsp
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodResp
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.util.ToastUtils
import app.event.EventPoster
import logging.Logger2

/**
 * Implements Function1 so an instance can be passed anywhere a (ResultState<Any?>) -> Unit
 * callback is expected. view and context are typed as the same activity class, and both receive UI
 * calls.
 */
class CashierPreviewResultHandler(
    private val view: CoreCashierPreviewActivity,
    private val context: CoreCashierPreviewActivity,
    private val caseId:Int,
) : Function1<ResultState<Any?>, Unit> {
    // 0: calculation result, 1: user coupons, otherwise: retry payment methods
    override fun invoke(TT: ResultState<Any?>) {
        when(caseId){
            1->{
                handlerQueryUserCoupons(TT)
            }
            0->{
                handlerCalcResult(TT)
            }
            else->{
                handlerPenddingPayMethods(TT)
            }
        }
    }
    /**
     * On success with a non-empty list, the retry dialog gets an amount and the methods and is
     * then shown. An empty list, a failed response or an ErrorResult shows the payment error
     * dialog, then resets and dismisses the retry dialog.
     */
    private fun handlerPenddingPayMethods(TT: ResultState<Any?>) {
        when (TT) {
            is LoadingState -> {
                view.showLoadingDialog(true, true)
            }
            is SuccessResult -> {
                view.showLoadingDialog(false, true)
                // Unchecked cast: data must be a CommonListResultV2, or a ClassCastException is
                // thrown here.
                val result = TT.data as CommonListResultV2<CashierPaymentMethodBean>
                if (result.isSuccess) {
                    // Null or empty data becomes a new empty ArrayList. A non-empty list has every
                    // item's enable set to true in place and is then copied into a mutable list.
                    val methods: MutableList<CashierPaymentMethodBean> = result.data?.takeIf { it.isNotEmpty() }?.run {
                        forEach {
                            it.enable = true
                        }
                        toMutableList()
                    } ?: ArrayList()
                    // An empty list counts as a failure. When respMsg is null, the message falls
                    // back to core_fail_to_pay_order.
                    if (methods.isEmpty()){
                        CoreCashierPreviewActivity.showPaymentErrorDialog(context,  result.respMsg?: context.getString(CoreResourceRefs.core_fail_to_pay_order))
                        context.resetRetryDialog()
                        context.getRetryDialog()?.dismiss()
                        return
                    }
                    val paymentRetryToken=context.getRetryDialog()?.paymentRetryToken
                    context.getRetryDialog()?.apply {
                        this.paymentRetryToken=paymentRetryToken
                        // A negative pendingRequestId falls back to context.timestamp, so -1 sends
                        // timestamp. Zero or any positive value is sent as is, and 0 sends 0.
                        setPayAmount(if (this@CashierPreviewResultHandler.context.pendingRequestId<0){
                            this@CashierPreviewResultHandler.context.timestamp
                        }else{
                            this@CashierPreviewResultHandler.context.pendingRequestId
                        })
                        setPayMethods(methods)
                    }
                    context.getRetryDialog()?.show()
                } else {
                    CoreCashierPreviewActivity.showPaymentErrorDialog(context, result.respMsg)
                    context.resetRetryDialog()
                    context.getRetryDialog()?.dismiss()
                }
            }
            is ErrorResult -> {
                view.showLoadingDialog(false, true)
                CoreCashierPreviewActivity.showPaymentErrorDialog(context, TT.error)
                context.resetRetryDialog()
                context.getRetryDialog()?.dismiss()
            }
        }
    }

    /**
     * Shows the preview and applies the calculation. Failures are then handled by response code,
     * and transport errors toast a message and finish the activity.
     */
    private fun handlerCalcResult(TT: ResultState<Any?>) {
        when (TT) {
            is LoadingState -> {
                view.showLoadingDialog(true, true)
            }
            is SuccessResult -> {
                view.showLoadingDialog(false, true)
                val result = TT.data as DefaultCalcOfPaymentMethodResp
                if (result.isSuccess) {
                    // A successful response with null data returns quietly. The loading dialog is
                    // already hidden, and nothing else changes.
                    val data = result.data ?: return
                    context.showPreviewGroup()
                    context.confirmLeaveHint = data.detainmentContent
                    // Without calculationDto, only the promotion views are hidden. The pay method
                    // update, adapter refresh and both analytics events are skipped.
                    if (data.calculationDto == null) {
                        context.hidePromotionViews()
                    } else {
                        context.showPromotionViews()
                        data.calculationDto?.let {
                            context.calcResult = it
                            context.payType = it.cacheKey
                            // A null payAmount stores 0L, not a negative value, so a later retry
                            // dialog sends 0 instead of the timestamp.
                            context.pendingRequestId = it.payAmount ?: 0L
                        }
                        val addablePaymentMethods = context.addablePaymentMethods
                        // The list is replaced rather than merged: it is cleared first, so a null
                        // payUnable leaves it empty.
                        addablePaymentMethods.clear()
                        data.payUnable?.run {
                            addablePaymentMethods.addAll(this)
                        }
                        context.updatePayMethods(
                            data.paymentMethodList,
                            data.calculationDto
                        )
                        context.flexiPreCreditInfo = data.openAccountInfo?.okcardPayInfoRes
                        context.flexiPayGuide = data.flexiPayGuide
                        val payMethodAdapter = context.getPayMethodAdapter()
                        payMethodAdapter.flexiPayGuide = data.flexiPayGuide
                        // When no guide is returned, a selected FlexiPayGuideBean is cleared. This
                        // keeps the adapter from holding a selection for an entry that no longer
                        // has a guide, and it happens before refreshList.
                        if (data.flexiPayGuide == null) {
                            val selectedPayMethod = payMethodAdapter.selectedPayMethod
                            if (selectedPayMethod is FlexiPayGuideBean) {
                                payMethodAdapter.selectedPayMethod = null
                            }
                        }
                        payMethodAdapter.refreshList()
                        if (data.flexiPayGuide != null) {
                            // Sent only when a guide exists. Missing ids are sent as empty
                            // strings.
                            Analytics.getInstance().trackViewEvent(
                                ViewEvent("JalreVoCashierPreview_FlexiPayGuide_view")
                                    .add("member_id", EventPoster.getMemberId().orEmpty())
                                    .add("OrderNo", context.orderNo.orEmpty())
                                    .add("TransType", context.transType.orEmpty())
                                    .add("SubTransType", context.subTransType.orEmpty())
                            )
                        }
                        // The discount is copied onto the selected method before showCalcResult,
                        // with 0 when null. If no method is selected, only showCalcResult runs.
                        data.calculationDto?.let { calcBean ->
                            context.selectedPaymentMethod?.apply {
                                paymentMethodsDiscount = calcBean.paymentMethodsDiscount ?: 0L
                            }
                            context.showCalcResult(calcBean, true)
                        }

                        // Each promotion flag calls initPromotionLayout before reading
                        // promotionLayout and reports false when the layout is still null.
                        // HaveEarlyRefund is true only when earlyRefund is present and
                        // earlyRefundEnable is explicitly false; a null flag gives false.
                        Analytics.getInstance().trackViewWithParams(
                            "JalreVoCashierPreview_View", mapOf(
                                Pair("OrderNo", context.orderNo.orEmpty()),
                                Pair("TransType", context.transType.orEmpty()),
                                Pair("SubTransType", context.subTransType.orEmpty()),
                                Pair("DefaultPaymentMethod", context.selectedPaymentMethod?.senderAccountType?.toString().orEmpty()),
                                Pair("PayMethodNum", (context.previewPaymentMethods?.size ?: 0).toString()),
                                Pair("HaveDiscount", (context.run { initPromotionLayout(); promotionLayout }?.showDiscount ?: false).toString() ),
                                Pair("HavePalmPoints", (context.run { initPromotionLayout(); promotionLayout }?.showPoint?: false).toString() ),
                                Pair("HaveCoupons", (context.run { initPromotionLayout(); promotionLayout }?.showCoupon?: false).toString() ),
                                Pair("HaveEarlyRefund", (data.calculationDto?.earlyRefund != null && data.calculationDto?.earlyRefundEnable == false).toString() ),
                                Pair("HaveFlexiOpen", (context.flexiPreCreditInfo != null).toString() ),
                                Pair("IsCombinePayment", (context.selectedPaymentMethod is CashierCombinationPaymentMethodBean).toString() )
                            )
                        )
                    }
                } else {
                    // A failed response with a null respCode shows nothing and leaves the activity
                    // open.
                    val respCode = result.respCode
                    if (respCode != null) {
                        when (respCode) {
                            "33000039", "33000040", "33000041", "33000093" -> {
                                AppCommonUtils.afterErrorDialog(
                                    respCode,
                                    context,
                                    true,
                                    result.respMsg.orEmpty()
                                )
                            }
                            "-1" -> {
                                // "-1" records the message under "CashierErrorInfo" and finishes
                                // without a toast.
                                Logger2.record("CashierErrorInfo", result.respMsg.orEmpty())
                                context.finish()
                            }
                            else -> {
                                // Any other code toasts the message (empty if null) and finishes.
                                ToastUtils.showLong(result.respMsg.orEmpty())
                                context.finish()
                            }
                        }
                    }
                }
            }
            is ErrorResult -> {
                view.showLoadingDialog(false, true)
                ToastUtils.showLong(TT.error)
                context.finish()
            }
        }
    }

    /**
     * On success, sets the available coupon count, builds the coupon-only preview request and
     * opens the coupon list dialog. A failed or null result toasts respMsg instead.
     */
    private fun handlerQueryUserCoupons(TT: ResultState<Any?>) {
        when (TT) {
            is LoadingState -> {
                view.showLoadingDialog(true, true)
            }
            is SuccessResult -> {
                view.showLoadingDialog(false, true)
                // A null result skips the success block and reaches the toast with an empty
                // message.
                val result = TT.data as CommonBeanResult<*>?
                if (result != null && result.isSuccess) {
                    (result.data as CashierQueryUserCouponsRsp?)?.let { rs ->
                        context.initPromotionLayout()
                        context.promotionLayout?.let { layout ->
                            layout.mAvailableCouponCount = (result.data as CashierQueryUserCouponsRsp?)?.list?.count { it.available == true } ?: 0
                        }
                        // The preview request starts from the selected method, then turns off
                        // discount, bonus and points and turns on coupons.
                        context.getCouponListDialog().setPreviewPayReq(context.buildPreviewCalcReq(context.selectedPaymentMethod).apply {
                            useDiscount = false
                            useBonus = false
                            isRedeemPoint = false
                            isUseCoupon = true
                        })
                        // With a selected coupon, the default id is its couponId, or 0 when that
                        // is null. With no selected coupon, it is -1.
                        context.selectedCoupon?.let {
                            context.getCouponListDialog().defaultCouponId = it.couponId ?: 0
                        }  ?: kotlin.run {
                            context.getCouponListDialog().defaultCouponId = -1
                        }
                        // A null list leaves whatever coupons the dialog already holds.
                        rs.list?.run {
                            context.getCouponListDialog().setCoupons(this)
                        }
                        context.getCouponListDialog().transType=context.transType
                        context.getCouponListDialog().show()
                    }
                    // Returns on any successful result, even when data is null and no dialog
                    // opens, so the toast below runs only for failures.
                    return
                }
                ToastUtils.showLong(result?.respMsg.orEmpty())
            }
            is ErrorResult -> {
                view.showLoadingDialog(false, true)
                ToastUtils.showLong(TT.error)
            }
        }
    }
}
