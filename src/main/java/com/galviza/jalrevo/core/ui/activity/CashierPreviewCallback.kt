/*
 * Dispatches the two-argument results of the cashier preview screen by the integer type fixed at
 * construction. Each branch casts the request and response arguments to the pair that type expects
 * and passes them to one handler. The handlers read and write state held on
 * CoreCashierPreviewActivity: the selected payment method, the calculation result, the extra
 * method list, the adapter and the dialogs. Callers create one instance per request kind, for
 * example type 6 for the FlexiPay guide calculation, and pass it as the completion lambda. The
 * handler then updates the selection, refreshes the list, shows results or navigates.
 */
package com.galviza.jalrevo.core.ui.activity

import app.cashier.payment.ManualCalcOfPaymentMethodParam
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.SubmitPaymentRetryReq
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.bean.rsp.ManualCalcOfPaymentMethodBean
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp
import com.galviza.jalrevo.util.ToastUtils
import app.view.showContextToast
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonUtils

/**
 * 收银预览页统一回调分发器。
 *
 * 通过 [callbackType] 区分不同业务场景。
 */
class CashierPreviewCallback(
    private val activity: CoreCashierPreviewActivity,
    private val callbackType: Int
) : (Any?, Any?) -> Unit {

    /**
     * Arguments arrive as Any?, with o1 as the request or chosen method and o2 as the response. o2
     * is cast as non-null in every branch, so it must be a non-null instance of the expected class
     * or the cast throws.
     */
    override fun invoke(o1: Any?, o2: Any?) {
        when (callbackType) {
            0 -> onCalcPayMethodCallBack(o1 as ManualCalcOfPaymentMethodParam?, o2 as CommonBeanResult<*>)
            1 -> onQueryUssdFundResultCallback(
                o1 as USSDFundResultReq?,
                o2 as USSDFundResp
            )
            2 -> onSubmitPaymentCallback(
                o1 as PayByOrderReq?,
                o2 as PayByOrderResp
            )
            3 -> onSubmitPaymentCallbackRetry(
                o1 as SubmitPaymentRetryReq?,
                o2 as PayByOrderResp
            )
            4 -> onQueryBankListCallback(
                o1 as Boolean?,
                o2 as QueryBankListRsp
            )
            5 -> onCashierPaymentMethodCallBack(
                o1 as CashierPaymentMethodBean,
                o2 as CommonBeanResult<*>
            )
            6 -> onCalcFlexiPayCallBack(
                o1 as CashierPaymentMethodBean,
                o2 as CommonBeanResult<*>
            )
            // Type 7 and any type outside 0 to 9 both end in onUpdatePayMethodCallBack.
            7 -> onUpdatePayMethodCallBack(
                o1 as CashierPaymentMethodBean,
                o2 as CommonBeanResult<*>
            )
            8 -> {
                val method = o1 as CashierPaymentMethodBean
                val result = o2 as CommonBeanResult<*>
                // Type 8 leaves the screen untouched and only forwards the success flag, message,
                // order context and calculated bean to the retry dialog. It does nothing when no
                // retry dialog exists.
                activity.retryDialog?.onManualCalcFinished(
                    result.isSuccess,
                    result.respMsg,
                    activity.orderNo,
                    activity.transType,
                    method,
                    result.data as ManualCalcOfPaymentMethodBean?
                )
            }
            9 -> onSelectPayMethodCallBack(
                o1 as CashierPaymentMethodBean,
                o2 as CommonBeanResult<*>
            )
            else -> onUpdatePayMethodCallBack(
                o1 as CashierPaymentMethodBean,
                o2 as CommonBeanResult<*>
            )
        }
    }

    /**
     * 费用计算回调（选择支付方式弹窗内）。
     *
     * @param param         费用计算时使用的方案支付方式参数
     * @param calcResponse  计算结果（含 isSuccess 标识）
     */
    private fun onCalcPayMethodCallBack(param: ManualCalcOfPaymentMethodParam?, calcResponse: CommonBeanResult<*>) {
        // On failure no screen state changes here. The onManualCalcResultCallback call at the end
        // runs on success and failure alike, after the screen has been updated.
        if (calcResponse.isSuccess) {
            // 关闭选择支付方式弹窗
            activity.selectPayMethodDialog?.takeIf { it.isShowing }?.dismiss()
            val paymentMethod = param?.paymentMethod
            // When the data or its calculationDto is null, the promotion views are hidden and the
            // selection is left as it was.
            val response = calcResponse.data as ManualCalcOfPaymentMethodBean?
            response?.calculationDto?.let { calcOfPaymentMethodResultBean ->
                activity.showPromotionViews()
                activity.calcResult = calcOfPaymentMethodResultBean
                activity.payType = calcOfPaymentMethodResultBean.cacheKey
                // pendingRequestId takes the pay amount, or 0 when absent. The list click listener
                // compares a self method's availableBalance against this value.
                activity.pendingRequestId = calcOfPaymentMethodResultBean.payAmount ?: 0L
                // Three cases follow. A FlexiPay guide is selected directly. With no new method
                // list, the chosen method or the combination main method is selected. With a new
                // list, the whole list goes to updatePayMethods.
                if (paymentMethod is FlexiPayGuideBean) {
                    activity.selectedPaymentMethod = paymentMethod
                    activity.payMethodAdapter.selectedPayMethod = paymentMethod
                    activity.payMethodAdapter.notifyDataSetChanged()
                } else if (response.paymentMethodList.isNullOrEmpty() && paymentMethod != null) {
                    // 无新列表时，检查是否为组合支付主方式
                    val combinationInfo = response.calculationDto?.combinationInfo
                    val mainMethod = combinationInfo?.getMainPaymentMethod()
                    activity.combinationPaymentMethod = mainMethod
                    if (paymentMethod is CashierCombinationPaymentMethodBean) {
                        if (mainMethod != null) {
                            activity.selectedPaymentMethod = mainMethod
                            activity.payMethodAdapter.selectedPayMethod = activity.combinationPaymentMethod
                            val adapter = activity.payMethodAdapter
                            // combinationPaymentMethod was assigned the non-null mainMethod just
                            // above, so the !! holds on this path.
                            val combination = activity.combinationPaymentMethod!!
                            // The adapter is put into combination mode with the footer hidden
                            // before refreshList, so the rebuilt list uses the combination layout.
                            adapter.isCombinationMode = true
                            adapter.combinationMethod = combination
                            adapter.showFooter = false
                            adapter.refreshList()
                            adapter.notifyCombinationChanged()
                        } else {
                            // Without a main method, the first method flagged as default becomes
                            // the selection. If none is flagged, the previous selection is kept.
                            activity.allPaymentMethods?.find { it.defaultMethodFlag }?.let { fallback ->
                                activity.selectedPaymentMethod = fallback
                            }
                            activity.refreshPayMethodAdapter()
                        }
                    } else {
                        activity.selectedPaymentMethod = paymentMethod
                        activity.refreshPayMethodAdapter()
                    }
                } else if (!response.paymentMethodList.isNullOrEmpty()) {
                    activity.updatePayMethods(response.paymentMethodList, response.calculationDto)
                }
                // 写入方式返回的积分抵扣
                activity.selectedPaymentMethod?.paymentMethodsDiscount =
                    calcOfPaymentMethodResultBean.paymentMethodsDiscount ?: 0L
                // By this point the selected method carries the returned discount, stored as 0
                // when the result has none.
                activity.showCalcResult(calcOfPaymentMethodResultBean, false)
            } ?: activity.hidePromotionViews()
        }

        // 透传外部回调，由调用方决定后续操作
        param?.onManualCalcResultCallback?.invoke(
            param.paymentMethod,
            calcResponse
        )
    }

    /**
     * 计算成功后取消协议勾选并清除 FlexiPay 选中；非组合支付方式时补入列表并刷新。
     */
    private fun onCashierPaymentMethodCallBack(
        method: CashierPaymentMethodBean,
        calcResponse: CommonBeanResult<*>
    ) {
        // Failures are ignored, and the agreement tick and FlexiPay selection stay as they were.
        if (!calcResponse.isSuccess) {
            return
        }
        activity.setAgreementChecked(false)
        activity.clearFlexiPaySelection()
        // Combination methods are neither added to the extra list nor trigger a refresh.
        if (method !is CashierCombinationPaymentMethodBean) {
            val list = activity.extraPaymentMethods
            // Each element is cast to CashierPaymentMethodBean and compared with
            // isSamePaymentMethod, so a method already present is not added twice. For example,
            // choosing the same card twice leaves the list length unchanged.
            if (list.find { CommonUtils.isSamePaymentMethod(method, it as CashierPaymentMethodBean) } == null) {
                CommonUtils.addPaymentMethod(method, list)
            }
            activity.refreshPayMethodAdapter()
        }
    }

    /**
     * 将支付方式补入列表（已存在则不重复添加）并刷新列表。
     */
    private fun onUpdatePayMethodCallBack(
        method: CashierPaymentMethodBean,
        calcResponse: CommonBeanResult<*>
    ) {
        // Unlike onCashierPaymentMethodCallBack, the response is not checked here. The method is
        // added and the list refreshed even after a failed calculation, and combination methods
        // are added as well.
        if (activity.extraPaymentMethods.find {
                CommonUtils.isSamePaymentMethod(method, it as CashierPaymentMethodBean)
            } == null
        ) {
            CommonUtils.addPaymentMethod(method, activity.extraPaymentMethods)
        }
        activity.refreshPayMethodAdapter()
    }

    /**
     * 选择支付方式后的计算回调：取消协议勾选，失败时清除 FlexiPay 选中并提示错误信息。
     */
    private fun onSelectPayMethodCallBack(
        method: CashierPaymentMethodBean,
        calcResponse: CommonBeanResult<*>
    ) {
        // The agreement is unticked for every result. A successful result causes nothing else
        // here.
        activity.setAgreementChecked(false)
        if (!calcResponse.isSuccess) {
            activity.clearFlexiPaySelection()
            val respMsg = calcResponse.respMsg
            // A null or blank message shows no toast.
            if (!respMsg.isNullOrBlank()) {
                ToastUtils.showLong(calcResponse.respMsg)
            }
        }
    }

    /**
     * 查询银行卡列表回调。
     *
     * @param showDialog 查询完成后是否弹出弹窗（true=弹出，false=预加载不弹）
     */
    private fun onQueryBankListCallback(showDialog: Boolean?, queryResponse: QueryBankListRsp) {
        // Data is loaded into the bank dialog whenever it is present. The dialog is shown only
        // when showDialog is true, so null or false just preloads it. A success with null data
        // neither fills nor shows the dialog.
        if (queryResponse.isSuccess) {
            queryResponse.data?.let {
                activity.bankDialog?.setBankCardInfos(it)
                if (true == showDialog) {
                    activity.bankDialog?.show()
                }
            }
        } else {
            ToastUtils.showLong(queryResponse.respMsg)
        }
    }

    /**
     * USSD 充值结果查询回调。
     * 成功时携带数据跳转到 USSD 支付结果页。
     */
    private fun onQueryUssdFundResultCallback(
        request: USSDFundResultReq?,
        ussdFundResult: USSDFundResp
    ) {
        // On success the response data is serialized to JSON and sent with the request's transType
        // and orderNo to the USSD result route. With a null request those two extras are null.
        if (ussdFundResult.isSuccess) {
            ARouter.getInstance().build("/core/ussd_pay_result")
                .withString("extra_data", GsonUtils.getInstance().gson.toJson(ussdFundResult.data))
                .withString("extra_type", request?.transType)
                .withString("orderId", request?.orderNo)
                .navigation()
        } else {
            showContextToast(activity, ussdFundResult.respMsg)
        }
    }

    /**
     * 提交支付订单回调。
     *
     * @param method 支付请求参数
     * @param payResponse 支付响应结果
     */
    private fun onSubmitPaymentCallback(
        method: PayByOrderReq?,
        payResponse: PayByOrderResp
    ) {
        // Both submit paths end in handlePayOrderResult, and only this one passes the original
        // request along.
        activity.handlePayOrderResult(payResponse, method)
    }

    /**
     * 重试提交支付订单回调。
     */
    private fun onSubmitPaymentCallbackRetry(
        request: SubmitPaymentRetryReq?,
        payResponse: PayByOrderResp
    ) {
        // The retry request is not passed on; handlePayOrderResult receives null in its place.
        activity.handlePayOrderResult(payResponse, null)
    }

    /**
     * FlexiPay 引导项计算回调：成功时埋点并勾选协议，失败时重新选择支付方式并提示错误信息。
     *
     * @param method       用户选择的支付方式（FlexiPay 方式）
     * @param calcResponse 计算结果（含 isSuccess 标识）
     */
    private fun onCalcFlexiPayCallBack(
        method: CashierPaymentMethodBean,
        calcResponse: CommonBeanResult<*>
    ) {
        // Success records the guide click and ticks the agreement. Failure lets the activity
        // choose a method again through autoSelectPayMethod before any message is shown.
        if (calcResponse.isSuccess) {
            activity.trackPreviewClick("JalreVoCashierPreview_FlexiPayGuide_Click")
            activity.setAgreementChecked(true)
        } else {
            activity.autoSelectPayMethod()
            val respMsg = calcResponse.respMsg
            if (!respMsg.isNullOrBlank()) {
                ToastUtils.showLong(calcResponse.respMsg)
            }
        }
    }
}
