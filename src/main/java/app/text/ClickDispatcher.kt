/*
 * Routes one click to one of many screen-specific actions. The integer kind given at construction
 * picks the action, and it is applied to the object held in target. Each branch casts target to
 * the one type it expects, so kind and target must be paired correctly or the cast throws
 * ClassCastException at click time. Actions include navigating (Navigation component, ARouter
 * paths, React Native pages fed a Bundle), refreshing or closing a screen, dialing a number and
 * posting click statistics. Because target and kind are read-only, one instance always takes the
 * same branch.
 */
package app.text

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.betting.ui.activity.BettingWithdrawConfirmPaymentOrderActivity
import com.galviza.jalrevo.betting.ui.activity.BettingWithdrawHomeActivity
import com.galviza.jalrevo.betting.ui.view.ModelBillerSelection
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq
import com.galviza.jalrevo.credit.bean.OutstandingContentInfo
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.AgentInformationCardData
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.DefaultInfoData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.databinding.CsFragmentLoanProductListBinding
import com.galviza.jalrevo.credit.databinding.CsFragmentLoanRepaymentListBinding
import com.galviza.jalrevo.credit.manager.LoanCreditService
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity
import com.galviza.jalrevo.credit.ui.dialog.AvailableCouponListDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeGuestFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanProductListFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanRepaymentListFragment
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcGuideDoubleOpenFragment
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolNoLockFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeFailFragment
import com.galviza.jalrevo.credit.ui.viewmodel.AvailableCouponItem
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp
import com.galviza.jalrevo.mall.ui.activity.MallPaymentOrderDetailActivity
import com.galviza.jalrevo.mall.ui.activity.MallPhotoViewActivity
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxFixedSavingsProductListAdapter
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionMonthViewHolder
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxLoseLotteryDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserOpenDialogFragment
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import app.ad.AdClickListener
import presenter.BettingConfirmPaymentOrderPresenterImpl as BettingWithdrawConfirmPresenter
import app.click.BatchClaimCoroutine
import app.click.RewardsCouponHolder
import app.drawee.AppUtils2
import app.event.EventPoster
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.common.prefs.AppUtils2 as PreferenceUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.ListStore
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener: [kind] selects which screen's click action runs against [target].
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Exactly one branch runs and each returns explicitly, so nothing follows the when. The
     * clicked view v is used only by some branches: for the NavController lookup, an id check, a
     * tag index or a Context. Kind 24, and any value outside 0 to 28, falls to the final branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // findNavController searches upward from v for the nearest navigation host, so v
                // must sit inside one.
                Navigation.findNavController(v).navigate(target as NavDirections)
                return
            }
            1 -> {
                (target as LoanHomeGuestFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                return
            }
            2 -> {
                // When the network is reported offline the click is ignored entirely and no
                // spinner is shown.
                if (!NQEManager.isNetworkOffline()) {
                    val fragment = target as LoanProductListFragment
                    // A null binding skips only the spinner; refreshLoanHome still runs.
                    val binding = fragment.binding as CsFragmentLoanProductListBinding?
                    binding?.srlRefresh?.isRefreshing = true
                    fragment.refreshLoanHome()
                }
                return
            }
            3 -> {
                // Same pattern as kind 2 with a rapid-click guard first; with && short-circuiting,
                // the network check runs only for a click that is not rapid.
                if (!CommonUtils.isRapidClick() && !NQEManager.isNetworkOffline()) {
                    val fragment = target as LoanRepaymentListFragment
                    val binding = fragment.binding as CsFragmentLoanRepaymentListBinding?
                    binding?.srlRefresh?.isRefreshing = true
                    fragment.loadRepayments(false)
                }
                return
            }
            4 -> {
                val fragment = target as MobileContactsListFragment
                if (!CommonUtils.isRapidClick()) {
                    // The contact list is cached before the arguments are checked, so it is stored
                    // even when no route opens.
                    ListStore.setListCache(fragment.contacts)
                    // Without arguments no route opens. With them, oc_contact_type becomes the
                    // request code, defaulting to 1000 when the key is absent.
                    val bundle = fragment.getArguments()
                    bundle?.let { b ->
                        ARouter.getInstance()
                            .build("/contact/seach_all_contact")
                            .navigation(fragment.getActivity(), b.getInt("oc_contact_type", 1000))
                    }
                }
                return
            }
            5 -> {
                val fragment = target as OcGuideDoubleOpenFragment
                // A logged-out user is sent to sign-up or login instead of starting credit. The
                // click is tracked either way.
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                } else {
                    val product = fragment.selectedProduct
                    // An empty result covers a null product as well as a null or empty
                    // loanProduct. That case falls back to the instant loan with the double-open
                    // flexi source; otherwise the selected product goes with its applyId as extra data.
                    if (android.text.TextUtils.isEmpty(product?.loanProduct)) {
                        app.device.CommonUtils.startCreditDefault(
                            LoanCreditService(fragment),
                            fragment.childFragmentManager,
                            "CASH_INSTANT_LOAN",
                            "CASH_DOUBLE_OPEN_FLEXI"
                        )
                    } else {
                        app.device.CommonUtils.startCreditDefault(
                            LoanCreditService(fragment),
                            fragment.childFragmentManager,
                            product?.loanProduct,
                            extraData = product?.applyId
                        )
                    }
                }
                // Runs after both paths. If the binding or its view is null, the tracked label is
                // the text "null", which Kotlin's nullable toString produces.
                StatisticsUtil.getInstance().trackClickElement(
                    fragment.javaClass.simpleName + "_element_click",
                    fragment.viewBinding?.openFlexiTv?.getText().toString(),
                    ""
                )
                return
            }
            6 -> {
                // The hosting activity must be an OcProtocolActivity. The dialog is shown before
                // the click is tracked.
                val fragment = target as OcProtocolNoLockFragment
                (fragment.activity as OcProtocolActivity).showCreditServiceDialog()
                StatisticsUtil.getInstance().trackClickElement("OcProtocolNoLockFragment_element_click", "next_bt", "")
                return
            }
            7 -> {
                // The menu item's own jump URL and jump type decide the destination.
                val menu = target as SlideMenuListRsp.BusinessMenuData
                IntentFactory.handleJump(menu.buttonJumpUrl, menu.buttonJumpType, "")
                return
            }
            8 -> {
                val click = target as AdClickListener
                // The listener's showNotice flag is set before the time is stored and the view is
                // hidden.
                click.showNotice = true
                // Stores the current time in milliseconds under the main_sp_close_security_center
                // preference key.
                PreferenceUtils.putLongPref(System.currentTimeMillis(), "main_sp_close_security_center")
                // The view is hidden as GONE, so it frees its layout space. A null view skips this
                // step.
                click.view?.let { setVisibleOrGone(it, false) }
                return
            }
            9 -> {
                // Only the tvOk view acts; other views sharing this listener do nothing. The
                // activity finishes before the home route opens on the finance tab.
                if (v.id == ViewIds.tvOk) {
                    (target as CLInstallmentUpGradeFailFragment).activity?.finish()
                    ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
                }
                return
            }
            10 -> {
                // If response data, loan config or risk level is missing, term and termSpan fall
                // back to 0 and termSpanUnit to an empty string. The amount is the fixed value
                // 500000 whatever the response holds.
                val loanConfig = (target as CLInstallmentLoanMainPageResp).data?.loanConfig
                val risk = loanConfig?.riskLevelResp
                val bundle = Bundle()
                bundle.putLong("amount", 500000L)
                bundle.putInt("term", risk?.term ?: 0)
                bundle.putInt("termSpan", risk?.termSpan ?: 0)
                bundle.putString("termSpanUnit", risk?.termSpanUnit ?: "")
                AppUtils2.goToRnPage(bundle, "AboutInstallmentLoan")
                return
            }
            11 -> {
                val activity = target as MallPaymentOrderDetailActivity
                // The icon keeps its layout space while the download starts.
                activity.binding?.billDetailTitle?.downloadIcon?.setVisibility(View.INVISIBLE)
                // Receives the order id with the title and scroll views. With a null binding, both
                // views are passed as null.
                CommonUtils.downloadFile(
                    activity.orderId,
                    activity,
                    activity.binding?.billDetailTitle,
                    activity.binding?.scrollView
                )
                return
            }
            12 -> {
                (target as MallPhotoViewActivity).supportFinishAfterTransition()
                return
            }
            13 -> {
                // Accounts that need extra info are sent to add it, and nothing is claimed on this
                // click.
                if (EventPoster.needsExtraAccountInfo()) {
                    AppUtils2.jumpToPath("/account/add_extra")
                } else {
                    val holder = target as RewardsCouponHolder
                    val binding = holder.binding
                    // The claim button enters loading first. The claim then runs as
                    // BatchClaimCoroutine on Dispatchers.IO in the holder's scope, and is launched
                    // only when that scope is non-null.
                    binding?.tvPointClaim?.setLoading(true)
                    holder.scope?.let { scope ->
                        scope.launch(Dispatchers.IO, block = BatchClaimCoroutine(holder, null))
                    }
                }
                return
            }
            14 -> {
                val activity = target as BettingWithdrawConfirmPaymentOrderActivity
                // Without a selected payment item nothing happens. The request object is created
                // before the rapid-click check, so a rapid click builds it but never sends it.
                activity.paymentItem?.let {
                    val req = DefaultPayMethodReq()
                    if (!CommonUtils.isRapidClick()) {
                        // When a security code is required, the user goes to authentication with
                        // extra_mode 3 and request code 101. No pay-method query is sent on this
                        // click.
                        if (activity.isSecurityCode) {
                            ARouter.getInstance().build("/account/authentication")
                                .withInt("extra_mode", 3)
                                .navigation(activity, 101)
                            return
                        }
                        // The request carries transType p2 and the activity's amount. The
                        // presenter must be the betting confirm presenter implementation imported
                        // above.
                        req.transType = "p2"
                        req.orderAmount = activity.amount
                        (activity.presenter as BettingWithdrawConfirmPresenter).queryBettingDefaultPayMethod(req)
                    }
                }
                return
            }
            15 -> {
                (target as BettingWithdrawHomeActivity).finish()
                return
            }
            16 -> {
                val item = target as AvailableCouponItem
                // A null or empty coupon list shows no dialog. Otherwise the dialog receives a new
                // ArrayList copy of the list, and item.context must be a BaseActivity to provide
                // the fragment manager.
                if (item.couponList != null) {
                    val list = item.couponList!!
                    if (!list.isEmpty()) {
                        val dialog = AvailableCouponListDialogFragment.Companion.newInstance(ArrayList(list))
                        dialog.show((item.context as BaseActivity).getSupportFragmentManager(), "showAvailableCouponListDialog")
                    }
                }
                return
            }
            17 -> {
                // The view's tag must hold the product's Int position. A null list, an index at or
                // past the end, or a null item does nothing; with 3 products, tags 0 to 2 proceed
                // and tag 3 is ignored.
                val index = v.tag as Int
                val adapter = target as CashBoxFixedSavingsProductListAdapter
                val list = adapter.products
                if (list != null && list.size > index) {
                    val item = list[index]
                    if (item != null) {
                        // Status 7 or 1 shows the event-over toast. Any other status opens the
                        // plan screen with product_id (0 when null) and duration_day.
                        if (item.productStatus == 7 || item.productStatus == 1) {
                            ToastUtils.showLong("The event is over")
                        } else {
                            ARouter.getInstance()
                                .build("/manage_money/create_plan_activity")
                                .withLong("product_id", item.productId ?: 0L)
                                .withLong("duration_day", item.durationDay)
                                .navigation()
                        }
                    }
                }
                return
            }
            18 -> {
                val holder = target as CashBoxTransactionMonthViewHolder
                // A null month listener makes the click a no-op.
                holder.monthClickListener?.onMonthClick()
                return
            }
            19 -> {
                val product = target as ProductBean
                // Only an interestSwitchStatus of exactly 1 opens the interest-setting page; any
                // other value does nothing.
                if (product.interestSwitchStatus == 1) {
                    AppCommonUtils.openUrl("/cashbox/interest-setting")
                }
                return
            }
            20 -> {
                // The click is tracked even when no callback is set.
                val listener = (target as ModelBillerSelection).callback
                listener?.onMoreClick()
                StatisticsUtil.getInstance().trackClick("PPay_Betting_Btn_More")
                return
            }
            21 -> {
                val card = target as AgentInformationCardData
                try {
                    // Uri.encode escapes the number before dialing. Any exception from dialing
                    // shows the no-dial toast instead of propagating.
                    PhoneUtils.dial(Uri.encode(card.agentPhoneNo))
                } catch (e: Exception) {
                    ToastUtils.showLong(v.context.getString(ResourceIds.cs_mi_no_dial_application))
                }
                return
            }
            22 -> {
                // Target may be null here. Each value goes through toString(), so a null card or
                // field arrives as the text "null" rather than being left out.
                val card = target as CLRepaymentPlanData?
                val bundle = Bundle()
                bundle.putString("loanAmount", card?.loanAmount.toString())
                bundle.putString("repaymentDate", card?.repaymentDate.toString())
                bundle.putString("couponId", card?.coupon?.couponId.toString())
                bundle.putString("productSubId", card?.productSubId.toString())
                AppUtils2.goToRnPage(bundle, "NormalLoanAgreement")
                return
            }
            23 -> {
                val data = target as DefaultInfoData
                try {
                    // Same dial-or-toast handling as kind 21, using the customer service number.
                    PhoneUtils.dial(Uri.encode(data.customerServicePhone))
                } catch (e: Exception) {
                    ToastUtils.showLong(v.context.getString(ResourceIds.cs_mi_no_dial_application))
                }
                return
            }
            25 -> {
                // A null bill or missing current bill puts a null loanNo in the bundle, and the
                // LoanOverview page opens regardless.
                val bill = target as CLMainData?
                val bundle = Bundle()
                bundle.putString("loanNo", bill?.currentVelleLixBill?.loanNo)
                AppUtils2.goToRnPage(bundle, "LoanOverview")
                return
            }
            26 -> {
                val info = target as OutstandingContentInfo
                // TextUtils.equals treats a null style as a mismatch.
                val isSettled = android.text.TextUtils.equals(
                    "currentSettled",
                    info.style
                )
                var billId = 0L
                // Only the first outstanding account counts. A null or empty list, a null first
                // entry or a null billId leaves 0. For example, style currentSettled with first
                // billId 42 opens bill detail 42, while billId 0 or any other style does nothing.
                if (info.outstandingAccounts != null && !info.outstandingAccounts!!.isEmpty()) {
                    billId = info.outstandingAccounts!![0]?.billId ?: 0L
                }
                if (isSettled && billId > 0L) {
                    ARouter.getInstance()
                        .build("/credit_score/cl_bill_detail_activity")
                        .withLong("cl_bill_id", billId)
                        .navigation()
                }
                return
            }
            // Kinds 27 and 28 and the fallback branch each only dismiss their own dialog fragment.
            27 -> {
                (target as CashBoxAutoSaveDialogFragment).dismiss()
                return
            }
            28 -> {
                (target as CashBoxLoseLotteryDialogFragment).dismiss()
                return
            }
            else -> {
                (target as CashBoxNewUserOpenDialogFragment).dismiss()
                return
            }
        }
    }
}
