/*
 * Defers one of many unrelated UI and service actions behind a single Runnable. The constructors
 * store a target object and an integer code. When run is called, it reads both fields and executes
 * exactly one branch on the calling thread. Most branches start an animation, relayout or scroll a
 * view, refresh or query data, navigate, or set up a dialog on their target. Apart from what each
 * target object holds, instances share no state. The secondary constructor fixes the code to 8, so
 * a lambda can be passed in and simply invoked.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.content.Intent
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ScrollView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.reactnativepagerview.NestedScrollableHost
import com.rollingtextview.RollingTextView
import com.galviza.mtn.sdk.ui.view.InputView
import com.galviza.jalrevo.cash_in.ui.activity.FundResultActivity
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawResultActivity
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge
import com.galviza.jalrevo.credit.ui.fragment.OcGuideDoubleOpenFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.SelectPayoutOptionsDialogFragment
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.raldarel.ui.atm.dialog.AboutDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.StatusDialog
import com.galviza.jalrevo.service.PushMainService
import com.galviza.jalrevo.service.PushSubService
import com.galviza.jalrevo.teller.databinding.QtActivityTvPreCheckBinding
import com.galviza.jalrevo.teller.ui.activity.BillerSearchActivity
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity
import com.galviza.jalrevo.teller.ui.viewhandler.BillerSearchViewModel
import app.push.PushServiceConnection
import app.credit.item.InstallmentLoanUnCreditV2ItemProvider
import app.callback2.AmountInputFilter
import app.atm.ui.CashierDeskPageHolder
import app.atm.ui.MapAgentInfoBinder
import app.common.prefs.ResourceHolder
import app.util.AppCommonUtils as AppStateChecks
import app.resources9.ResourceIds
import app.teller.menu.MenuTextSearch
import app.teller.menu.MenuSearchLoader
import logging.LogUploader
import logging.Logger2

/**
 * Posted action whose behaviour is selected by [type], acting on [target].
 */
class DispatchRunnable(val target: Any?, val type: Int) : Runnable {
    /** Runs [function] (type 8). */
    constructor(function: Function0<*>) : this(function, 8)

    /**
     * Each branch casts target without checking, so a target that doesn't match its type code
     * throws ClassCastException. Any type without a branch falls to the WithdrawHomeFragment branch.
     */
    override fun run() {
        // Codes 2, 3, 5, 6 and 25 have no branch of their own.
        when (type) {
            1 -> {
                // The animator is nullable, so this branch does nothing for a fragment whose
                // fingerAnimator is null.
                val fragment = target as OcGuideDoubleOpenFragment
                fragment.fingerAnimator?.start()
            }
            4 -> {
                Logger2.log("aidl-service-main", 5, "main service bind sub push service")
                val service = target as PushMainService
                // isBound becomes true before bindService is called, so it records the bind
                // request rather than a confirmed connection; the connection comes from the
                // serviceConnection holder and is cast, so a holder with another value type
                // throws.
                service.isBound = true
                service.bindService(
                    Intent(service, PushSubService::class.java),
                    service.serviceConnection.value as PushServiceConnection,
                    1
                )
            }
            7 -> (target as LogUploader).flushLogs()
            // Code 8 is what the Function0 constructor produces, and the lambda's return value is
            // discarded.
            8 -> (target as Function0<*>).invoke()
            9 -> (target as ResourceHolder).delegate.execute()
            10 -> {
                val bottomDialog = target as SelectPayoutOptionsDialogFragment
                bottomDialog.dismiss()
                // The sheet is dismissed first, then the terms dialog is built from the sheet's
                // payoutOptions and selectedOption, which the fragment object still holds after
                // dismissal.
                val showCashBoxTermsConditionsDialog = CashBoxTermsConditionsDialogFragment.newInstance(
                    bottomDialog.payoutOptions,
                    bottomDialog.selectedOption
                )
                // requireParentFragment throws IllegalStateException when the sheet is not a child
                // fragment, so the terms dialog is shown only for a nested sheet.
                showCashBoxTermsConditionsDialog.show(bottomDialog.requireParentFragment().childFragmentManager, "showCashBoxTermsConditionsDialog")
            }
            11 -> {
                val viewPager2 = target as ViewPager2
                // Measuring with EXACTLY specs equal to the current width and height, then laying
                // out at the current bounds, forces a synchronous measure and layout pass without
                // changing size or position; a pager not yet laid out is measured at 0 by 0.
                viewPager2.measure(
                    View.MeasureSpec.makeMeasureSpec(viewPager2.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewPager2.height, View.MeasureSpec.EXACTLY)
                )
                viewPager2.layout(viewPager2.left, viewPager2.top, viewPager2.right, viewPager2.bottom)
            }
            12 -> (target as NestedScrollableHost).didSetInitialIndex = true
            13 -> (target as InstallmentLoanUnCreditV2ItemProvider).animatorSet?.start()
            14 -> (target as PPRNBridge).goToNotificationSettingPageNow()
            15 -> (target as FundResultActivity).queryPayResult()
            16 -> {
                val recharge = target as RechargeActivity
                // The scroll is requested before focus moves to the amount field.
                recharge.scrollView.fullScroll(130)
                recharge.amountInput.requestFocus()
            }
            17 -> (target as WithdrawResultActivity).queryPayResult()
            18 -> {
                val billerSearch = target as BillerSearchActivity
                // Both searches use this one snapshot of the search text.
                val input = billerSearch.getSearchText()
                val view = billerSearch.viewModel as BillerSearchViewModel
                // The first request runs MenuTextSearch over billerList into billerSearchResult,
                // and the second runs MenuSearchLoader over menus into menuSearchResult; viewModel
                // is cast separately for each.
                AppToolkit.runRequest(view, MenuTextSearch(input, billerSearch.billerList, null), view.billerSearchResult, 0L, false, false, 28)
                val view2 = billerSearch.viewModel as BillerSearchViewModel
                AppToolkit.runRequest(view2, MenuSearchLoader(input, billerSearch.menus, null), view2.menuSearchResult, 0L, false, false, 28)
            }
            // binding and scrollView are both null-checked, so an activity without a bound layout
            // skips the scroll.
            19 -> {
                ((target as TvPreCheckActivity).binding as QtActivityTvPreCheckBinding?)?.scrollView?.fullScroll(130)
            }
            20 -> RollingTextView.a(target as ValueAnimator)
            21 -> {
                val bookingDetailPage = target as BookingDetailPage
                // orderData!! throws NullPointerException when the presenter holds no order yet.
                val detailBean = bookingDetailPage.detailPresenter().orderData!!
                // Status 13 routes with balanceOrderNo and transType "t1", and any other status
                // uses orderShopId and "s9"; for example, status 13 sends the balance order number
                // with "t1", while status 12 sends the shop id with "s9".
                val isT1Transfer = detailBean.orderStatus == 13
                ARouter.getInstance().build("/p2p/exchange_cash_transaction_detail")
                    .withString("orderNo", if (isT1Transfer) bookingDetailPage.detailPresenter().orderData!!.balanceOrderNo else bookingDetailPage.orderShopId)
                    .withString("transType", if (isT1Transfer) "t1" else "s9")
                    .withBoolean("from_page", false)
                    .navigation()
            }
            22 -> {
                val activity = (target as CashierDeskPageHolder).page
                val aboutDialog = AboutDialog(activity)
                // The dialog is shown before its content and button text are set, so the setters
                // below update an already visible dialog.
                aboutDialog.show()
                val string = "Guidelines"
                val content = "For the Agent to reserve notes for you, " +
                        "you will pay a booking deposit. " +
                        "This deposit will be held by Acme Wallet and " +
                        "will be refunded to your Balance " +
                        "if you cancel the booking before " +
                        "the appointment time or if the Agent declines the booking.\n\n" +
                        "Guidelines\n" +
                        "1、When you visit the Agent's location to withdraw cash, " +
                        "the booking deposit will be taken from the withdrawal amount.\n\n" +
                        "2、If you cancel the booking before the appointment time, " +
                        "the booking deposit will be refunded to your Balance.\n\n" +
                        "3、Your booking deposit will not be refunded when your " +
                        "appointment is overdue and cancelled.\n\n" +
                        "4、If the Agent cancels the appointment, " +
                        "the booking deposit will be refunded to your Balance.\n\n" +
                        "5、Your withdrawal amount is subject to your account KYC level. " +
                        "If your daily withdrawal limit has been reached at the time of " +
                        "withdrawal, you will not be able to withdraw and " +
                        "the N100 booking deposit will be forfeited."
                // Only the first occurrence is styled, which here is the heading line after the
                // opening paragraph; length is its exclusive end, so a match at index 5 gives the
                // range 5 to 15, because "Guidelines" has 10 characters.
                val indexOf = content.indexOf(string)
                val length = string.length + indexOf
                // When nothing matches, indexOf is -1 and length would be 9, but that value is
                // then unused because the plain branch runs.
                if (indexOf >= 0) {
                    val spannableString = SpannableString(content)
                    // The StyleSpan and the 14 dip AbsoluteSizeSpan cover the same range with the
                    // same flags.
                    spannableString.setSpan(
                        StyleSpan(1),
                        indexOf,
                        length,
                        33
                    )
                    spannableString.setSpan(
                        AbsoluteSizeSpan(14, true),
                        indexOf,
                        length,
                        33
                    )
                    aboutDialog.setContent(spannableString)
                } else {
                    // Without a match, the text is shown unstyled.
                    aboutDialog.setContent(content)
                }
                // The button label is resolved through the activity from ResourceIds.core_next.
                aboutDialog.setBtnText(activity.getString(ResourceIds.core_next))
            }
            23 -> (target as MapAgentInfoBinder).animateSheet()
            24 -> {
                val nearbyAgent2Page = target as NearbyAgent2Page
                // Resetting currentPage to 1 and then querying page 1 restarts the list from its
                // first page.
                nearbyAgent2Page.listPresenter.currentPage = 1
                nearbyAgent2Page.listPresenter.queryNearbyAgents(1)
            }
            26 -> {
                val inputView = target as InputView
                // The array has length 1 when digits is 0 or less and length 2 otherwise, so no
                // slot stays null: slot 0 always holds AmountInputFilter(2), and slot 1 holds a
                // LengthFilter only for positive digits; for example, digits 8 gives two filters
                // ending in LengthFilter(8), while digits 0 gives only the amount filter.
                // Assigning this array replaces any filters set earlier.
                @Suppress("UNCHECKED_CAST")
                inputView.editText.editableText.filters = arrayOfNulls<InputFilter>(
                    if (inputView.digits <= 0) 1 else 2
                ).also {
                    it[0] = AmountInputFilter(2)
                    if (inputView.digits > 0) {
                        it[1] = InputFilter.LengthFilter(inputView.digits)
                    }
                } as Array<InputFilter>
            }
            27 -> (target as StatusDialog).updateFlowLine()
            else -> {
                val withdrawHomeFragment = target as WithdrawHomeFragment
                // refreshData runs only when isActivityAlive accepts the fragment's activity,
                // which is null once the fragment is detached.
                if (AppStateChecks.isActivityAlive(withdrawHomeFragment.activity)) {
                    withdrawHomeFragment.refreshData()
                }
            }
        }
    }
}
