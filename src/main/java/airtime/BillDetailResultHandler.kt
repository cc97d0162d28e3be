/*
 * Turns the loading, success and error states of airtime bill detail requests into screen updates.
 * The handler is passed as a `Function1` callback, and `type` picks which response shape `invoke`
 * expects: 0 for the detail load, 1 and any other value for two follow-up actions. In every
 * branch, `LoadingState` shows the loading dialog, and both `SuccessResult` and `ErrorResult` hide
 * it before doing anything else. The detail branch writes `activity.detailData` and may set
 * `activity.pointClaimItem`, then fills the header, the amount rows, the extended fields, the
 * reward entry and the refund entry through `activity.binding`. The action branches, on success,
 * hand `activity.orderNo` back with `RESULT_OK` and finish the screen.
 */
package airtime

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.bill.BillDetailHelper
import app.valrebex.ui.ActionClickListener
import app.orderresult.bookSuccessIcon
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import app.credit.item.ProductItemClickListener
import orderstatus.OrderStatusHelper
import app.pending.PendingQuestionClickListener
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.sendmoney.ui.ClickDispatcher
import app.text.UtilHelpers
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.Strings
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle2
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Holds two references to `AirtimeBillDetailActivity`: `view` is used only for the loading dialog,
 * and `activity` is used for everything else. `type` is fixed at construction, so one instance
 * always handles one kind of request. A value of 0 selects the detail response, 1 selects the
 * first action response, and any other number falls into the refund-style branch.
 */
class BillDetailResultHandler(
    val view: AirtimeBillDetailActivity,
    val activity: AirtimeBillDetailActivity,
    val type: Int
): Function1<Any?, Unit> {

    /**
     * `state` arrives untyped and is cast inside each branch. The cast checks only that it is a
     * `ResultState`. The generic payload type is unchecked, so a payload of the wrong shape fails
     * later, when its fields are read, not at the cast.
     */
    override fun invoke(state: Any?) {
        // Only 0 and 1 are matched explicitly; every other integer, including negatives, takes the
        // final branch.
        when(type){
            0 -> {
                // The detail request wraps a nullable `AirtimeDetailData` inside
                // `CommonBeanResult`, so both transport success and server success must be
                // checked.
                val response = state as ResultState<CommonBeanResult<AirtimeDetailData?>>
                when (response) {
                    is LoadingState -> {
                        // The loading dialog stays up until a `SuccessResult` or `ErrorResult`
                        // arrives and calls this with `false`.
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        // A `SuccessResult` only means the call completed; `isSuccess` on the
                        // wrapped result decides between rendering and showing the error dialog.
                        val commAirtimeResult = response.data
                        if (commAirtimeResult.isSuccess) {
                            // When the server reports success but `data` is null, nothing is
                            // rendered and no error is shown; the dialog has already been hidden.
                            commAirtimeResult.data?.let { data ->
                                activity.detailData = data
                                // `detailData` is stored before this liveness check, so the field
                                // is updated even when the screen is gone. The `return` leaves
                                // `invoke` entirely because `let` is inlined, so none of the view
                                // work below runs on a dead activity.
                                if (!AppCommonUtils.isActivityAlive(activity)) {
                                    return
                                }


                                // `"03".equals(null)` is false, so an order with no type still
                                // gets `detailLayout` shown. Only a type equal to "03", ignoring
                                // case, leaves it as it was.
                                activity.binding?.dueBillLayout?.visibility = View.GONE
                                if (!"03".equals(data.orderType,
                                        ignoreCase = true)
                                ) {
                                    activity.binding?.detailLayout?.visibility = View.VISIBLE
                                }

                                //Logo
                                if (TextUtils.isEmpty(data.icon)) {
                                    // Falls back to a bundled bill icon when `icon` is null or
                                    // empty; otherwise the remote URL is loaded.
                                    activity.binding?.orderResultHeader?.loadLogo(
                                        BillDetailHelper.getBillIconUri("04", null, 14)
                                    )

                                } else {
                                    activity.binding?.orderResultHeader?.loadLogoUrl(data.icon)
                                }
                                // Title and status text are passed through as received, including
                                // null.
                                activity.binding?.orderResultHeader?.setTitle(data.network)
                                activity.binding?.orderResultHeader?.setStatusText(data.orderStatusDesc)

                                // The header amount depends on order type. Example: orderType
                                // "03", amount 500, payAmount 450 shows 500; any other type shows
                                // 450. A null in the chosen field becomes 0 before formatting.
                                val amount =
                                    if (data.orderType == "03") {
                                        data.amount
                                    } else {
                                        data.payAmount
                                    }
                                activity.binding?.orderResultHeader?.setAmount(
                                    AmountFormatter.formatCurrency(
                                        amount ?: 0L,
                                        false
                                    )
                                )

                                // The first matching branch wins, so the order of the tests below
                                // decides which icon a status gets.
                                val status = data.orderStatus ?: 0
                                when {
                                    // Statuses 1 and 7 are tested before the OrderStatusHelper checks, so
                                    // they get the success icon even if those helpers would also
                                    // match them. A null status becomes 0 and goes down the same
                                    // chain.
                                    status == 1 || status == 7 -> {
                                        activity.binding?.orderResultHeader?.setStatusLogo(
                                            OrderResultHeaderModel.successIcon(activity)
                                        )
                                    }

                                    // Status 10 is forced into the failure icon, whatever the
                                    // helper methods return for it. The error tip is added only
                                    // when `errorMessage` is non-empty; otherwise the header's tip
                                    // text is left untouched.
                                    OrderStatusHelper.isFailStatus(status)
                                            || OrderStatusHelper.isAbnormalStatus(status)
                                            || status == 10 -> {
                                        activity.binding?.orderResultHeader?.setStatusLogo(
                                            OrderResultHeaderModel.failIcon(activity)
                                        )
                                        if (!TextUtils.isEmpty(data.errorMessage)) {
                                            activity.binding?.orderResultHeader?.setStatusTips(data.errorMessage)
                                        }
                                    }

                                    // 21 reaches this branch only if neither `OrderStatusHelper`
                                    // check matched it first.
                                    status == 21 -> {
                                        activity.binding?.orderResultHeader?.setStatusLogo(
                                            OrderResultHeaderModel.bookSuccessIcon(activity)
                                        )
                                    }

                                    else -> {
                                        // Every remaining status, including 0 from a null status
                                        // when the helpers do not match 0, shows the processing
                                        // icon.
                                        activity.binding?.orderResultHeader?.setStatusLogo(
                                            OrderResultHeaderModel.processingIcon(activity)
                                        )
                                    }
                                }

                                // True only when `orderStatusInfo` and `fullTips` are both
                                // non-null and `fullTips` is non-empty. A null at either level
                                // gives false, which hides the arrow.
                                val hasFullTips = data.orderStatusInfo?.fullTips?.isNotEmpty() ?: false
                                if (!hasFullTips) {
                                    activity.binding?.orderResultHeader?.orderStatusArrow?.visibility = View.GONE
                                } else {
                                    activity.binding?.orderResultHeader?.orderStatusArrow?.visibility = View.VISIBLE
                                }
                                // The click listener is attached whatever `hasFullTips` is. The
                                // flag is passed in so the listener can react to taps on a header
                                // with no tips.
                                activity.binding?.orderResultHeader?.orderStatusLayout?.setOnClickListener(
                                    ProductItemClickListener(
                                        activity,
                                        5,
                                        data,
                                        hasFullTips,
                                    )
                                )

                                // There is no else branch: when the remark is empty, this code
                                // neither hides nor resets the pending layout.
                                if (!TextUtils.isEmpty(data.pendingCouponRemark)) {
                                    activity.binding?.orderResultHeader?.showPendingLayout()
                                    // `toString()` turns the result of `buildColoredSpan` into
                                    // plain text before it reaches `setPendingQuestion`.
                                    activity.binding?.orderResultHeader?.setPendingQuestion(
                                        AmountFormatter.buildColoredSpan(data.pendingCouponRemark).toString()
                                    )
                                    activity.binding?.orderResultHeader?.setQuestionClickListener(
                                        PendingQuestionClickListener(29)
                                    )
                                }


                                // Same defaulting as `status` above: a null status becomes 0, so
                                // it can never match 21.
                                val status2 = data.orderStatus ?: 0
                                // A type "03" order with status 21 gets one explanatory text
                                // instead of the amount breakdown. Every other combination,
                                // including type "03" with another status, builds the full list of
                                // rows below.
                                if ("03".equals(
                                        data.orderType,
                                        ignoreCase = true
                                    ) && status2 == 21
                                ) {
                                    // The view is built in code and styled with `txt_mi_lg`
                                    // through `TextViewCompat`, so the text appearance applies on
                                    // every API level that `TextViewCompat` supports.
                                    val detailTips = TextView(activity)
                                    TextViewCompat.setTextAppearance(
                                        detailTips,
                                        Style.txt_mi_lg
                                    )
                                    detailTips.text = activity.getString(
                                        StringResources.qt_airtime_down_time_detail_success_tips
                                    )

                                    // 12dp converted to pixels is used for the left, right and
                                    // bottom padding; the top padding is 0 so the text sits
                                    // directly under the header. A 1.2 line-spacing multiplier is
                                    // applied with no extra spacing.
                                    val padding = ScreenUtils.dip2px(12f)
                                    detailTips.setPadding(padding, 0, padding, padding)
                                    detailTips.setLineSpacing(
                                        0f,
                                        1.2f
                                    )
                                    // Added at full width and content height, so it wraps across
                                    // the whole container.
                                    activity.binding?.amountContainer?.addView(
                                        detailTips,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )

                                } else {
                                    //AMOUNT
                                    activity.binding?.amountContainer?.addView(
                                        OrderResultAmountStyle1(
                                            activity,
                                            Strings.cv_order_amount,
                                            AmountFormatter.formatCurrency(
                                                data.amount ?: 0L,
                                                false
                                            )
                                        )
                                    )
                                    //PayFee
                                    val payFee = (data.payFee ?: 0L) + (data.taxFee ?: 0L)
                                    // The fee row combines the service fee and tax. Example:
                                    // payFee 100 and taxFee 50 give a row of 150; when both are
                                    // null the sum is 0 and no row is added. The rows appear in
                                    // this order: order amount, fee, points used, discount, flexi
                                    // discount, coupon, payment amount, commission, points earned,
                                    // data bonus.
                                    if (payFee > 0) {
                                        val payFeeV =
                                            AmountFormatter.formatCurrency(payFee, false)
                                        val amountStyle1 = OrderResultAmountStyle1(
                                            activity,
                                            Strings.cv_fee,
                                            payFeeV
                                        )
                                        // Only this row is clickable; taps go to
                                        // AirtimeBillDetailClickListener (fee details) with the detail.
                                        amountStyle1.setOnClickListener(
                                            AirtimeBillDetailClickListener(
                                                data,
                                                activity
                                            )
                                        )
                                        // The fee row is added only after its click listener is
                                        // attached, so the listener is already in place when the
                                        // row appears.
                                        activity.binding?.amountContainer?.addView(amountStyle1)
                                    }
                                    //Point deduction
                                    data.loyaltyPoint?.toLong()?.let {
                                        // Only a positive point count adds a row, prefixed with "-
                                        // ". Points go through `formatYuanAmount` rather than
                                        // `formatCurrency`. Zero, negative and null values add
                                        // nothing.
                                        if (it > 0) {
                                            val pointV = UtilHelpers.concatTwoStrings(
                                                "- ",
                                                AmountFormatter.formatYuanAmount(it)
                                            )
                                            activity.binding?.amountContainer?.addView(
                                                OrderResultAmountStyle1(
                                                    activity,
                                                    Strings.cv_palm_points_used,
                                                    pointV
                                                )
                                            )
                                        }
                                    }

                                    //SAVING
                                    data.discountAmount?.toLong()?.let {
                                        // Discount, flexi discount and coupon rows pass `true` as
                                        // the second argument to `formatCurrency`, while the other
                                        // amount rows pass `false`.
                                        if (it > 0) {
                                            val saveV = UtilHelpers.concatTwoStrings(
                                                "- ",
                                                AmountFormatter.formatCurrency(it, true)
                                            )
                                            activity.binding?.amountContainer?.addView(
                                                OrderResultAmountStyle1(
                                                    activity,
                                                    Strings.cv_discount,
                                                    saveV
                                                )
                                            )
                                        }
                                    }

                                    //flexi disc
                                    data.flexiDiscount?.toLong()?.let {
                                        // Same rule as the discount row: a row appears only for a
                                        // positive value, and this one takes its label from
                                        // `ResourceIds` instead of `Strings`.
                                        if (it > 0) {
                                            val saveV = UtilHelpers.concatTwoStrings(
                                                "- ",
                                                AmountFormatter.formatCurrency(it, true)
                                            )
                                            activity.binding?.amountContainer?.addView(
                                                OrderResultAmountStyle1(
                                                    activity,
                                                    ResourceIds.core_flexi_discount,
                                                    saveV
                                                )
                                            )
                                        }
                                    }


                                    //COUPON
                                    data.couponAmount?.toLong()?.let {
                                        // A coupon row appears only when `couponAmount` is present
                                        // and above zero, shown as a "- " deduction.
                                        if (it > 0) {
                                            val couponV = UtilHelpers.concatTwoStrings(
                                                "- ",
                                                AmountFormatter.formatCurrency(it, true)
                                            )
                                            activity.binding?.amountContainer?.addView(
                                                OrderResultAmountStyle1(
                                                    activity,
                                                    Strings.cv_coupon,
                                                    couponV
                                                )
                                            )
                                        }
                                    }
                                    //PAYMENT AMOUNT
                                    activity.binding?.amountContainer?.addView(
                                        OrderResultAmountStyle2(
                                            activity,
                                            Strings.cv_payment_amount,
                                            AmountFormatter.formatCurrency(data.payAmount ?: 0L, false)
                                        )
                                    )
                                    // The commission row appears only for agent orders and shows 0
                                    // when `commissionAmount` is null.
                                    if (data.isAgent()) {
                                        activity.binding?.amountContainer?.addView(
                                            OrderResultAmountStyle2(
                                                activity,
                                                ResourceIds.core_commission_earned,
                                                AmountFormatter.formatCurrency(data.commissionAmount ?: 0L, false)
                                            )
                                        )
                                    }

                                    // Earned points use a "+ " prefix, marking them as a gain,
                                    // unlike the "- " prefix on deductions above.
                                    data.returnPoint?.toLong()?.let {
                                        if (it > 0) {
                                            val pointV = UtilHelpers.concatTwoStrings(
                                                "+ ",
                                                AmountFormatter.formatYuanAmount(it)
                                            )
                                            activity.binding?.amountContainer?.addView(
                                                OrderResultAmountStyle2(
                                                    activity,
                                                    Strings.cv_all_point_earned,
                                                    pointV
                                                )
                                            )
                                        }
                                    }

                                    // `returnBonus` is formatted as a data size, not as money, and
                                    // only positive values produce a row.
                                    data.returnBonus?.toLong()?.let {
                                        if (it > 0) {
                                            val dataV = AppCommonUtils.formatDataSize(it)
                                            activity.binding?.amountContainer?.addView(
                                                OrderResultAmountStyle2(
                                                    activity,
                                                    Strings.cv_all_data_bonus_earned,
                                                    dataV
                                                )
                                            )
                                        }
                                    }
                                }



                                // Extended fields render only when the list is non-null. Tapping
                                // an item calls `goOrderExplicitUrl` on the activity with that
                                // item.
                                data.extendFields?.let {
                                    activity.binding?.extendFieldsView?.setExtendFields(it) { item ->
                                        activity.goOrderExplicitUrl(item)
                                    }
                                }

                                // The reward entry follows separate rules for type "03" orders and
                                // for all other orders.
                                if ("03".equals(
                                        data.orderType,
                                        ignoreCase = true
                                    )
                                ) {
                                    //reward
                                    if (data.orderStatus != 21) {
                                        // A null `orderStatus` is not equal to 21, so it hides the
                                        // reward view here.
                                        activity.binding?.rewardActionView?.visibility = View.GONE
                                    } else {
                                        // `reset()` runs before the view is shown, so the entry is
                                        // reset each time a status-21 detail arrives. The listener
                                        // here uses a different `AirtimeBillDetailClickListener`
                                        // constructor, (activity, data, 0), from the fee row's
                                        // (data, activity).
                                        activity.binding?.rewardActionView?.reset()
                                        activity.binding?.rewardActionView?.visibility = View.VISIBLE
                                        activity.binding?.rewardActionView?.setOnClickListener(
                                            AirtimeBillDetailClickListener(
                                                activity,
                                                data,
                                                0
                                            )
                                        )
                                    }

                                } else {

                                    //reward
                                    val status = data.orderStatus ?: 0
                                    // Outside type "03", only statuses 1 and 7 show the reward
                                    // entry; a null status becomes 0 and hides it.
                                    if (status == 1
                                        || status == 7
                                    ) {

                                        activity.binding?.rewardActionView?.visibility = View.VISIBLE
                                        // `ClickDispatcher` receives the detail and mode 2; the
                                        // refund entry below uses a different constructor, with
                                        // mode 3.
                                        activity.binding?.rewardActionView?.setOnClickListener(
                                            ClickDispatcher(
                                                data,
                                                2
                                            )
                                        )

                                        try {
                                            // The claim item is inflated at most once. Android
                                            // removes a `ViewStub` from its parent when it is
                                            // inflated, so a non-null parent means inflation has
                                            // not happened yet. `layoutResource` must be set
                                            // before `inflate()` for that layout to be used.
                                            if (activity.pointClaimItem == null) {
                                                if (activity.binding?.rewardStub?.parent != null) {
                                                    activity.binding?.rewardStub?.layoutResource =
                                                        LayoutRes.qt_stub_order_detail_reward
                                                    val rewardView: View? =
                                                        activity.binding?.rewardStub?.inflate()
                                                    activity.binding?.rewardStub?.let {
                                                        setVisibleOrGone(it, true)
                                                    }

                                                    // If the inflated layout has no view with
                                                    // `modelPointClaimItem`, this stays null, and a
                                                    // later detail with parent already gone never
                                                    // retries.
                                                    activity.pointClaimItem =
                                                        rewardView?.findViewById(ViewIds.modelPointClaimItem)
                                                }
                                            }
                                            // Reads from `activity.detailData`, which was set to
                                            // this same `data` earlier in this branch. A null
                                            // unclaimed amount is shown as 0, and the claim flag
                                            // is true only when `needClaimPoint` is exactly true.
                                            activity.pointClaimItem?.updateCashback(
                                                activity.detailData?.unclaimedReturnPoint
                                                    ?: 0L,
                                                activity.detailData?.needClaimPoint == true
                                            )
                                        } catch (e: Exception) {
                                            // failures while showing the reward view are ignored
                                        }

                                    } else {
                                        // Any other status hides the reward entry, but an already
                                        // inflated claim item is not hidden here.
                                        activity.binding?.rewardActionView?.visibility = View.GONE
                                    }
                                }

                                //refund
                                val showRefund = data.showRefund ?: false
                                // A null `showRefund` counts as false and hides the refund entry.
                                if (showRefund) {
                                    activity.binding?.refundView?.let { visible(it) }
                                    // The refund tap goes through `ClickDispatcher` with the
                                    // activity and mode 3.
                                    activity.binding?.refundView?.setOnClickListener(
                                        ClickDispatcher(
                                            activity,
                                            3
                                        )
                                    )
                                } else {
                                    activity.binding?.refundView?.let { gone(it) }
                                }
                            }


                        } else {
                            // Server-side failure: the loading dialog is already hidden, and only
                            // `respMsg` is shown in a dialog; nothing on screen is cleared.
                            activity.showErrorMessageDialog(commAirtimeResult.respMsg)
                        }

                    }
                    is ErrorResult -> {
                        // Transport failure is reported with a short toast; no dialog is shown and
                        // the screen stays open.
                        view.showLoadingDialog(false, true)
                        ToastUtils.showShort(response.error)
                    }
                }
            }

            // This action returns a plain `CommonResult` with no payload, so only its success flag
            // and message are used.
            1 -> {
                val response = state as ResultState<CommonResult>
                when (response) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        response.data.let {
                            if (it.isSuccess) {
                                // On success, a toast is shown and the screen closes, handing back
                                // `orderNo` with `RESULT_OK`.
                                ToastUtils.showLong(ResourceIds.core_success)
                                val intent = Intent()
                                intent.putExtra("orderNo", activity.orderNo)
                                // `setResult` must run before `finish()` so the caller's result
                                // callback receives `RESULT_OK` and the order number.
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()

                            } else {
                                // When the server rejects the request, `respMsg` is shown as a
                                // long toast and the screen stays open.
                                ToastUtils.showLong(it.respMsg)
                            }
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        // Unlike the detail branch, transport errors here use a long toast.
                        ToastUtils.showLong(response.error)
                    }

                }
            }

            else -> {
                // Reached for every `type` other than 0 and 1, with the same `CommonResult` shape
                // as type 1.
                val response = state as ResultState<CommonResult>
                when(response) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        response.data.let {
                            if (it.isSuccess) {
                                // The success text is a literal string, not a string resource,
                                // unlike the type 1 branch.
                                ToastUtils.showLong("Refunded successfully")
                                val intent = Intent()
                                intent.putExtra("orderNo", activity.orderNo)
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()

                            } else {
                                // These two response codes get a confirmation dialog titled with
                                // the refund string. The dialog's confirm action goes to
                                // `ActionClickListener` with the result, mode 17, the activity and
                                // `false`. The code itself is passed as the dialog's message.
                                if (it.respMsg == "A000007"
                                    || it.respMsg == "A000008"
                                ) {
                                    activity.showErrorMessageDialog(
                                        activity.getString(StringResources.qt_apply_refund),
                                        it.respMsg,
                                        activity.getString(ResourceIds.core_confirm),
                                        ActionClickListener(
                                            it,
                                            17,
                                            activity,
                                            false,
                                        )
                                    )

                                } else {
                                    // Any other failure code is shown directly as a long toast.
                                    ToastUtils.showLong(it.respMsg)
                                }
                            }
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        // Transport errors keep the screen open and only show the error text.
                        ToastUtils.showLong(response.error)
                    }

                }
            }
        }
    }

}
