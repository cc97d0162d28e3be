/*
 * Routes asynchronous results and back-press events to the screen they belong to. Each instance
 * holds a target object and an integer kind, and invoke switches on kind to cast the target to a
 * specific activity, fragment, dialog or button and apply the result to it. For most kinds the
 * argument is a ResultState: LoadingState is ignored, SuccessResult carries a response bean, and
 * ErrorResult carries a message that is usually toasted. Kinds 17 and 19 receive an
 * OnBackPressedCallback instead, kinds 21 to 28 are delegated to private helpers, and any other
 * kind falls through to PIN-check handling for AuthPswFragment. Every path that completes returns
 * Unit.
 */
package app.callback

import account.callbacks.VerifyAccountDismissListener
import account.callbacks.VerifyAccountRetryDismissListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.common.prefs.AppUtils2
import app.resources9.ResourceIds as CoreStringIds
import mainres.MainStringIds
import app.valrebex.dialog.AgreementClickableSpan
import app.valrebex.dialog.CouponFailDismissListener
import app.valrebex.dialog.CouponSuccessDismissListener
import app.valrebex.ui.ActionClickListener
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.StringIds as MoneyStringIds
import router.RouterUtils as PageRouter
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.ListStore
import app.util.TextHighlightUtils
import app.view.replaceFragment
import app.view.setVisibleOrGone
import app.view.showContextToast
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.CheckPasswordRsp
import com.galviza.jalrevo.account.bean.rsp.CheckSecurityVerifyMethodRsp
import com.galviza.jalrevo.account.bean.rsp.QueryGuardianInfoRsp
import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity
import com.galviza.jalrevo.account.ui.activity.GuardianApproveActivity
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity
import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaManageActivity
import com.galviza.jalrevo.account.ui.dialog.SignUpRewardOnBackDialog
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPswFragment
import com.galviza.jalrevo.account.ui.fragment.auth.AuthTouchIdV2Fragment
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaAgreementFragment
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaManageFragment
import com.galviza.jalrevo.betting.ui.activity.BettingQuickBetWebActivity
import com.galviza.jalrevo.cash_in.bean.response.GetFundConfigResp
import com.galviza.jalrevo.cash_in.bean.response.WithdrawHomeEntranceBean
import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawHomeActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawHomeViewModel
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity
import com.galviza.jalrevo.contacts.ui.activity.JalreVoLinkFavesFriendsActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberAddressBean
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.bean.cashier.FlexiOneClickOpenRsp
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.core.bean.rsp.GetMoneyConfigResp
import com.galviza.jalrevo.core.bean.rsp.InvitationCodeResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.core.ui.activity.FlexiPayOneClickOpenActivity
import com.galviza.jalrevo.credit.bean.resp.CLQueryBorrowLoanProductResp
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuResp
import com.galviza.jalrevo.credit.bean.rsp.FinanceStatusResp
import com.galviza.jalrevo.credit.bean.rsp.QueryDataInfoResp
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.credit.ui.fragment.DoubleOpenBanFragment
import com.galviza.jalrevo.credit.ui.fragment.OcHomeLoanTabFragment
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.valrebex.bean.resp.CashCouponWriteOffResp
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetPayoutOptionsResp
import com.galviza.jalrevo.valrebex.bean.resp.GetSavingHomeResp
import com.galviza.jalrevo.valrebex.ui.activity.CreatePlanActivity
import com.galviza.jalrevo.valrebex.ui.activity.PlanDurationClickListener
import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoActivity
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserOpenDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashCouponFailDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashCouponSuccessDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CongratulationsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxAutoSaveFragment
import com.galviza.jalrevo.valrebex.ui.fragment.CongratulationsLeftClick
import com.galviza.jalrevo.valrebex.ui.fragment.OldUserWelvaRoFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderDetailFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.teller.databinding.QtActivityBettingQuickBetWebBinding
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadActivity
import com.galviza.jalrevo.ui.activity.TransactionHistoryDownloadFilterActivity
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * Shared result handler; [kind] selects which screen [target] is and how the result is applied to it.
 */
class ResultCallback2(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Secondary constructor for activity owners. The callback's target becomes owner, and kind is
     * passed through unchanged, so invoke casts owner in the branch chosen by kind.
     */
    constructor(activity: BaseMvvmActivity<*>, owner: BaseMvvmActivity<*>, kind: Int) : this(owner, kind)

    /**
     * Dispatches on kind, which is fixed at construction, so one instance handles one kind of
     * result for its screen. A callback built with a target of the wrong type for its kind throws
     * ClassCastException at the cast in its branch. For the ResultState kinds this happens once a
     * success or error arrives.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 0: the finance menu result refills the menu adapter of
                        // CLMainFragment.
                        val fragment = target as CLMainFragment
                        val data = (state.data as OcFinanceMenuResp).data
                        // A null list leaves the previous items in place; only a non-null list
                        // replaces them.
                        // The menu items are the list of the fragment's menu adapter.
                        val menuAdapter = fragment.menuAdapter
                        // Clearing before adding keeps a repeated fetch from appending duplicates.
                        // notifyDataSetChanged redraws the whole list because no individual
                        // insertions or removals are reported.
                        if (data != null && menuAdapter != null) {
                            menuAdapter.data.clear()
                            menuAdapter.data.addAll(data)
                            menuAdapter.notifyDataSetChanged()
                        }
                        // The menu recycler is shown only when the adapter holds at least one
                        // item. A null adapter counts as empty, so in that case the recycler is
                        // hidden.
                        val menuView = fragment.functionMenuRecycler.value as RecyclerView?
                        menuView?.setVisibleOrGone(!fragment.menuAdapter?.data.isNullOrEmpty())
                    }
                    is ErrorResult -> {
                        // On error the menu is hidden entirely, whatever items the adapter still
                        // holds from an earlier success.
                        val fragment = target as CLMainFragment
                        ToastUtils.showLong(state.error)
                        val menuView = fragment.functionMenuRecycler.value as RecyclerView?
                        menuView?.setVisibleOrGone(false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 1: the remaining ban days of both accounts are read. A missing
                        // account or missing day count counts as 0.
                        val result = state.data as FinanceStatusResp
                        val okCardDays = result.data?.okCardAccount?.remainingDays ?: 0
                        val velleLixDays = result.data?.velleLixAccount?.remainingDays ?: 0
                        // The smaller count is shown; for example, 5 and 12 give "Please try again
                        // after 5 days". If either account is missing, the text says 0 days.
                        val min = minOf(okCardDays, velleLixDays)
                        val tipsView = (target as DoubleOpenBanFragment).tvTips.value as TextView?
                        tipsView?.text = "Please try again after $min days"
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 2: the loan product response may be null. Nothing happens unless it
                        // is present, successful and names a non-empty loanProduct.
                        val result = state.data as CLQueryBorrowLoanProductResp?
                        if (result != null && result.isSuccess) {
                            val data = result.data
                            if (!TextUtils.isEmpty(data?.loanProduct)) {
                                // The service is resolved from a route path and cast to
                                // ILoanCreditService. The borrow flow is then started with the tab
                                // fragment's child fragment manager and the product from the
                                // response.
                                val service = ScreenHelpers.navigateNonNull(
                                    "/credit_score/loan_credit_service",
                                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                                ) as ILoanCreditService
                                val childFragmentManager = (target as OcHomeLoanTabFragment).childFragmentManager
                                service.startBorrowDefault(childFragmentManager, result.data?.loanProduct)
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 3: success and error both stop the pull-to-refresh spinner. On
                        // success the payload cast checks its type before the spinner stops.
                        val fragment = target as OcHomeMobileInstalmentTabFragment
                        state.data as QueryDataInfoResp
                        fragment.swipeRefreshLazy.value?.isRefreshing = false
                    }
                    is ErrorResult -> {
                        val fragment = target as OcHomeMobileInstalmentTabFragment
                        fragment.swipeRefreshLazy.value?.isRefreshing = false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 4: the payload's data must be a non-empty string, which becomes the
                        // quick-bet page URL. A failed or empty response leaves the web view
                        // unchanged, and request errors are ignored without a toast.
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess && !TextUtils.isEmpty(result.data as CharSequence?)) {
                            val data = result.data as String?
                            val activity = target as BettingQuickBetWebActivity
                            // The page URL (linkUrl) is stored even when the binding is null; the
                            // page is loaded only when the binding is there.
                            activity.linkUrl = data
                            val binding = activity.binding as QtActivityBettingQuickBetWebBinding?
                            if (binding != null) {
                                val webView = binding.webView
                                // data cannot be null here, because the emptiness check above
                                // already rejected null and empty values.
                                webView.loadUrl(data!!)
                            }
                        }
                    }
                    is ErrorResult -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 5: the coupon write-off result for the new-user cash box dialog. On
                        // both success and error, the host's loading dialog is closed first,
                        // before any dialog is shown.
                        val fragment = target as CashBoxNewUserOpenDialogFragment
                        val result = state.data as CashCouponWriteOffResp
                        if (fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).showLoadingDialog(false)
                        }
                        if (result.isSuccess) {
                            val data = result.data
                            // Dialogs appear only for a positive coupon amount. Status 2 shows the
                            // success dialog, status 3 the failure dialog, and any other status
                            // shows nothing. A null or zero amount also shows nothing.
                            if (data != null && data.couponAmount != null && data.couponAmount > 0L) {
                                if (data.status != 2) {
                                    if (data.status == 3) {
                                        // The dialog reads the amount from its arguments and formats it
                                        // with the currency symbol itself.
                                        val failDialog = CashCouponFailDialogFragment.newInstance()
                                        failDialog.arguments = Bundle().apply { putLong("coupon_amount", data.couponAmount) }
                                        if (failDialog != null) {
                                            failDialog.dismissListener = CouponFailDismissListener(failDialog)
                                            failDialog.show(fragment.childFragmentManager, "showFailDialog")
                                        }
                                    }
                                } else {
                                    val successDialog = CashCouponSuccessDialogFragment.newInstance()
                                    successDialog.arguments = Bundle().apply { putLong("coupon_amount", data.couponAmount) }
                                    if (successDialog != null) {
                                        successDialog.dismissListener = CouponSuccessDismissListener(successDialog)
                                        successDialog.show(fragment.childFragmentManager, "showCongratulationsDialog")
                                    }
                                }
                            }
                        } else if (result.respCode == "fb_open_error_code") {
                            val respMsg = result.respMsg
                            if (respMsg != null) {
                                val errorDialog = CommonTipsDialogHelper.createDialog(
                                    fragment.resources.getString(MoneyStringIds.mm_fb_open_code_title),
                                    respMsg,
                                    fragment.resources.getString(CoreStringIds.core_confirm)
                                )
                                errorDialog.show(fragment.childFragmentManager, "showErrorDialog")
                            }
                        } else {
                            val respMsg = result.respMsg
                            if (respMsg != null) {
                                val errorDialog = CommonTipsDialogHelper.createDialog(
                                    fragment.resources.getString(CoreStringIds.core_oops),
                                    respMsg,
                                    fragment.resources.getString(CoreStringIds.core_ok1)
                                )
                                errorDialog.show(fragment.childFragmentManager, "showErrorDialog")
                            }
                        }
                    }
                    is ErrorResult -> {
                        // On a request error, the message dialog is attached to the activity's
                        // fragment manager, not the child manager. This keeps it on screen when
                        // this fragment is dismissed below, since a child-manager dialog would be
                        // removed with its parent.
                        val fragment = target as CashBoxNewUserOpenDialogFragment
                        val error = state.error
                        if (fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).showLoadingDialog(false)
                        }
                        val noSlotsDialog = CommonTipsDialogHelper.createDialog(
                            null,
                            error,
                            fragment.getString(MoneyStringIds.mm_action_okay)
                        )
                        noSlotsDialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            "showNoSlotsAvailableDialog"
                        )
                        // The coupon dialog closes itself after an error, leaving only the error
                        // dialog in front of the activity.
                        fragment.dismiss()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 6: only the newcomer member status is copied into the payout
                        // options dialog. A null payload sets the status to null.
                        val data = (state.data as CommonBeanResult<*>).data as GetCashBoxNewcomerResp?
                        (target as SelectPayoutOptionsDialogFragment).cashBoxMemberStatus = data?.cashBoxMemberStatus
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 7: the button target becomes visible when any payment method has
                        // type 40 and is not marked prefered = 1. The loop stops at the first such
                        // method. An empty, null or failed list leaves visibility as it was.
                        val result = state.data as CommonListResultV2<*>
                        if (result.isSuccess) {
                            val data = result.data as Collection<*>?
                            if (data != null && !data.isEmpty()) {
                                for (item in result.data) {
                                    val method = item as PaymentMethodListResp.DataBean.Data
                                    if (method.type == 40 && method.prefered != 1) {
                                        (target as PpButton).visibility = View.VISIBLE
                                        break
                                    }
                                    println("Processing item with type: " + method.type)
                                }
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 8: a successful pay check stores the order data and renders the
                        // bind-card result again. A failed one toasts respMsg and keeps the
                        // previous render, and success with null data changes nothing.
                        val result = state.data as CheckPayResp
                        val activity = target as BindBankCardResultActivity
                        if (result.isSuccess) {
                            val data = result.data
                            if (data != null) {
                                activity.payByOrderData = data
                                activity.renderResult()
                            }
                        } else {
                            activity.showContextToast(result.respMsg)
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 9: the fund tip text is rendered with its highlighted part made
                        // clickable through an AgreementClickableSpan that gets the whole result
                        // bean. A null config passes null content and highlight to richText.
                        val result = state.data as CommonBeanResult<*>
                        val activity = target as RechargeActivity
                        val view = activity.tvFundTips.value as TextView
                        val data = result.data as GetFundConfigResp?
                        val content = data?.nibssFundContent
                        val highlight = data?.nibssFundHighlightContent
                        TextHighlightUtils.richText(view, content, highlight, AgreementClickableSpan(2, activity, result))
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>
                        // Kind 10: the order detail replaces the stored one, and its status fields
                        // are copied onto the existing pay-by-order object. The result page is
                        // then rendered again; a failed response only toasts.
                        val activity = target as WithdrawAgentPaymentResultActivity
                        if (result.isSuccess) {
                            val data = result.data as QueryOrderDetailRsp?
                            if (data != null) {
                                activity.orderDetail = data
                                // payByOrder is patched in place only when one already exists; a
                                // null payByOrder stays null.
                                activity.payByOrder = activity.payByOrder?.apply {
                                    payStatus = data.orderStatus
                                    orderNo = data.orderNo
                                    payId = data.payId
                                    payStatusDesc = data.orderStatusDesc
                                }
                                activity.renderResult()
                            }
                        } else {
                            activity.showContextToast(result.respMsg)
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 11: the withdraw entrance banner is published to the view model and
                        // its light or dark image is loaded. A click handler is attached only when
                        // jumpUrl is non-empty. Without one, any listener set earlier is left in
                        // place.
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess) {
                            val data = result.data as WithdrawHomeEntranceBean?
                            if (data != null) {
                                val activity = target as WithdrawHomeActivity
                                val viewModel = activity.viewModel as WithdrawHomeViewModel
                                viewModel.entranceData.value = data
                                val entranceView = activity.ivEntrance
                                CommonUtils.loadThemeImage(entranceView.value as ImageView, data.pic, data.darkPic)
                                if (!TextUtils.isEmpty(data.jumpUrl)) {
                                    (entranceView.value as ImageView).setOnClickListener(
                                        ActionClickListener(activity, 1, data, false)
                                    )
                                }
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            12 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // Kind 12: amountList is cleared and refilled in place, then that same
                        // list object is handed to the adapter. A null data list keeps the
                        // previous amount options.
                        val data = (state.data as GetMoneyConfigResp).data
                        if (data != null) {
                            val activity = target as WithdrawInputAmountActivity
                            activity.amountList.clear()
                            val amountList = activity.amountList
                            amountList.addAll(data)
                            activity.amountOptionAdapter?.setList(amountList)
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 13: after every finished request, success or error, the loading dialog closes
            // once the result is handled. LoadingState does nothing, not even the cast of the
            // activity.
            13 -> {
                val state = p1 as ResultState<*>
                if (state !is LoadingState) {
                    val activity = target as TransactionHistoryDownloadActivity
                    when (state) {
                        is SuccessResult<*> -> {
                            val result = state.data as CommonResult
                            // Success shows the submitted message in a result dialog with true.
                            // The response code checked next shows its message in the result
                            // dialog with false. Any other failure only toasts respMsg, and a null
                            // respMsg shows nothing.
                            if (result.isSuccess) {
                                val string = activity.resources.getString(MainStringIds.main_application_has_submitted)
                                activity.showResultDialog(string, true)
                            } else if ("CFRONT_810001" == result.respCode) {
                                val respMsg = result.respMsg
                                if (respMsg != null) {
                                    activity.showResultDialog(respMsg, false)
                                }
                            } else {
                                val respMsg = result.respMsg
                                if (respMsg != null) {
                                    ToastUtils.showShort(respMsg)
                                }
                            }
                        }
                        is ErrorResult -> {
                            ToastUtils.showLong(state.error)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    activity.showLoadingDialog(false)
                }
            }
            // Kind 14: a successful response with data becomes the selected address of the filter
            // screen. Null data keeps the earlier address, and the loading dialog closes after any
            // finished state.
            14 -> {
                val state = p1 as ResultState<*>
                if (state !is LoadingState) {
                    val activity = target as TransactionHistoryDownloadFilterActivity
                    when (state) {
                        is SuccessResult<*> -> {
                            val result = state.data as CommonBeanResult<*>
                            if (result.isSuccess) {
                                val data = result.data
                                if (data != null) {
                                    activity.selectedAddress = data as MemberAddressBean
                                }
                            }
                        }
                        is ErrorResult -> ToastUtils.showLong(state.error)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    activity.showLoadingDialog(false)
                }
            }
            // Kind 15: handled the same way as kind 8, but for the coupon package result page,
            // which redraws through bindPayResult.
            15 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val result = state.data as CheckPayResp
                        val activity = target as CouponPackageResultActivity
                        if (result.isSuccess) {
                            val data = result.data
                            if (data != null) {
                                activity.payByOrderData = data
                                activity.bindPayResult()
                            }
                        } else {
                            activity.showContextToast(result.respMsg)
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 16: any failure, whether a business failure or a request error, shows a toast
            // and finishes the activity. The guardian page is therefore never left open without
            // guardian info, and an empty message is replaced by the no-network string.
            16 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val activity = target as GuardianApproveActivity
                        val result = state.data as CommonBeanResult<*>
                        if (!result.isSuccess) {
                            ToastUtils.showLong(
                                if (TextUtils.isEmpty(result.respMsg)) activity.getString(CoreStringIds.core_no_network)
                                else result.respMsg
                            )
                            activity.finish()
                        } else {
                            // The info, possibly null, is stored before installNavHostIfNeeded
                            // runs.
                            activity.guardianInfo = result.data as QueryGuardianInfoRsp?
                            activity.installNavHostIfNeeded()
                        }
                    }
                    is ErrorResult -> {
                        val activity = target as GuardianApproveActivity
                        val error = state.error
                        ToastUtils.showLong(
                            if (TextUtils.isEmpty(error)) activity.getString(CoreStringIds.core_no_network) else error
                        )
                        activity.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 17: back press on the sign-up success page. With a coupon, the first press
            // shows the reward dialog and sets pendingFlag, and any later press goes home. Without
            // a coupon, every press goes home.
            17 -> {
                p1 as OnBackPressedCallback
                val activity = target as SignUpSuccessActivity
                if (activity.couponResp != null) {
                    if (!activity.pendingFlag) {
                        activity.pendingFlag = true
                        SignUpRewardOnBackDialog(activity, activity.couponResp).show()
                    } else {
                        AppCommonUtils.gotoHome(null)
                    }
                } else {
                    AppCommonUtils.gotoHome(null)
                }
            }
            // Kind 18: the result of one security verification step on VerifyAccountActivity. A
            // failed request is toasted.
            18 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>
                        val activity = target as VerifyAccountActivity
                        if (result.isSuccess) {
                            // A non-empty verify token means verification has finished, and the
                            // flow continues according to verifyType. Without a token the step is
                            // not finished, and the next step or an error is shown instead.
                            if (!TextUtils.isEmpty((result.data as CheckSecurityVerifyMethodRsp).verifyToken)) {
                                val data = result.data as CheckSecurityVerifyMethodRsp?
                                if (TextUtils.isEmpty(data?.verifyToken)) {
                                    activity.showContextToast("Empty verify token")
                                } else {
                                    // Mode values: resetPin gives 1 when logged in and 3 when not,
                                    // other PIN types give 0. resetPassword gives 4 or 5 the same
                                    // way, other password types give 6. The token travels as
                                    // _security_token, and the verify page finishes so it is
                                    // removed from the back stack.
                                    when (activity.verifyType) {
                                        "modifyPin", "resetPin", "unLoginResetPin" -> {
                                            val bundle = Bundle()
                                            if (activity.verifyType == "resetPin") {
                                                bundle.putInt("mode", if (BaseApplication.hasLogin()) 1 else 3)
                                            } else {
                                                bundle.putInt("mode", 0)
                                            }
                                            bundle.putString("extra_data_2", activity.buildExtraData2())
                                            bundle.putString(
                                                "_security_token",
                                                (result.data as CheckSecurityVerifyMethodRsp?)?.verifyToken
                                            )
                                            PageRouter.navigate(bundle, "/account/setnewpin")
                                            activity.finish()
                                        }
                                        "modifyPhone", "unLoginModifyPhone" -> {
                                            ChangeMobileActivity.start(
                                                activity,
                                                (result.data as CheckSecurityVerifyMethodRsp?)?.verifyToken,
                                                activity.extraData
                                            )
                                            activity.finish()
                                        }
                                        "resetPassword", "modifyPassword", "unLoginResetPassword" -> {
                                            val bundle = Bundle()
                                            if (activity.verifyType == "resetPassword") {
                                                bundle.putInt("mode", if (BaseApplication.hasLogin()) 4 else 5)
                                            } else {
                                                bundle.putInt("mode", 6)
                                            }
                                            bundle.putString("extra_data_2", activity.buildExtraData2())
                                            bundle.putString(
                                                "_security_token",
                                                (result.data as CheckSecurityVerifyMethodRsp?)?.verifyToken
                                            )
                                            PageRouter.navigate(bundle, "/account/set_new_psw")
                                            activity.finish()
                                        }
                                        else -> {
                                            // Any other verify type returns the token to the
                                            // screen that started verification, as RESULT_OK with
                                            // extra_data.
                                            val intent = Intent()
                                            intent.putExtra(
                                                "extra_data",
                                                (result.data as CheckSecurityVerifyMethodRsp?)?.verifyToken
                                            )
                                            activity.setResult(Activity.RESULT_OK, intent)
                                            activity.finish()
                                        }
                                    }
                                }
                            } else {
                                // When a current fragment exists, it receives onSuccess first. The
                                // next-step or error handling below runs whether or not a fragment
                                // was found.
                                val fragment = VerifyAccountActivity.getCurrentFragment(activity)
                                var handled: Boolean? = null
                                if (fragment != null) {
                                    fragment.onSuccess(result)
                                    handled = false
                                }
                                if (handled != true) {
                                    val nextStep = (result.data as CheckSecurityVerifyMethodRsp).nextStep
                                    // A next step with at least one verify method is shown.
                                    // Otherwise a non-empty errorMsg opens a dialog whose click
                                    // and dismiss listeners both receive the result. With neither,
                                    // nothing is shown.
                                    if (nextStep != null && !nextStep.verifyMethodList.isNullOrEmpty()) {
                                        VerifyAccountActivity.showNextStep(
                                            activity,
                                            (result.data as CheckSecurityVerifyMethodRsp).nextStep
                                        )
                                    } else if (!TextUtils.isEmpty((result.data as CheckSecurityVerifyMethodRsp).errorMsg)) {
                                        common.AppUtils2.createDialog(
                                            activity, 0, CoreStringIds.core_opps, null, null, null, null,
                                            (result.data as CheckSecurityVerifyMethodRsp).errorMsg,
                                            CoreStringIds.core_confirm, null,
                                            ActionClickListener(result, 5, activity, false)
                                        ).setOnDismissListener(VerifyAccountRetryDismissListener(result, activity))
                                    }
                                }
                            }
                        } else {
                            // On a failed response, the current fragment receives onFailure and
                            // then the error dialog is shown. When no fragment is current, neither
                            // happens.
                            val fragment = VerifyAccountActivity.getCurrentFragment(activity)
                            var handled: Boolean? = null
                            if (fragment != null) {
                                fragment.onFailure(result)
                                handled = false
                            }
                            if (handled == false) {
                                common.AppUtils2.createDialog(
                                    activity, 0, CoreStringIds.core_opps, null, null, null, null,
                                    result.respMsg, CoreStringIds.core_confirm
                                ).setOnDismissListener(VerifyAccountDismissListener(activity, 1))
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 19: back press on the tier-3 quota screen. From the agreement page it returns
            // to the manage page. From the manage page, any other fragment or an empty container,
            // the activity finishes.
            19 -> {
                p1 as OnBackPressedCallback
                val activity = target as Tier3QuotaManageActivity
                val fragment = activity.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
                if (fragment != null) {
                    if (fragment is Tier3QuotaAgreementFragment) {
                        // The host is taken from the fragment rather than the target. A detached
                        // fragment with no activity makes this press do nothing.
                        val hostActivity = fragment.activity as Tier3QuotaManageActivity?
                        if (hostActivity != null) {
                            hostActivity.replaceFragment(
                                ResourceIds.fragmentContainer,
                                hostActivity.manageFragment.value as Tier3QuotaManageFragment
                            )
                        }
                    } else if (fragment is Tier3QuotaManageFragment) {
                        fragment.activity?.finish()
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            }
            // Kind 20: the invite QR code is stored only when non-null, so a missing code keeps
            // the previous one.
            20 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>?
                        if (result != null) {
                            val data = result.data as InvitationCodeResp?
                            if (data != null) {
                                val invitQrCode = data.invitQrCode
                                if (invitQrCode != null) {
                                    (target as FindInviteFriendsActivity).inviteCode = invitQrCode
                                }
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(state.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kinds 21 to 28 go to helpers, each of which returns Unit like the inline branches.
            21 -> return handleContactList(p1)
            22 -> return handleFlexiOpenResult(p1)
            23 -> return handleBeforeOrderResult(p1)
            24 -> return handlePayoutOptionsResult(p1)
            25 -> return handleAutoTransferConfigResult(p1)
            26 -> return handleSavingHomeResult(p1)
            27 -> return handleOrderDetailResult(p1)
            28 -> return handleOrderPreResult(p1)
            else -> {
                // Every kind not listed above handles a PIN check for AuthPswFragment.
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>?
                        val fragment = target as AuthPswFragment
                        if (result != null && result.isSuccess) {
                            // A correct PIN is encrypted from the entered text. With mode 1 the
                            // flow moves on to the touch ID fragment, carrying the encrypted PIN
                            // and the extra_scene extra. Any other mode finishes authentication
                            // with the encrypted PIN, and a fragment with no activity does
                            // nothing.
                            if ((result.data as CheckPasswordRsp).passwordCheck) {
                                val pin = SecurityUtils.encryptPin(fragment.pinView?.text.toString())
                                val activity = fragment.activity as AuthenticationActivity?
                                if (activity != null) {
                                    val mode = fragment.mode
                                    if (mode == 1) {
                                        val encryptedPin = SecurityUtils.encryptPin(fragment.pinView?.text.toString())
                                        activity.replaceFragment(
                                            ResourceIds.fragment_container,
                                            AuthTouchIdV2Fragment.newInstance(
                                                mode,
                                                activity.encrypt,
                                                encryptedPin,
                                                activity.intent.getStringExtra("extra_scene")
                                            )
                                        )
                                    } else {
                                        activity.finishWithResult(pin, null, true)
                                    }
                                }
                            } else {
                                // A wrong PIN clears the entry. A locked account shows the locked
                                // message; otherwise the retry message is filled with remainCount,
                                // for example 2 attempts left.
                                fragment.pinView?.clearText()
                                val data = result.data as CheckPasswordRsp
                                if (data.lock) {
                                    val string = fragment.getString(StringIds.ac_msg_account_locked)
                                    AuthPswFragment.showError(fragment, string)
                                } else {
                                    val string = fragment.getString(StringIds.ac_msg_pin_retry_times_left, data.remainCount)
                                    AuthPswFragment.showError(fragment, string)
                                }
                            }
                        } else {
                            // A null or failed response also clears the entry, then shows respMsg,
                            // or "Verify fail" when there is none.
                            fragment.pinView?.clearText()
                            val respMsg = result?.respMsg ?: "Verify fail"
                            AuthPswFragment.showError(fragment, respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }

    /**
     * Kind 28: on success the payload and target are cast, which throws for wrong types. Errors
     * are toasted.
     */
    private fun handleOrderPreResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                (state.data as GetPayoutOptionsResp).data
                target as OrderPreFragment
            }
            is ErrorResult -> {
                ToastUtils.showLong(state.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 27: data is a Boolean. True opens the auto-save dialog in the order detail fragment
     * with the fixed_savings_result_page source, and false shows nothing.
     */
    private fun handleOrderDetailResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val it = (state.data as CommonBeanResult<*>).data as Boolean
                if (it) {
                    val orderDetailFragment = target as OrderDetailFragment
                    val autoSaveFragment = CashBoxAutoSaveDialogFragment.newInstance("fixed_savings_result_page")
                    autoSaveFragment.show(orderDetailFragment.childFragmentManager, "showCashBoxAutoSaveDialog")
                }
            }
            is ErrorResult -> ToastUtils.showLong(state.error)
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 26: fills the saving balance and interest texts, and may show the payout
     * congratulations dialog.
     */
    private fun handleSavingHomeResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val result = state.data as GetSavingHomeResp
                val savingStat = result.data?.savingStat
                result.data?.planListContent

                // The fragment is cast even without savingStat, because the congratulations dialog
                // below also needs it.
                val fragment = target as OldUserWelvaRoFragment

                if (savingStat != null) {
                    fragment.savingStat = savingStat
                    // The savings_balance_shown config, read with true, decides whether amounts
                    // are shown or masked as "****". The balance text and the matured earning in
                    // the interest text both follow it.
                    val isSavingBalanceShown = AppUtils2.getBooleanConfig("savings_balance_shown", true)
                    // pageStartTime takes the total saving balance, and the congratulations dialog
                    // below receives this value.
                    fragment.pageStartTime = savingStat.totalSavingBalance
                    fragment.updateBalanceVisibility(isSavingBalanceShown)
                    fragment.getBalanceText()?.text = if (isSavingBalanceShown) CommonUtils.formatAmount(
                        savingStat.totalSavingBalance, true
                    ) else "****"

                    (fragment.contentView as TextView?)?.text = fragment.getString(
                        MoneyStringIds.mm_total_interest_with_amount,
                        if (isSavingBalanceShown) CommonUtils.formatAmount(
                            savingStat.maturedEarning, true
                        ) else "****"
                    )
                }

                // The dialog reads pageStartTime, which is updated above only when savingStat is
                // present; otherwise it keeps its earlier value.
                val popUpBean = result.data?.popUp
                val todayCashCount = result.data?.popupTodayCashCount

                // A matured plan pays out: offer the congratulations dialog
                if (popUpBean != null && popUpBean.totalPayback > 0L) {
                    // A missing count of today's cash is passed as 0.
                    val dialog = CongratulationsDialogFragment.newInstance(
                        popUpBean.showName,
                        popUpBean.totalPayback,
                        todayCashCount ?: 0L,
                        fragment.pageStartTime,
                        popUpBean.payoutOption
                    )

                    // The left button goes to CongratulationsLeftClick with the fragment. The
                    // right button runs UiActionFunction action 11 with the dialog and fragment.
                    dialog.leftClick = CongratulationsLeftClick(fragment, 0)
                    dialog.rightClick = UiActionFunction(11, dialog, fragment)

                    dialog.show(fragment.childFragmentManager, "showCongratulationsDialog")
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(state.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 25: a successful config, possibly null, replaces the fragment's config before
     * updateViews redraws. A failed response leaves both untouched.
     */
    private fun handleAutoTransferConfigResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val commonResult = state.data as CommonBeanResult<*>
                if (commonResult.isSuccess) {
                    val data = commonResult.data as GetAutoTransferConfigResp?
                    val fragment = target as CashBoxAutoSaveFragment
                    fragment.autoTransferConfig = data
                    fragment.updateViews()
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(state.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 24: payout options are stored on the activity as they are, null included.
     */
    private fun handlePayoutOptionsResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val data = (state.data as GetPayoutOptionsResp).data
                (target as UserWelvaRoActivity).payoutOptions = data
            }
            is ErrorResult -> {
                ToastUtils.showLong(state.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 23: builds the create-plan form from the before-order data.
     */
    private fun handleBeforeOrderResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val data = (state.data as GetBeforeOrderResp).data
                val planActivity = target as CreatePlanActivity
                planActivity.beforeOrder = data
                // Interest disabling is applied from the invest_interest_disable config before the
                // null check below, so it also runs when beforeOrder is null.
                CreatePlanActivity.applyInterestDisable(
                    planActivity,
                    AppUtils2.getIntConfig(0, "invest_interest_disable")
                )
                // Everything below runs only with non-null data. Otherwise the content layout
                // keeps its earlier visibility.
                planActivity.beforeOrder?.let { bean ->
                    planActivity.endDate = bean.endDate
                    planActivity.refreshDateView()
                    planActivity.binding.contentLayout.visibility = View.VISIBLE
                    planActivity.stateInfo = bean.getStateInfo()
                    planActivity.buyMaxLimit = bean.buyMaxLimit
                    planActivity.binding.etAmount.hint = "Min ${CommonUtils.formatAmountText(bean.buyMinLimit)}" +
                            " - Max ${CommonUtils.formatAmountText(bean.buyMaxLimit)}"
                    val max = maxOf(bean.memberBalance, bean.cashBoxBalance)
                    planActivity.binding.tvBalance.visibility = View.VISIBLE
                    planActivity.binding.layoutInsufficient.visibility = View.GONE
                    // The member balance is used if it reaches minBalance, otherwise the cash box
                    // balance if that does. Otherwise the insufficient layout replaces the text
                    // and the member balance stays available. For example, minBalance 100, member
                    // 50 and cash box 200 show the cash box label with 200.
                    planActivity.binding.tvBalance.text =
                        if (bean.memberBalance >= planActivity.minBalance) {
                            planActivity.availableBalance = bean.memberBalance
                            "${planActivity.resources.getString(MoneyStringIds.mm_plan_jalrevo_balance)}:" +
                                    CommonUtils.formatAmount(bean.memberBalance, true)
                        } else if (bean.cashBoxBalance >= planActivity.minBalance) {
                            planActivity.availableBalance = bean.cashBoxBalance
                            "${planActivity.resources.getString(MoneyStringIds.mm_plan_cashbox_balance)}:" +
                                    CommonUtils.formatAmount(bean.cashBoxBalance, true)
                        } else {
                            planActivity.availableBalance = bean.memberBalance
                            planActivity.binding.tvBalance.visibility = View.GONE
                            planActivity.binding.layoutInsufficient.visibility = View.VISIBLE
                            "${planActivity.resources.getString(MoneyStringIds.mm_plan_jalrevo_balance)}:" +
                                    CommonUtils.formatAmount(bean.memberBalance, true)
                        }

                    planActivity.binding.tvDateRange.text =
                        planActivity.formatDateRange(bean.startDate, bean.endDate)

                    val drawable = ContextCompat.getDrawable(
                        planActivity,
                        DrawableRes2.mm_micro_more_icon
                    )
                    // setCompoundDrawables draws nothing without bounds, unlike the
                    // intrinsic-bounds variant, so the intrinsic size is set first.
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The arrow is hidden when the minimum and maximum durations are equal.
                    planActivity.binding.tvDuration.setCompoundDrawables(
                        null, null,
                        if (bean.durationDay == bean.maxDurationDay) null else drawable,
                        null
                    )

                    // Tabs are rebuilt from scratch. Both the layout and durationViews are
                    // emptied, so durationViews holds only the new tabs.
                    planActivity.binding.llDurationTabs.removeAllViews()
                    planActivity.durationViews.clear()
                    val realDayBegin = planActivity.beforeOrder?.durationDay ?: 0L
                    val realDayEnd = planActivity.beforeOrder?.maxDurationDay ?: 0L
                    val size = 4
                    // needMore is true when the range has fewer than 4 days; for example, 7 to 8
                    // is 2 days.
                    val needMore = realDayEnd - realDayBegin + 1 < size
                    // Four tab slots: -1 is an invisible placeholder, 0 is the "More" tab
                    val list =
                        if (needMore) {
                            // Short ranges list every day or a midpoint and are padded to 4 slots
                            // with placeholders. For example, 30 to 32 gives 30, 31, 32, -1, and 5
                            // alone gives 5, -1, -1, -1.
                            when (realDayEnd - realDayBegin + 1) {
                                1L -> listOf(realDayBegin, -1L, -1L, -1L)
                                2L -> listOf(realDayBegin, realDayEnd, -1L, -1L)
                                else -> listOf(
                                    realDayBegin,
                                    (realDayBegin + realDayEnd) / 2,
                                    realDayEnd,
                                    -1L,
                                )
                            }
                        } else {
                            // Longer ranges use the start, a midpoint and the end, plus More. For
                            // 7 to 90, avg is 48, rounded to the nearest ten as (48+5)/10*10 = 50,
                            // giving 7, 50, 90, More. Midpoints of 10 or less stay unrounded, and
                            // 1 to 4 gives 1, 2, 4, More.
                            var avg = (realDayBegin + realDayEnd) / 2
                            if (avg > 10) avg = (avg + 5) / 10 * 10
                            listOf(realDayBegin, avg, realDayEnd, 0L)
                        }

                    list.forEachIndexed { index, day ->
                        if (day == -1L) {
                            // A placeholder is INVISIBLE, not GONE, and has weight 1, so it still
                            // takes its quarter of the row. Its height of 20 is in pixels.
                            val v = View(planActivity)
                            val para = LinearLayout.LayoutParams(
                                0,
                                20, 1f,
                            )
                            // Every slot but the last gets an 8dp end margin, so gaps appear only
                            // between slots.
                            if (index < list.size - 1) {
                                para.marginEnd = 8f.dp
                            }
                            val padding = 6f.dp
                            v.setPadding(0, padding, 0, padding)
                            v.layoutParams = para
                            v.visibility = View.INVISIBLE
                            planActivity.binding.llDurationTabs.addView(v)
                        } else {
                            val tvDay = TextView(planActivity)
                            // Day 0 is the More tab, and its click listener receives day 0 and its
                            // slot index.
                            tvDay.text = if (day == 0L) "More" else "$day days"
                            tvDay.setTextColor(
                                tvDay.resources.getColorStateList(
                                    ColorRes2.mm_saving_tab_text_selector
                                )
                            )
                            tvDay.textSize = 12f
                            tvDay.gravity = Gravity.CENTER
                            val para = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f,
                            )
                            if (index < list.size - 1) {
                                para.marginEnd = 8f.dp
                            }
                            tvDay.layoutParams = para
                            val padding = 6f.dp
                            tvDay.setPadding(0, padding, 0, padding)
                            tvDay.setOnClickListener(
                                PlanDurationClickListener(
                                    planActivity,
                                    index,
                                    day,
                                )
                            )
                            // Placeholders only ever come at the end of the list, so a real tab's
                            // position in durationViews equals the slot index given to its
                            // listener.
                            planActivity.durationViews.add(tvDay)
                            planActivity.binding.llDurationTabs.addView(tvDay)
                        }
                    }
                    // The earlier selected duration is applied again to the rebuilt tabs.
                    planActivity.selectDuration(planActivity.selectedDuration)
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(state.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 22: on success the page returns RESULT_OK with the open result, account id and error
     * text. A request error finishes through finishWithResult with result 2. The loading dialog
     * closes first in both cases.
     */
    private fun handleFlexiOpenResult(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val activity = target as FlexiPayOneClickOpenActivity
                val result = state.data as FlexiOneClickOpenRsp
                activity.showLoadingDialog(false)

                val accountId = result.data?.accountId
                val errorMsg = result.data?.errorText
                // 1 = opened, 2 = failed
                val opResult = if (result.isSuccess && !accountId.isNullOrEmpty()) 1 else 2
                activity.setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra("flexi_pay_open_result", opResult)
                        .putExtra("flexi_pay_account_id", accountId)
                        .putExtra("flexi_pay_error_text", errorMsg)
                )
                activity.finish()
            }
            is ErrorResult -> {
                val activity = target as FlexiPayOneClickOpenActivity
                activity.showLoadingDialog(false)
                FlexiPayOneClickOpenActivity.finishWithResult(activity, 2)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Kind 21: builds the contact list for the LinkFaves friends page.
     */
    private fun handleContactList(p1: Any?): Any {
        when (val state = p1 as ResultState<*>) {
            is LoadingState -> {}
            is SuccessResult<*> -> {
                val pd = state.data as JalreVoContactListResp
                if (pd.isSuccess) {
                    // With null data the adapter is not touched. With data but two empty lists, it
                    // receives an empty list.
                    pd.data?.let {
                        val dataList = ArrayList<JalreVoContact>()
                        // Relationship contacts come first in the list and are flagged
                        // isFromLinkFaves.
                        if (!pd.data!!.memberContactsRelationshipList.isNullOrEmpty()) {
                            val list = ArrayList<JalreVoContact>()
                            pd.data!!.memberContactsRelationshipList.forEach { contact ->
                                contact.isFromLinkFaves = true
                                list.add(contact)
                            }
                            dataList.addAll(list)
                        }
                        // Member contacts replace the content of ListStore.pendingAlerts and
                        // follow the relationship contacts. When the member list is null or empty,
                        // pendingAlerts keeps its earlier content.
                        if (!pd.data!!.memberContactsList.isNullOrEmpty()) {
                            val contactIncompleteList = pd.data!!.memberContactsList
                            ListStore.pendingAlerts.apply {
                                clear()
                                if (!contactIncompleteList.isNullOrEmpty()) addAll(contactIncompleteList)
                            }
                            dataList.addAll(pd.data!!.memberContactsList)
                        }
                        (target as JalreVoLinkFavesFriendsActivity).adapter?.setData(dataList)
                    }
                } else {
                    // A failed response only toasts respMsg and leaves the adapter as it was.
                    ToastUtils.showLong(pd.respMsg)
                }
            }
            is ErrorResult -> {
                state.error.let {
                    ToastUtils.showLong(it)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
