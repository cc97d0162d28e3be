/*
 * Bundles many deferred start-up steps into one Runnable whose integer kind picks the work to run.
 * Kinds 0–5, 7–9 and 14–16 cast target to a Handler and post a DelayInitRunnable built from owner
 * and a fixed number, so the real work runs one message later on that Handler's looper. Kinds
 * 11–13, 17, 21 and 22 act on a fragment directly: they first check that target is still added and
 * not detached, then wrap the work in a trace section named delayInit. Kind 18 resumes a suspended
 * coroutine continuation without dispatching it again. Both constructors only store the three
 * fields, which never change afterwards.
 */
package app.dispatch3

import airtime.topup.CashBoxWithdrawFragmentCompanion
import airtime.topup.TopUpAirtimeCallback
import airtime.topup.TopUpViewSetupHandler
import airtime.topup.api.RenewalItemRequest
import airtime.topup.api.TopUpInitRequest
import android.os.Handler
import android.os.Trace
import android.view.View
import app.betting.callbacks.LoadingDialogCaller
import app.billpayment.home.FragmentActionFunction
import app.bridge.factory.BridgeFactoryA
import app.bridge2.ActionCallback
import app.callback.AdListenerDispatcher
import app.common.view.TypedDelegate
import app.credit.item.FactoryInvoker
import app.jara.refer.ReferEarnAdListener
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.sendmoney.recipient.JalreVoConfigQuery
import ads.DrawableUtils
import app.view.visible
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferPaymentSelectActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableDetailActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeViewModel
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab
import com.galviza.jalrevo.ui.fragment.HomeMeFragment
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import qrpay.DelayInitRunnable

/**
 * Runnable shared by several delayed UI tasks and a coroutine resume; [kind] selects which one
 * runs.
 */
class CreateOrderObserver : Runnable {
    /**
     * Selects the branch in run() and so decides which runtime types target and owner must have;
     * every branch casts them with an unchecked cast, so a mismatched or null value makes the cast
     * throw.
     */
    @JvmField
    val kind: Int
    /**
     * Depending on kind this is the Handler to post to, the fragment whose attachment is checked,
     * or the CoroutineDispatcher for kind 18.
     */
    @JvmField
    val target: Any?
    @JvmField
    val owner: Any?
    constructor(
        kind: Int,
        target: Any?,
        owner: Any?,
    ) {
        // Arguments are stored as given and kind is not validated, so an unknown kind only shows
        // up later as a run() that does nothing.
        this.kind = kind
        this.target = target
        this.owner = owner
    }

    // Takes the owner first; the flag only tells this overload apart.
    constructor(
        owner: Any?,
        kind: Int,
        target: Any?,
        flag: Boolean,
    ) {
        this.kind = kind
        this.owner = owner
        this.target = target
    }

    /**
     * The opt-in covers the resumeUndispatched call in kind 18, which the coroutines library marks
     * as non-stable API.
     */
    @OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    override fun run() {
        // Every branch returns right after its work; kinds without a branch, for example 6, 10, 19
        // or 20, match nothing and run() returns without effect.
        when(kind) {
            // Handler branches never run the activity work inline: they queue a new
            // DelayInitRunnable at the end of target's message queue. Example: kind 3 posts
            // DelayInitRunnable(owner, 17) for the bank-selection activity.
            0-> {
                (target as Handler).post(DelayInitRunnable(owner as ScheduleTransferPaymentSelectActivity, 13))
                return
            }
            1-> {
                (target as Handler).post(DelayInitRunnable(owner as ScheduleTransferForBankUnstableDetailActivity, 14))
                return
            }
            2-> {
                (target as Handler).post(DelayInitRunnable(owner as ScheduleTransferForBankUnstableOrderListActivity, 15))
                return
            }
            3-> {
                (target as Handler).post(DelayInitRunnable(owner as SelectBankForToBankActivity, 17))
                return
            }
            4-> {
                (target as Handler).post(DelayInitRunnable(owner as TransferToBankAccountActivity, 18))
                return
            }
            5-> {
                (target as Handler).post(DelayInitRunnable(owner as TransferToBankInputAmountActivity, 19))
                return
            }
            7-> {
                (target as Handler).post(DelayInitRunnable(owner as TransferToJalreVoHomeActivity, 20))
                return
            }
            8-> {
                (target as Handler).post(DelayInitRunnable(owner as TransferToJalreVoInputAmountActivity, 21))
                return
            }
            9-> {
                (target as Handler).post(DelayInitRunnable(owner as TransferViaUssdActivity, 22))
                return
            }
            11 -> {
                val fragment = target as HomeFragmentHomeTab
                // Skips the work if the fragment was removed or detached between posting and
                // running, so nothing touches a fragment that is no longer attached to its
                // activity.
                if (fragment.isAdded && !fragment.isDetached){
                    // beginSection and the endSection in finally must pair on the same thread; the
                    // finally keeps them balanced even if the init step throws.
                    Trace.beginSection("delayInit")
                    try {
                        (owner as HomeFragmentHomeTab).runDelayInit()
                    } finally {
                        Trace.endSection()
                    }
                }
                return
            }
            12 -> {
                val fragment = target as HomeMeFragment
                if (fragment.isAdded && !fragment.isDetached){
                    Trace.beginSection("delayInit")
                    try {
                        HomeMeFragment.showTopAd(owner as HomeMeFragment)
                    } finally {
                        Trace.endSection()
                    }
                }
                return
            }
            13 -> {
                val fragment = target as HomePalmZoneTabV2
                if (fragment.isAdded && !fragment.isDetached){
                    Trace.beginSection("delayInit")
                    try {
                        HomePalmZoneTabV2.setupDragView(owner as HomePalmZoneTabV2)
                    } finally {
                        Trace.endSection()
                    }
                }
                return
            }
            // Same posting pattern as kinds 0–9, here for the scheduled top-up, airtime and
            // payment result activities.
            14-> {
                (target as Handler).post(DelayInitRunnable(owner as ScheduleTopUpHomeActivity, 24))
                return
            }
            15-> {
                (target as Handler).post(DelayInitRunnable(owner as TopupAirtimeActivity, 25))
                return
            }
            16-> {
                (target as Handler).post(DelayInitRunnable(owner as PayShopPaymentResultActivity, 26))
                return
            }
            17 -> {
                val ownerTarget = owner as TransferToBankHomeFragment
                val fragment = target as TransferToBankHomeFragment
                // Returning before beginSection means no trace section is opened for a detached
                // fragment, so the finally block is never reached on this path.
                if (!fragment.isAdded || fragment.isDetached){
                    return
                }
                Trace.beginSection("delayInit")
                try {
                    // Each binding access is null-checked on its own, so if the binding has been
                    // cleared every step is skipped instead of failing.
                    ownerTarget.binding?.let { it.primaryLazyView.visible() }
                    ownerTarget.binding?.let { it.secondaryLazyView.visible() }
                    ownerTarget.binding?.let { it.tertiaryLazyView.visible() }

                    // The ad listener is attached only after the three lazy views are shown; it
                    // gets the fragment itself and the constant 19.
                    ownerTarget.binding?.let {
                        it.adView.setAdListener(
                            AdListenerDispatcher(
                                ownerTarget,
                                19,
                            )
                        )
                    }
                } finally {
                    Trace.endSection()
                }
                return
            }
            18 -> {
                val dispatcher = target as CoroutineDispatcher
                val newObj = owner as CancellableContinuation<Unit>
                with(newObj) {
                    // Inside with(continuation), resumeUndispatched is the continuation's
                    // extension on CoroutineDispatcher: it resumes the coroutine with Unit right
                    // here on the running thread instead of dispatching it again. A continuation
                    // that was already cancelled ignores the resume.
                    dispatcher.resumeUndispatched(Unit)
                }
                return
            }
            21 -> {
                val ownerTarget = owner as TransferToJalreVoHomeFragment
                val fragment = target as TransferToJalreVoHomeFragment
                if (!fragment.isAdded || fragment.isDetached){
                    return
                }
                Trace.beginSection("delayInit")
                try {
                    // runDelayInit comes first, then the three lazy views are shown, then the
                    // contacts request starts, all inside one trace section.
                    ownerTarget.runDelayInit()
                    ownerTarget.binding?.let { it.primaryLazyView.visible() }
                    ownerTarget.binding?.let { it.secondaryLazyView.visible() }
                    ownerTarget.binding?.let { it.tertiaryLazyView.visible() }
                    // The nullable cast lets a missing view model skip the request, while a view
                    // model of another type still makes the cast throw.
                    val viewModel = ownerTarget.viewModel as TransferToJalreVoHomeViewModel?
                    if (viewModel != null) {
                        // Starts the local-contacts query with its result delivered into
                        // localContactsLiveData; the remaining arguments 0L, false, false and 28
                        // are fixed for this call.
                        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                            viewModel,
                            JalreVoConfigQuery(1, null),
                            viewModel.localContactsLiveData,
                            0L,
                            false,
                            false,
                            28
                        )
                    }
                } finally {
                    Trace.endSection()
                }
                return
            }
            // Kind 22 sets up the whole airtime top-up screen in a fixed order: primary section,
            // banner ad, biller tips, secondary section, renewal and init requests, the pop-up
            // interstitial, the coupon banner, the available-coupons item and last the tertiary
            // section.
            22 -> {
                val ownerTarget = owner as TopUpAirtimeByNgFragment
                val fragment = target as TopUpAirtimeByNgFragment
                if (!fragment.isAdded || fragment.isDetached){
                    return
                }
                Trace.beginSection("delayInit")
                try {
                    // inflate2 gets the negated compact-mode flag, so it receives true when the
                    // fragment is not in compact mode; the secondary and tertiary sections below
                    // follow the same rule, each with its own callback.
                    ownerTarget.binding?.let {
                        it.primarySectionView.inflate2(
                            !ownerTarget.isCompactMode(),
                            TopUpViewSetupHandler(
                                ownerTarget,
                                2
                            )
                        )
                    }

                    ownerTarget.binding?.let {
                        val adView: SingleAdView = it.bannerAdView
                        // The ad view is prepared before its slot id is set from the banner slot
                        // string resource.
                        DrawableUtils.prepareView(adView)
                        adView.setSlotId(ownerTarget.getString(ResourceIds.ad_airtime_homepage_pocker_banner_slot_id))
                    }

                    ownerTarget.binding?.let {
                        // When the tips query calls back, a CashBoxWithdrawFragmentCompanion is
                        // built for the fragment and invoked.
                        it.billerTipsInfo.queryBillerTipsInfo("04") {
                            CashBoxWithdrawFragmentCompanion(ownerTarget).invoke()
                        }
                    }

                    ownerTarget.binding?.let {
                        it.secondarySectionView.inflate2(
                            !ownerTarget.isCompactMode(),
                            TopUpAirtimeCallback(
                                ownerTarget,
                                1
                            )
                        )
                    }

                    (ownerTarget.viewModel as AirTimeTopupViewModel?)
                        ?.let {
                            // The callback is attached to the live data before the request is
                            // started; it gets the answer's data (the renewal result) once it
                            // succeeds.
                            val callback = TopUpAirtimeCallback(ownerTarget, 2)
                            val request = RenewalItemRequest(1, null)
                            val liveData = it.renewalItemData
                            // Assigning callback replaces any earlier one on this live data; the
                            // safe cast drops values that are not a SuccessResult, and a null data
                            // field is ignored as well.
                            liveData.callback = { value: Any? ->
                                (value as? com.galviza.jalrevo.core.base.SuccessResult<*>)?.data?.let { data -> callback.invoke(data) }
                            }
                            // This request goes through the loading variant of the request helper
                            // with a zero delay.
                            com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(it, request, liveData, 0L)
                        }

                    (ownerTarget.viewModel as AirTimeTopupViewModel?)
                        ?.let {
                            // The init request writes into topUpInitData and no callback is
                            // attached to it here.
                            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                                it,
                                TopUpInitRequest(1, null),
                                it.topUpInitData,
                                0L,
                                false,
                                false,
                                28
                            )
                        }

                    // show pop ad
                    InterstitialAdView(
                        ownerTarget.getString(ResourceIds.ad_airtime_homepage_pop_slot_id),
                        0,
                        ReferEarnAdListener(23),
                        BridgeFactoryA(19)
                    ).show(ownerTarget.requireActivity())

                    // init banner with coupon
                    if (ownerTarget.bannerWithCoupon == null) {
                        // The stub is inflated only while bannerWithCoupon is null, and the found
                        // view is stored so a later run skips this block; if no view is found,
                        // coupon stays null and the bind call is skipped by the safe call.
                        val view: View? = ownerTarget.binding?.bannerWithCouponStub?.inflate()
                        val coupon: ModelActivityBannerWithCoupon? =
                            view?.findViewById(ViewIds.modelBannerWithCoupon)
                        ownerTarget.bannerWithCoupon = coupon
                        // bind gets the transaction type string, the VIP flag and three callbacks:
                        // a click action built from FragmentActionFunction, a callable bound to
                        // the fragment's showLoadingDialog, and a TypedDelegate on the same
                        // fragment.
                        coupon?.bind(
                            "04",
                            ownerTarget.isVipUser(),
                            { FragmentActionFunction(ownerTarget, 5).invoke() },
                            LoadingDialogCaller(
                                1,
                                owner as TopUpAirtimeByNgFragment,
                                TopUpAirtimeByNgFragment::class.java,
                                "showLoadingDialog",
                                "showLoadingDialog(Z)V",
                                0,
                                4
                            ),
                            TypedDelegate(
                                owner as TopUpAirtimeByNgFragment,
                                16
                            )
                        )
                    }

                    // init available coupons
                    if (ownerTarget.availableCouponItem == null) {
                        // Same once-only guard as the coupon banner: the found item is stored on
                        // the fragment, and all setup below is skipped when no item is found.
                        val view: View? = ownerTarget.binding?.availableCouponsStub?.inflate()
                        val item: ModelAvailableCouponAndPointItem? =
                            view?.findViewById(ViewIds.availCoupons)
                        ownerTarget.availableCouponItem = item
                        if (item != null) {
                            ownerTarget.isVipUser()
                            // clickListener and onLoadingChanged are assigned before
                            // loadAvailableCoupons, so they are already in place when that load
                            // starts; onRefresh is assigned only after the load has been started.
                            val actionCallback = ActionCallback(
                                ownerTarget,
                                20
                            )
                            val reloadCallback = TopUpAirtimeCallback(
                                ownerTarget,
                                3
                            )
                            val factoryInvoker = FactoryInvoker(24)
                            item.transType = "04"
                            item.clickListener = actionCallback
                            item.onLoadingChanged = reloadCallback
                            item.loadAvailableCoupons()
                            item.onRefresh = { factoryInvoker.invoke() }
                        }
                    }

                    // The tertiary section is inflated last, after both coupon views have been set
                    // up.
                    ownerTarget.binding?.let {
                        it.tertiarySectionView.inflate2(
                            !ownerTarget.isCompactMode(),
                            TopUpAirtimeCallback(
                                ownerTarget,
                                0
                            )
                        )
                    }
                } finally {
                    // Closes the delayInit section even if any step above throws; the exception
                    // itself still propagates out of run().
                    Trace.endSection()
                }
                return
            }
        }
    }
}
