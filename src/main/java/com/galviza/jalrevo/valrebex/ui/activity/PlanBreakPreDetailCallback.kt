/*
 * Turns each ResultState from the plan-break preview flow into changes on
 * PlanBreakPreDetailActivity, with [type] choosing how the result is handled. Type 0 builds
 * label/value rows from the plan detail, stores the plan on detailActivity.product and then shows
 * amountView. Type 1 checks the cash box newcomer status and either opens a terms dialog or starts
 * the withdrawal through the view model. Any other type reads the withdraw order result and
 * launches a preview intent, using the product that type 0 stored, so type 0 must have succeeded
 * first for the order number and amount to be non-null. On a loading state every type shows the
 * loading dialog, and on success or error every type hides it.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.betting.callbacks.PreviewIntentFactory
import app.billpayment.home.FragmentActionFunction
import app.intent.BaseIntentBuilder
import app.resources.StringIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.valrebex.bean.resp.CreateWithdrawOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPlanDetailResp
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsWithEventDialogFragment
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Handles the plan detail (0), cash box newcomer (1) and withdraw order (other) results,
 * selected by [type].
 */
class PlanBreakPreDetailCallback(
    val activity: PlanBreakPreDetailActivity,
    val detailActivity: PlanBreakPreDetailActivity,
    val type: Int
) : (ResultState<*>) -> Unit {

    /**
     * Called once for each state the observer emits, so one instance handles a LoadingState, then
     * a SuccessResult or an ErrorResult, in that order.
     */
    override fun invoke(state: ResultState<*>) {
        when (type) {
            // Type 0 handles the plan detail response that fills in the preview screen.
            0 -> when (state) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    // The loading dialog is dismissed before the payload is read, so it closes
                    // even when the cast below throws or the data is null.
                    activity.showLoadingDialog(false, true)
                    // The success payload must be a GetPlanDetailResp, and the cast throws
                    // otherwise; its inner data is the plan shown on the screen.
                    val product = (state.data as GetPlanDetailResp).data
                    // With null data the loading dialog closes but no rows are added and
                    // amountView keeps its current visibility.
                    if (product != null) {
                        // The plan is kept on the activity so that the withdraw-order branch can
                        // later write the new cash order id into it and read totalPayback from it.
                        detailActivity.product = product
                        product.principal
                        // Each row pairs a label config (12f, normal text colour) with a value
                        // config, wraps the pair in a PlanInfoItem and appends it to infoLayout.
                        // Nothing clears infoLayout first, so a second successful result adds a
                        // second set of rows.
                        val infoBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_principal_amount),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        val infoContentBean = MenuItemConfig(
                            CommonUtils.formatCurrency(product.principal, true),
                            12f
                        )
                        DensityUtil.dp2px(36f)
                        detailActivity.infoLayout.addView(
                            PlanInfoItem(
                                detailActivity,
                                infoBean,
                                infoContentBean
                            )
                        )
                        val maturityBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_maturity_date),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        // maturityDate is formatted as epoch milliseconds into day, three-letter
                        // English month and four-digit year, with the English locale fixed
                        // whatever the device language.
                        val maturityContentBean = MenuItemConfig(
                            TimeUtils.millis2String(
                                product.maturityDate,
                                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                            ), 12f
                        )
                        DensityUtil.dp2px(36f)
                        detailActivity.infoLayout.addView(
                            PlanInfoItem(
                                detailActivity,
                                maturityBean,
                                maturityContentBean
                            )
                        )
                        val interestBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_interest_expected_value),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        // Only an interestSwitchStatus of exactly 0 shows the formatted earning;
                        // any other value shows the core_disabled text in the success colour.
                        val interestContentBean = if (product.interestSwitchStatus == 0) {
                            MenuItemConfig(
                                CommonUtils.formatCurrency(product.earning, true),
                                12f
                            )
                        } else {
                            MenuItemConfig(
                                detailActivity.resources.getString(CoreResourceRefs.core_disabled),
                                12f,
                                ColorRes2.ppColorSuccess
                            )
                        }
                        DensityUtil.dp2px(36f)
                        detailActivity.infoLayout.addView(
                            PlanInfoItem(
                                detailActivity,
                                interestBean,
                                interestContentBean
                            )
                        )
                        val cyclesBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_break_interest_cycles),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        val cyclesContentBean = MenuItemConfig(
                            CommonUtils.formatCurrency(product.realEarning, true),
                            12f
                        )
                        DensityUtil.dp2px(36f)
                        detailActivity.infoLayout.addView(
                            PlanInfoItem(
                                detailActivity,
                                cyclesBean,
                                cyclesContentBean
                            )
                        )
                        val forfeitedBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_break_interest_cycles_forfeited),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        // The forfeited value follows the same switch: lostInterest when the
                        // status is 0, otherwise 0L is formatted, so the row still appears.
                        val forfeitedContentBean = MenuItemConfig(
                            CommonUtils.formatCurrency(
                                if (product.interestSwitchStatus == 0) product.lostInterest else 0L,
                                true
                            ),
                            12f
                        )
                        DensityUtil.dp2px(36f)
                        detailActivity.infoLayout.addView(
                            PlanInfoItem(
                                detailActivity,
                                forfeitedBean,
                                forfeitedContentBean
                            )
                        )
                        val totalBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_total_payable),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        // The total is taken as-is from the response rather than computed from the
                        // rows above it.
                        val totalContentBean = MenuItemConfig(
                            CommonUtils.formatCurrency(product.totalPayback, true),
                            12f
                        )
                        DensityUtil.dp2px(20f)
                        detailActivity.infoLayout.addView(
                            PlanInfoItem(
                                detailActivity,
                                totalBean,
                                totalContentBean
                            )
                        )
                        // The formula row is added only when interest is enabled, placed right
                        // under the total, and it has no label (null is passed for the label
                        // config).
                        if (product.interestSwitchStatus == 0) {
                            val principalStr = CommonUtils.formatAmount(product.principal)
                            val earningStr = CommonUtils.formatAmount(product.earning)
                            val lostInterestStr = CommonUtils.formatAmount(product.lostInterest)
                            // This uses formatAmount, not formatCurrency. For example, if
                            // formatAmount returns "1,000", "50" and "20", the row reads
                            // "(1,000+50-20)".
                            val totalCompute = "($principalStr+$earningStr-$lostInterestStr)"
                            val computeBean = MenuItemConfig(
                                totalCompute,
                                12f,
                                ColorRes2.ppColorTextAssist
                            )
                            DensityUtil.dp2px(16f)
                            detailActivity.infoLayout.addView(
                                PlanInfoItem(
                                    detailActivity,
                                    null,
                                    computeBean
                                )
                            )
                        }
                        val paidToBean = MenuItemConfig(
                            detailActivity.resources.getString(StringIds.mm_break_paid_to),
                            12f,
                            ColorRes2.ppColorTextNormal
                        )
                        val paidToContentBean = MenuItemConfig(
                            detailActivity.resources.getString(CoreResourceRefs.core_jalrevo_payment_cash_box),
                            12f
                        )
                        // The paid-to row goes into titleView rather than infoLayout, and
                        // titleView must be a LinearLayout for the cast to succeed. amountView is
                        // made visible only after all rows are in place.
                        DensityUtil.dp2px(36f)
                        (detailActivity.titleView as LinearLayout).addView(
                            PlanInfoItem(
                                detailActivity,
                                paidToBean,
                                paidToContentBean
                            )
                        )
                        (detailActivity.amountView as NestedScrollView).visibility = View.VISIBLE
                    }
                }
                is ErrorResult -> {
                    // Errors only close the dialog and toast the message, so no rows are added and
                    // the screen is left as it was.
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
            // Type 1 handles the cash box newcomer query that decides whether the withdrawal needs
            // the terms dialog first.
            1 -> when (state) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    // The payload is unwrapped twice: the outer cast to CommonBeanResult throws on
                    // another type, while the inner nullable cast lets a null inner value reach
                    // the else branch below.
                    val data = (state.data as CommonBeanResult<*>).data as GetCashBoxNewcomerResp?
                    if (data != null && data.cashBoxMemberStatus) {
                        // The dialog opens only for non-null data whose cashBoxMemberStatus is
                        // true; the withdrawal is not started from this branch in that case.
                        val fragment = CashBoxTermsConditionsWithEventDialogFragment.newInstance()
                        // The dialog's initCallback is a FragmentActionFunction built with
                        // detailActivity and 2, cast to a no-argument function.
                        fragment.initCallback = FragmentActionFunction(detailActivity, 2) as () -> Unit
                        fragment.show(detailActivity.supportFragmentManager, "showCashBoxTermsConditionsDialog")
                    } else {
                        // For null data or a false status, withdrawPlan runs at once with the
                        // intent's orderNo extra. If the intent, the extra or the view model is
                        // null, nothing happens, and a non-null view model of another type makes
                        // the cast throw.
                        detailActivity.intent?.getStringExtra("orderNo")?.let { orderNo ->
                            (detailActivity.viewModel as PlanDetailViewModel?)?.withdrawPlan(orderNo)
                        }
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
            else -> when (state) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    // Any other type handles the withdraw order creation result.
                    activity.showLoadingDialog(false, true)
                    val response = state.data as CreateWithdrawOrderResp
                    // A response flagged as not successful skips the launch and goes to the error
                    // dialog built from its code and message.
                    if (response.isSuccess) {
                        // A successful response with no data or no cashOrderId does nothing
                        // further, and the loading dialog has already been closed.
                        response.data?.cashOrderId?.let { cashOrderId ->
                            detailActivity.product?.orderId = cashOrderId
                            // The stored product's orderId is overwritten with the new cash order
                            // id and read back as the order number. If type 0 never stored a
                            // product, both the order number and the amount are null.
                            val builder: BaseIntentBuilder = PreviewIntentFactory(detailActivity, 5)
                            builder.orderNo = detailActivity.product?.orderId
                            builder.setOrderAmount(detailActivity.product?.totalPayback)
                            // The transaction type, sub-type and order type are fixed strings
                            // passed through unchanged to the intent builder.
                            builder.transType = "r2"
                            builder.subTransType = "r2_01"
                            builder.orderType = "71"
                            builder.launch()
                        }
                    } else {
                        // The final false argument and the response's code and message are handed
                        // straight to the shared error dialog helper.
                        AppCommonUtils.afterErrorDialog(response.respCode, detailActivity, false, response.respMsg)
                    }
                }
                is ErrorResult -> {
                    // Network or parsing errors arrive here instead of as a failed response, and
                    // only the error text is toasted.
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                }
            }
        }
    }
}
