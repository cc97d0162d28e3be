/*
 * Turns the state updates of several betting-withdraw requests into screen reactions, with the
 * branch fixed by caseIndex when the handler is built. Every branch shows the loading dialog on
 * LoadingState and hides it on SuccessResult and ErrorResult. On success, the branch reads the
 * payload and does one of four things: updates the home fragment, flags an input field, starts a
 * follow-up request through the view model, or navigates with ARouter to the confirm-payment
 * route. The branches share state on homeFragment: paymentItem, customerInput, selectedBiller and
 * transType. The validation branch stores customerInput before it starts the quota check, and the
 * final branch reads that value as the order's fullName.
 */
package betting.withdraw

import android.text.TextUtils
import app.betting.requests.QuickTellerOrderAdd
import app.betting.requests.QuickTellerQuotaCheck
import app.betting.requests.RedeemCodeCheck
import app.core.R as CoreR
import app.sorting.TypeTransformLookup
import app.teller.R
import app.util.AppCommonUtils
import app.view.setVisibleOrGone
import app.view.showFragmentToast
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.TipsDialog2
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemCodeReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.QtQuotaCheckReq
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRedeemCodeData
import com.galviza.jalrevo.teller.bean.resp.CheckBettingValidationResp
import com.galviza.jalrevo.teller.bean.resp.CreateBettingOrderData
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillData
import com.galviza.jalrevo.util.ScrollViewUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Implements the function type (ResultState<*>) -> Unit, so an instance can be passed wherever
 * such a callback is expected. In this class, fragment is used only to toggle the loading dialog,
 * and every other read or write goes through homeFragment.
 */
class BettingWithdrawResultHandler(
    val fragment: BettingWithdrawHomeFragment,
    val homeFragment: BettingWithdrawHomeFragment,
    val caseIndex: Int
) : (ResultState<*>) -> Unit {
    override fun invoke(result: ResultState<*>) {
        // Only 0 to 3 are matched explicitly, so any other caseIndex, including a negative one,
        // runs the else branch.
        when (caseIndex) {
            // last bill query
            0 -> when (result) {
                is LoadingState -> {
                    // Each show here is paired with a hide in both the success and the error
                    // branch, so the dialog does not stay up whichever way the request ends.
                    fragment.showLoadingDialog(true, true)
                }
                is SuccessResult -> {
                    fragment.showLoadingDialog(false, true)
                    // These are unchecked casts. A payload of another type throws
                    // ClassCastException, while the nullable target type lets a null data value
                    // through.
                    val commonBeanResult = result.data as CommonBeanResult<*>
                    val queryLastBillData =
                        commonBeanResult.data as QueryLastBillData?
                    if (queryLastBillData != null) {
                        // Loads the last bill's biller only when no channel biller is preset or
                        // the preset one matches. For example, a channel billerId of "A" and a
                        // last bill with "B" loads nothing. TextUtils.isEmpty counts both null and
                        // "" as empty.
                        if (TextUtils.isEmpty(homeFragment.channelData?.billerId)
                            || homeFragment.channelData?.billerId.equals(
                                queryLastBillData.billerId
                            )
                        ) {
                            homeFragment.loadBiller(
                                queryLastBillData.billerId,
                                queryLastBillData.customerId,
                                true
                            )
                        }
                    } else {
                        // With no last bill, falls back to the first biller, but only when the
                        // channel has not already chosen one.
                        if (TextUtils.isEmpty(homeFragment.channelData?.billerId)) {
                            homeFragment.loadFirstBiller()
                        }
                    }
                }
                is ErrorResult -> {
                    // A failed request only hides the dialog here, with no message shown.
                    fragment.showLoadingDialog(false, true)
                }
            }

            // betting order creation
            1 -> when (result) {
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }
                is SuccessResult -> {
                    fragment.showLoadingDialog(false, true)
                    val commonBeanResult = result.data as CommonBeanResult<*>
                    // When isSuccess is false, the server's respMsg is shown as a long toast and
                    // no navigation happens.
                    if (commonBeanResult.isSuccess) {
                        val response =
                            commonBeanResult.data as CreateBettingOrderData?
                        val validateCustomerResp = response?.validateCustomerResp
                        // Only an explicit exists = false stops the flow. A missing
                        // validateCustomerResp goes on to navigation.
                        if (validateCustomerResp != null && !validateCustomerResp.exists) {
                            homeFragment.binding?.secondaryInputLayout?.setErrorMessage(
                                homeFragment.getString(
                                    R.string.qt_user_id_is_invalid
                                )
                            )
                        } else {
                            // The item is created on demand so the apply block below always has a
                            // target on this path.
                            if (homeFragment.paymentItem == null) {
                                homeFragment.paymentItem = PaymentItemBean()
                            }
                            // The item id, logo and name are reset to empty strings. The final
                            // branch later fills institutionLogo only when it is empty, so this
                            // reset lets that fill take place.
                            homeFragment.paymentItem?.apply {
                                this.categoryId = homeFragment.transType
                                this.billerName = homeFragment.selectedBiller?.billerName
                                this.billerId = homeFragment.selectedBiller?.billerId
                                this.paymentItemId = ""
                                this.institutionLogo = ""
                                this.paymentItemName = ""
                            }
                            // Passes the item, the customer number, the validated name (or "") and
                            // the amount (0 when the binding or the field is missing) to the
                            // confirm-payment route.
                            ARouter.getInstance()
                                .build("/quick_teller/betting_withdraw_confirm_payment_order")
                                .withSerializable("payment_item", homeFragment.paymentItem)
                                .withString(
                                    "customerId",
                                    homeFragment.getNumber()
                                )
                                .withString("fullName", response?.validateCustomerResp?.name
                                    ?: "")
                                .withLong(
                                    "amount",
                                    homeFragment.binding?.amountEditText?.longAmount ?: 0
                                )
                                .withString("orderNo", response?.orderNo)
                                .navigation()
                        }
                    } else {
                        ToastUtils.showLong(commonBeanResult.respMsg)
                    }
                }
                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                }
            }

            // betting account validation
            2 -> when (result) {
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }
                is SuccessResult -> {
                    fragment.showLoadingDialog(false, true)
                    // The validation payload is read as a nullable CheckBettingValidationResp.
                    // When it is null, the success only hides the dialog and nothing else follows.
                    val commonBeanResult = result.data as CommonBeanResult<*>
                    val queryLastBillData =
                        commonBeanResult.data as CheckBettingValidationResp?
                    if (queryLastBillData != null) {
                        // The comparison with true sends both null and false to the error branch
                        // below.
                        if (queryLastBillData.exists == true) {
                            // Chooses between the redeem-code path and the quota-check path. Only
                            // one follow-up request starts per successful validation.
                            if (homeFragment.isConfirmCodeRequired) {
                                homeFragment.viewModel?.apply {
                                    // The request carries the primary input number, the biller
                                    // fields, transType, the secondary input number, the biller
                                    // icon and a fixed "24". Its result is delivered to
                                    // orderStatusLiveData.
                                    AppToolkit.runRequest(
                                        this,
                                        RedeemCodeCheck(
                                            BettingWithdrawRedeemCodeReq(
                                                homeFragment.binding?.primaryInputLayout?.number,
                                                homeFragment.selectedBiller?.billerId,
                                                homeFragment.selectedBiller?.billerName,
                                                homeFragment.transType,
                                                homeFragment.binding?.secondaryInputLayout?.number,
                                                homeFragment.selectedBiller?.billerIcon,
                                                "24"
                                            ), null
                                        ), orderStatusLiveData)
                                }
                            } else {
                                // Stored here because the final branch uses customerInput as
                                // fullName when it builds the order. A missing name becomes "".
                                homeFragment.customerInput = queryLastBillData.name ?: ""
                                homeFragment.viewModel?.apply {
                                    val amount =
                                        homeFragment.binding?.amountEditText?.longAmount
                                            ?: 0
                                    val account = homeFragment.getNumber()
                                    // When no user is logged in, no quota request is sent and the
                                    // flow stops after the dialog is hidden.
                                    if (BaseApplication.hasLogin()) {
                                        val req = QtQuotaCheckReq()
                                        req.businessAmount = amount
                                        req.customerId = account
                                        // The quota request always uses the literal "p2" as its
                                        // trans type, not homeFragment.transType.
                                        req.transType = "p2"
                                        AppToolkit.runRequest(
                                            this,
                                            QuickTellerQuotaCheck(req, null),
                                            withdrawAmountLiveData
                                        )
                                    }
                                }
                            }
                        } else {
                            // Scrolls first so that the field given the error message is on
                            // screen.
                            ScrollViewUtils.scrollToView(
                                homeFragment.binding?.scrollView,
                                homeFragment.binding?.secondaryInputLayout
                            )
                            homeFragment.binding?.secondaryInputLayout?.setErrorMessage(
                                homeFragment.getString(
                                    R.string.qt_user_id_is_invalid
                                )
                            )
                        }
                    }
                }
                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                }
            }

            // redeem code check
            3 -> when (result) {
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }
                is SuccessResult -> {
                    fragment.showLoadingDialog(false, true)
                    val commonBeanResult = result.data as CommonBeanResult<*>
                    // Hidden on every success and shown again only for status 3, so a title left
                    // over from an earlier check does not remain.
                    homeFragment.binding?.titleText?.setVisibleOrGone(false)
                    val bettingRedeemCodeData =
                        commonBeanResult.data as BettingWithdrawRedeemCodeData?
                    when (bettingRedeemCodeData?.status) {
                        1 -> {
                            // Same on-demand creation and reset of the payment item as in the
                            // order creation branch.
                            if (homeFragment.paymentItem == null) {
                                homeFragment.paymentItem = PaymentItemBean()
                            }
                            homeFragment.paymentItem?.apply {
                                this.categoryId = homeFragment.transType
                                this.billerName = homeFragment.selectedBiller?.billerName
                                this.billerId = homeFragment.selectedBiller?.billerId
                                this.paymentItemId = ""
                                this.institutionLogo = ""
                                this.paymentItemName = ""
                            }
                            // This block runs only after status 1 has matched, so the data is
                            // non-null here. A null businessAmount is sent as 0. orderNo goes out
                            // both as orderNo and as security_code_order_no, and is_security_code
                            // = true marks this path apart from the order creation branch.
                            bettingRedeemCodeData?.apply {
                                ARouter.getInstance()
                                    .build("/quick_teller/betting_withdraw_confirm_payment_order")
                                    .withSerializable("payment_item", homeFragment.paymentItem)
                                    .withString(
                                        "customerId",
                                        homeFragment.getNumber()
                                    )
                                    .withString("fullName", accountName)
                                    .withLong(
                                        "amount",
                                        bettingRedeemCodeData.businessAmount ?: 0
                                    )
                                    .withString("orderNo", orderNo)
                                    .withBoolean("is_security_code", true)
                                    .withString("security_code_order_no", orderNo)
                                    .navigation()
                            }
                        }
                        2 -> {
                            // Status 2 marks the confirmation code field (the primary input) as
                            // invalid and does not navigate.
                            homeFragment.binding?.primaryInputLayout?.setErrorMessage(
                                homeFragment.getString(
                                    R.string.qt_confirmation_code_is_invalid
                                )
                            )
                        }
                        3 -> {
                            homeFragment.binding?.titleText?.setVisibleOrGone(true)
                        }
                        // The confirm button is labelled upgrade and handled by
                        // LevelTipsCallback (the account level page), while the oppose button carries the
                        // confirm label.
                        4 -> {
                            // user must upgrade before redeeming
                            val context = homeFragment.requireContext()
                            // The dialog texts are built before the dialog, and only a confirm
                            // listener is attached here.
                            val title = context.getString(CoreR.string.core_tips)
                            val message = homeFragment.getString(R.string.qt_betting_user_update_t2)
                            val confirmText = homeFragment.getString(CoreR.string.core_upgrade)
                            val opposeText = homeFragment.getString(CoreR.string.core_confirm)
                            val confirmListener = LevelTipsCallback()
                            // TipsDialog2 is built with the cv_tips_dialog2 style and is shown
                            // immediately after it is configured.
                            val dialog = TipsDialog2(context, CustomViewR.style.cv_tips_dialog2)
                            dialog.setMessage(message)
                            dialog.setTitleText(title)
                            dialog.setConfirmBtnText(confirmText)
                            dialog.setOpposeBtnText(opposeText)
                            dialog.setOnConfirmListener(confirmListener)
                            dialog.show()
                        }
                    }
                }
                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                }
            }

            // quota check, then teller order creation
            else -> when (result) {
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }
                is SuccessResult -> {
                    fragment.showLoadingDialog(false, true)
                    // This branch casts to CommonResult rather than CommonBeanResult, so a payload
                    // of any other type throws ClassCastException.
                    val commonResult = result.data as CommonResult
                    if (commonResult.isSuccess) {
                        // The amount stays nullable here. Each order amount falls back to 0 on its
                        // own, so a longAmount of 5000 sets businessAmount, payAmount, payeeAmount
                        // and totalAmount all to 5000.
                        val amount =  homeFragment.binding?.amountEditText?.longAmount
                        // Fills only the empty fields, so values already set on the item are kept.
                        // When paymentItem is null, the whole block is skipped.
                        homeFragment.paymentItem?.apply {
                            if (TextUtils.isEmpty(this.billerId)) {
                                this.billerId = homeFragment.selectedBiller?.billerId
                            }
                            if (TextUtils.isEmpty(this.billerName)) {
                                this.billerName = homeFragment.selectedBiller?.billerName
                            }
                            if (TextUtils.isEmpty(this.institutionLogo)) {
                                this.institutionLogo = homeFragment.selectedBiller?.billerIcon
                            }
                            if (TextUtils.isEmpty(this.customerField1)) {
                                this.customerField1 = homeFragment.selectedBiller?.customerField1
                            }
                        }
                        // The order takes the customer number from the input and fullName from the
                        // customerInput stored during validation.
                        val createOrder = CreateTellerOrderReq()
                        createOrder.businessAmount = amount ?: 0
                        createOrder.payAmount = amount ?: 0
                        createOrder.payeeAmount = amount ?: 0
                        createOrder.totalAmount = amount ?: 0
                        createOrder.customerId = homeFragment.getNumber()
                        createOrder.fullName = homeFragment.customerInput
                        // businessType is derived from transType through TypeTransformLookup.
                        createOrder.businessType = TypeTransformLookup.businessTypeOfCategory(homeFragment.transType)
                        // An order is created only when a biller id is selected. Otherwise a toast
                        // asks the user to pick a biller and no request is sent.
                        if (!TextUtils.isEmpty(homeFragment.selectedBiller?.billerId)) {
                            createOrder.billerId = homeFragment.selectedBiller?.billerId
                            createOrder.billerName = homeFragment.selectedBiller?.billerName
                            createOrder.categoryId = homeFragment.transType
                            createOrder.icon = homeFragment.selectedBiller?.billerIcon
                            createOrder.paymentItemId = homeFragment.paymentItem?.paymentItemId
                            createOrder.paymentItemName = homeFragment.paymentItem?.paymentItemName
                            homeFragment.viewModel?.apply {
                                // pendingValue is set to the request object before the LiveData is
                                // handed to runLoadingRequest, so the order travels with the call.
                                AppToolkit.runLoadingRequest(
                                    this,
                                    QuickTellerOrderAdd(createOrder, null),
                                    accountLiveData.apply { pendingValue = createOrder },
                                    0L
                                )
                            }
                        } else {
                            homeFragment.showFragmentToast(homeFragment.getString(R.string.qt_select_biller_to_pay))
                        }
                    } else {
                        // A failed quota check opens the common error dialog with the server's
                        // respCode and respMsg, and no order is built.
                        AppCommonUtils.afterErrorDialog(
                            commonResult.respCode,
                            homeFragment.requireContext(),
                            false,
                            commonResult.respMsg
                        )
                    }
                }
                is ErrorResult -> {
                    // As in the other branches, an error only hides the loading dialog.
                    fragment.showLoadingDialog(false, true)
                }
            }
        }
    }
}
