/*
 * Reacts to four different result streams of the open-result screen, with caseIndex choosing which
 * one a given instance expects. Case 0 handles the first-loan query: on success it starts a
 * product-detail request into the view model's productDetailResult. Case 1 handles a product
 * response and starts a repayment-plan request into repaymentPlanResult. Case 2 loads the returned
 * plans into resultActivity, and any other index handles a withdraw response. Every case shows the
 * loading dialog on LoadingState and hides it on a result. Failures in cases 0–2 fall back to
 * updateView mode 3.
 */
package app.vellelix

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.resp.CLQueryFirstLoanBean
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLWithdrawResp
import com.galviza.jalrevo.credit.bean.rsp.CLProductResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity
import com.galviza.jalrevo.credit.ui.viewmodel.OpenResultViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.dialog3.DialogBuilders
import app.api.calls.CashRepaymentPlanCoroutine
import app.api.calls.CashRepaymentPlanRetryCoroutine
import app.api.calls.InsCashRepaymentPlanCoroutine
import app.api.calls.ProductDetailCoroutine
import app.api.calls.ShortCashRepaymentPlanCoroutine
import app.resources7.DrawableIds
import app.resources7.ResourceIds

/**
 * activity only shows and hides the loading dialog, while resultActivity supplies the view model
 * and the plan state and receives view updates.
 */
class OpenResultHandler(val activity: CLOpenResultActivity, val resultActivity: CLOpenResultActivity, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The generic cast is unchecked, so caseIndex must match the type of state being
                // delivered; a mismatch surfaces as a ClassCastException once the body is read.
                val resultState = p1 as ResultState<CommonBeanResult<CLQueryFirstLoanBean>>
                when (resultState) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        activity.showLoadingDialog(false, true)
                        val body = resultState.data
                        // firstLoanFlag must be exactly true; null or false takes the fallback
                        // path, as does an unsuccessful or null body.
                        if (body != null && body.isSuccess && body.data.firstLoanFlag == true) {
                            body.data.freePasswordFlag
                            val model = resultActivity.viewModel as OpenResultViewModel
                            val productSubId = body.data.productSubId
                            model.runRequest(ProductDetailCoroutine(productSubId, null), model.productDetailResult)
                        } else {
                            CLOpenResultActivity.updateView(resultActivity, 3)
                        }
                    }
                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                        CLOpenResultActivity.updateView(resultActivity, 3)
                    }
                }
            }
            1 -> {
                val resultState = p1 as ResultState<CLProductResp>
                when (resultState) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        activity.showLoadingDialog(false, true)
                        val body = resultState.data
                        if (body != null && body.isSuccess) {
                            val model = resultActivity.viewModel as OpenResultViewModel
                            val data = body.data
                            // A missing product defaults to sub-id 3 and amount 0. For example, a
                            // null data leads to ShortCashRepaymentPlanCoroutine(0, null), while a
                            // sub-id of 4 falls to the retry coroutine.
                            val subId = data?.productSubId ?: 3
                            val amount = data?.maxLoanAmt ?: 0L
                            when (subId) {
                                1 -> model.runRequest(CashRepaymentPlanCoroutine(amount, null), model.repaymentPlanResult)
                                2 -> model.runRequest(InsCashRepaymentPlanCoroutine(amount, null), model.repaymentPlanResult)
                                3 -> model.runRequest(ShortCashRepaymentPlanCoroutine(amount, null), model.repaymentPlanResult)
                                else -> model.runRequest(CashRepaymentPlanRetryCoroutine(amount, null), model.repaymentPlanResult)
                            }
                        } else {
                            CLOpenResultActivity.updateView(resultActivity, 3)
                        }
                    }
                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                        CLOpenResultActivity.updateView(resultActivity, 3)
                    }
                }
            }
            2 -> {
                val resultState = p1 as ResultState<CLShortCashRepaymentPlanResp>
                when (resultState) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        activity.showLoadingDialog(false, true)
                        val plan = resultState.data
                        if (plan != null && plan.isSuccess) {
                            val list = plan.data?.calcRepayPlanForFCAndCouponDTOS
                            // A null or empty plan list leaves the previous pendingItems and
                            // repaymentPlan untouched.
                            if (list != null && list.isNotEmpty()) {
                                resultActivity.pendingItems.clear()
                                resultActivity.pendingItems.addAll(plan.data?.calcRepayPlanForFCAndCouponDTOS!!)
                                // Every selected item overwrites repaymentPlan, so the last one
                                // wins. If items 0 and 2 are selected, item 2 is kept; if none is
                                // selected, the previous plan stays.
                                for (i in 0 until resultActivity.pendingItems.size) {
                                    // pendingItems must hold CLRepaymentPlanData elements, or this
                                    // cast throws.
                                    val item = resultActivity.pendingItems[i] as CLRepaymentPlanData
                                    if (item.select == true) {
                                        resultActivity.repaymentPlan = item
                                    }
                                }
                            }
                            // The view is refreshed whether or not a plan list came back.
                            CLOpenResultActivity.updateView(resultActivity, 3)
                        } else {
                            CLOpenResultActivity.updateView(resultActivity, 3)
                        }
                    }
                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                        CLOpenResultActivity.updateView(resultActivity, 3)
                    }
                }
            }
            else -> {
                // Unlike the other cases, a failed withdraw never calls updateView, so the screen
                // stays as it was.
                val resultState = p1 as ResultState<CLWithdrawResp>
                when (resultState) {
                    is LoadingState -> {
                        activity.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        activity.showLoadingDialog(false, true)
                        val resp = resultState.data
                        if (resp != null) {
                            if (resp.isSuccess) {
                                resultActivity.showLoadingDialog(true)
                                // Opens the borrow preview with the new order id and the selected
                                // plan's loan amount, which is 0 when no plan was chosen.
                                ARouter.getInstance()
                                        .build("/credit_score/cl_borrow_preview_activity")
                                        .withString("cl_borrow_order_id", resp.data?.orderId)
                                        .withLong("cl_borrow_amount", resultActivity.repaymentPlan?.loanAmount ?: 0L)
                                        .navigation()
                                resp.data?.orderId
                            } else {
                                // Only this response code gets a dialog with the server message;
                                // any other failure is shown as a long toast, and a null response
                                // shows nothing.
                                if (resp.respCode == "FOUND_OK_CARD_UN_SETTLED_BILL") {
                                    DialogBuilders(resultActivity).apply {
                                        icon = DrawableIds.cs_oc_finance_tip_warn_icon
                                        setTitle(ResourceIds.cs_flexi_overdue)
                                        message = resp.respMsg
                                        // Confirm opens the repayment page for the unsettled bill.
                                        setPositiveButton(ResourceIds.cs_confirm, LoanRepayClickListener.INSTANCE)
                                        show()
                                    }
                                } else {
                                    ToastUtils.showLong(resp.respMsg)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
        }
    }
}
