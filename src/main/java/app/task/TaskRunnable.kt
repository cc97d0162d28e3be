/*
 * Runs one of many unrelated jobs on `target`, chosen by the integer `taskType`; each branch casts
 * `target` to the one type it expects, so the pairing of tag and target must match or the cast
 * throws, and tags without a branch do nothing. Several branches are self-rescheduling countdowns
 * or colour cycles: each tick recomputes the remaining time from a stored timestamp and reposts
 * itself, or a fresh instance, to a handler or view until time runs out. Other branches do
 * deferred screen setup inside a "delayInit" trace section, inflating view stubs and then nulling
 * the stub fields so a repeat run skips them.
 */
package app.task

import app.account.res.NavGraphIds
import app.account.res.ResourceIds as AccountResourceIds
import util.CommonUtils
import ads.DrawableUtils
import app.pritalix.InflateRequest
import app.betting.callbacks.BettingHomeHandler
import app.betting.callbacks.NoOpTask
import app.betting.requests.QuickBetHomeQuery
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import app.common.view.TypedDelegate
import app.clicks.DispatchRunnable
import app.common.prefs.AppUtils2
import app.common.prefs.ToastHolder
import app.event.HandoffQueue
import app.floating.FloatingViewManager
import app.home.SplashAdapter
import logging.Logger2
import app.reservation.PayByNoticeState
import app.resources12.StringResources
import app.resources12.ViewIds as ViewIds12
import app.resources2.ViewIds
import icons.jalrevo.IconResources
import app.resources9.ResourceIds
import app.shared.AirtimeItemClickHandler
import app.util.AppCommonUtils
import app.theme.ColorRes2
import app.ui.coupon.CouponPackageClickListener
import app.widget.HomeCardHolder
import app.view.setVisibleOrGone
import app.view.gone
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.components.DeferredReleaser
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.hjq.toast.config.IToast
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import com.jalrevo.lib.liveness.video.VideoActivity
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.PayVerificationCallback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankAccountOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckPostPayOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.QueryTransactionResultFragment
import com.galviza.jalrevo.custom_view.indexrecycleview.IndexFastScrollRecyclerSection
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog
import com.galviza.jalrevo.raldarel.ui.atm.view.TimeCountView
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashLoginActivity
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.teller.databinding.QtActivityHomeBettingBinding
import com.galviza.jalrevo.teller.databinding.QtActivityR2cLoginBinding
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService
import com.galviza.jalrevo.ui.activity.MyAssetsActivity
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs one of several deferred tasks on [target], chosen by [taskType].
 */
class TaskRunnable(
    @JvmField var target: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Uses tag 5 with no target. Because `target` is a var, it has to be set to an InflateRequest
     * before `run`, since branch 5 casts it without a null check.
     */
    constructor() : this(null, 5)

    /**
     * The throwable is not stored: only the handler and tag 18 are kept, so `run` just calls
     * `refresh` on the handler.
     */
    constructor(target: AirtimeItemClickHandler, error: Throwable) : this(target, 18)

    /**
     * `taskType` is a val, so a given instance always takes the same branch, even when it reposts
     * itself.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Only the swap of the two lists happens under the holder's lock. The releases run
                // outside it, so other code synchronizing on the same lock waits only for the
                // swap.
                val holder = target as ReleasableHolder
                synchronized(holder.lock) {
                    val tmp = holder.releasing
                    holder.releasing = holder.pending
                    holder.pending = tmp
                }
                // After the swap, `releasing` holds what was pending. Each entry is released and
                // the list is then cleared, so the emptied list is what the next swap moves back
                // into `pending`.
                val deferred = holder.releasing as ArrayList<*>
                for (i in deferred.indices) {
                    (deferred[i] as DeferredReleaser.Releasable).release()
                }
                deferred.clear()
            }
            1 -> {
                val activity = target as BettingHomeActivity
                Trace.beginSection("delayInit")
                try {
                    // A dead activity ends the branch early; the finally block still closes the
                    // trace section.
                    if (!AppCommonUtils.isActivityAlive(activity)) {
                        return
                    }
                    // Without a binding there is no root layout to search, so none of the stub
                    // work below runs.
                    val container =
                        (activity.binding as QtActivityHomeBettingBinding?)?.rootLayout ?: return
                    // Each stub is inflated at most once. Its view is looked up in the root layout
                    // after inflating, and the stub field is nulled afterwards, so a second run
                    // finds null and skips it.
                    activity.quickBetStub?.let {
                        it.inflate()
                        activity.quickBetView = container.findViewById(ViewIds.modelBannerQuickBet)
                        val viewModel = activity.viewModel as BettingDepositViewModel?
                        if (viewModel != null) {
                            val onUpdateFreeType = BettingHomeHandler(activity, 4)
                            val resultLiveData = viewModel.resultLiveData
                            // The handler takes the quick-bet home data alone, once the answer succeeds.
                            resultLiveData.callback = { value: Any? ->
                                (((value as? SuccessResult<*>)?.data as? CommonBeanResult<*>)?.data as? BettingQuickILotHomeBean)?.let { bean -> onUpdateFreeType.invoke(bean) }
                            }
                            // The answer reaches the handler only through the callback assigned
                            // just above, which is in place before the request starts.
                            AppToolkit.runLoadingRequest(viewModel, QuickBetHomeQuery(1, null), resultLiveData, 0L)
                        }
                    }
                    // The stub field is nulled whether or not it was inflated in this run.
                    activity.quickBetStub = null

                    // The pop-up ad is shown only when the lookup by slot id returns an ad view.
                    DrawableUtils.getInterstitialAdView(
                        activity.getString(ResourceIds.betting_home_page_pop_slot_id)
                    )?.show(activity)
                    activity.bannerStub?.let {
                        it.inflate()
                        activity.bannerView = container.findViewById(ViewIds.modelBannerWithCoupon)
                        @Suppress("UNCHECKED_CAST")
                        activity.bannerView?.bind(
                            "96",
                            activity.isDarkMode(),
                            NoOpTask.INSTANCE as () -> Unit,
                            { show -> activity.showLoadingDialog(show == true) },
                            TypedDelegate(activity, 5)
                        )
                    }
                    // Same at-most-once pattern as the quick-bet stub.
                    activity.bannerStub = null

                    activity.matchStub?.let {
                        it.inflate()
                        activity.raceScheduleView = container.findViewById(ViewIds.bettingRaceSchedule)
                    }
                    // Same at-most-once pattern as the quick-bet stub.
                    activity.matchStub = null

                    activity.moreServiceStub?.let {
                        it.inflate()
                        val moreService: ModelBillerMoreService? =
                            container.findViewById(ViewIds.moreServiceLayout)
                        moreService?.loadServices("96", true)
                    }
                    // Same at-most-once pattern as the quick-bet stub.
                    activity.moreServiceStub = null
                } finally {
                    Trace.endSection()
                }
            }
            2 -> {
                val holder = target as ToastHolder
                // A cleared reference or a null holder reference leaves nothing to cancel, so the
                // branch does nothing.
                val stableToast = holder.reference?.get() as IToast?
                stableToast?.cancel()
            }
            4 -> {
                // The view is removed only when it is attached to a window and the layout exists.
                // The field is nulled in every case where a view was held, so the manager drops it
                // even if it was never attached.
                val manager = target as FloatingViewManager
                manager.floatingView?.let {
                    if (ViewCompat.isAttachedToWindow(it) && manager.getAttachedLayout() != null) {
                        manager.getAttachedLayout().removeView(manager.floatingView)
                    }
                    manager.floatingView = null
                }
            }
            5 -> {
                val request = target as InflateRequest
                try {
                    // With a null parent and attachToRoot false, the layout is built without being
                    // added to any view group.
                    val parent: ViewGroup? = null
                    request.view = request.owner.inflater.inflate(request.resId, parent, false)
                } catch (ex: RuntimeException) {
                    Logger2.log(
                        "AsyncLayoutInflate+",
                        5,
                        "Failed to inflate resource in the background! Retrying on the UI thread",
                        ex
                    )
                }
                // Sends a message with `what` 0 and the request as `obj` to the owner's handler.
                Message.obtain(request.owner.handler, 0, request)
                    .sendToTarget()
            }
            7 -> {
                // Sets the background to the current colour, advances the index with wrap-around,
                // and reposts every 200 ms. With 3 colours the index runs 0, 1, 2, 0. The loop
                // continues until the callback is removed from `mainHandler`.
                val activity = target as LivenessActivity
                activity.window.decorView
                    .setBackgroundColor(activity.colors[activity.currentIndex])
                activity.currentIndex =
                    (activity.currentIndex + 1) % activity.colors.size
                activity.mainHandler.postDelayed(this, 200L)
            }
            8 -> {
                // The button's tag holds the click time in elapsedRealtime milliseconds, and the
                // countdown lasts 60 s. Example: a click at 10_000 with now at 25_500 leaves
                // 44_500 ms, shown as "44s". This branch reposts `fragment.countdownRunnable`, not
                // this instance.
                val fragment = target as CheckBankAccountOtpFragment
                val view = fragment.sendCodeView
                if (view != null) {
                    val timeClicked = view.tag as Long?
                    if (timeClicked == null) {
                        // A null tag means no countdown is running, so any pending tick is
                        // removed.
                        fragment.sendCodeView.removeCallbacks(fragment.countdownRunnable)
                    } else {
                        val remainingTime = timeClicked + 60000 - SystemClock.elapsedRealtime()
                        if (remainingTime > 0) {
                            view.isEnabled = false
                            view.text = "${remainingTime / 1000}s"
                            view.postDelayed(fragment.countdownRunnable, 1000L)
                        } else {
                            // Once 60 s have passed, the button is re-enabled and its original
                            // label is restored.
                            view.isEnabled = true
                            view.removeCallbacks(fragment.countdownRunnable)
                            view.setText(ResourceIds.core_send_code)
                        }
                    }
                }
            }
            9 -> {
                val fragment = target as CheckPostPayOtpFragment
                // Same 60 s countdown as branch 8, but based on `System.currentTimeMillis`, so the
                // tag must be stored in wall-clock time. Integer division makes the last partial
                // second show as "0s"; for example, 999 ms remaining displays "0s".
                val clickTime = fragment.mTvSend.tag as Long?
                if (clickTime == null) {
                    fragment.mTvSend.removeCallbacks(this)
                } else {
                    val remaining = clickTime + 60_000 - System.currentTimeMillis()
                    if (remaining > 0) {
                        fragment.mTvSend.isEnabled = false
                        fragment.mTvSend.text = "${remaining / 1000}s"
                        fragment.mTvSend.postDelayed(this, 1_000L)
                    } else {
                        // At expiry the fragment resets the button itself, and no further tick is
                        // posted.
                        fragment.setSendCountdown(true)
                    }
                }
            }
            10 -> {
                // Elapsed whole seconds since `startTime`, truncated. Example: start 1_000, now
                // 8_900 gives 7; with `waitTime` 30 the view shows 23.
                val now = SystemClock.elapsedRealtime()
                val fragment = target as QueryTransactionResultFragment
                val consuming = ((now - fragment.startTime).toInt() / 1000)
                if (consuming >= fragment.waitTime) {
                    // The disposable is disposed and nulled, so a later timeout does not dispose
                    // it again.
                    fragment.disposable?.run {
                        dispose()
                        fragment.disposable = null
                    }
                    fragment.countDownView.setCurrentCountDown(0)
                    (fragment.activity as PayVerificationCallback).queryDefinitePayResult(
                        fragment.payRequest.token,
                        fragment.payRequest.channelTransactionId
                    )
                } else {
                    fragment.countDownView.setCurrentCountDown(fragment.waitTime - consuming)
                    // A fresh instance is posted every 800 ms. The shown seconds come from
                    // `startTime`, not from a count of ticks, so irregular delays do not make the
                    // display drift.
                    fragment.handler.postDelayed(TaskRunnable(fragment, 10), 800)
                }
            }
            11 -> {
                val state = target as PayByNoticeState
                val now = System.currentTimeMillis()
                val remaining = PayByNoticeDialog.getEndTickTime(state.dialog) - now
                // With under one second left, the dialog is zeroed, `confirmed` is set to false
                // and the dialog is dismissed; nothing is reposted.
                if (remaining < 1000) {
                    state.confirmed = false
                    state.dialog.setContent(0, 0, 0)
                    state.dialog.dismiss()
                } else {
                    // Splits the milliseconds into hours, minutes and seconds. Example: 3_725_400
                    // ms gives hour 1, minute 2 (125_400 / 60_000) and second 5 (5_400 / 1000).
                    // Reposting every 250 ms keeps the shown second within a quarter second of the
                    // real one.
                    val hour = (remaining / (1000 * 60 * 60)).toInt()
                    val minute = ((remaining % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                    val second = ((remaining % (1000 * 60)) / 1000).toInt()
                    state.dialog.setContent(hour, minute, second)
                    state.handler.postDelayed(this, 250L)
                }
            }
            // Clears the progress bar's `animating` flag.
            12 -> (target as AlgorithmScheduleProgressBar).animating = false
            // Forces the overlay to redraw.
            13 -> (target as IndexFastScrollRecyclerSection).overlay.invalidate()
            14 -> {
                val now = System.currentTimeMillis()
                // The queue's `secondary` is the countdown view and its `primary` is the handler
                // that receives reposts. The tick time is `remainingMillis` plus the time elapsed
                // since `lastTickMillis`.
                val queue = target as HandoffQueue
                val countView = queue.secondary as TimeCountView
                val tickTime = countView.remainingMillis + (now - countView.lastTickMillis)
                try {
                    val step = countView.endMillis - tickTime
                    val total = countView.endMillis - countView.startMillis
                    // Progress is the share of the start-to-end span still ahead of the tick time,
                    // clamped to 0–100. Example: start 0, end 10_000, tick 7_500 gives 25. A zero
                    // span yields infinity or NaN, whose integer conversion is then clamped to 100
                    // or 0.
                    var progress = ((step * 100.0) / total).toInt()
                    when {
                        progress < 0 -> progress = 0
                        progress > 100 -> progress = 100
                    }
                    TimeCountView.applyProgress(countView, progress)
                } catch (e: Exception) {
                    TimeCountView.applyProgress(queue.secondary as TimeCountView, 0)
                }
                val currentView = queue.secondary as TimeCountView
                val remaining = currentView.endMillis - tickTime
                // Under one second left, `queueing` is set to false, the text shows zeros and
                // nothing is reposted. Otherwise the time is split as in branch 11 and the task
                // reposts every 250 ms.
                if (remaining < 1000) {
                    queue.queueing = false
                    TimeCountView.setTimeText(currentView, 0, 0, 0)
                } else {
                    val hour = (remaining / (1000 * 60 * 60)).toInt()
                    val minute = ((remaining % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                    val second = ((remaining % (1000 * 60)) / 1000).toInt()
                    TimeCountView.setTimeText(currentView, hour, minute, second)
                    (queue.primary as Handler).postDelayed(this, 250L)
                }
            }
            15 -> {
                // Same colour cycle as branch 7, using `retryCount` as the palette index.
                val activity = target as LivenessActivityV2
                val decorView = activity.window.decorView
                decorView.setBackgroundColor(activity.colorPalette[activity.retryCount])
                activity.retryCount = (activity.retryCount + 1) % activity.colorPalette.size
                activity.mainHandler.postDelayed(this, 200L)
            }
            16 -> {
                // Same colour cycle as branch 7, posted on the activity's own handler.
                val activity = target as VideoActivity
                val decorView = activity.window.decorView
                decorView.setBackgroundColor(activity.colors[activity.colorIndex])
                activity.colorIndex = (activity.colorIndex + 1) % activity.colors.size
                activity.handler.postDelayed(this, 200L)
            }
            17 -> {
                // `listFiles` returns null when the path is not a readable directory, and then no
                // counter is touched. Otherwise the entry lengths are summed, the entries counted,
                // and each entry's last-modified time written into the map. The map is not cleared
                // first, so keys for vanished files stay.
                val card = target as HomeCardHolder
                (card.holder as File).listFiles()?.let { files ->
                    var totalSize = 0L
                    var fileCount = 0
                    for (file in files) {
                        // A null entry adds 0 to the size but is still counted and still written
                        // to the map.
                        totalSize += file?.length() ?: 0L
                        fileCount++
                        (card.container as MutableMap<File?, Long>)[file] = file?.lastModified() ?: 0L
                    }
                    (card.anchor as AtomicLong).set(totalSize.toLong())
                    (card.target as AtomicInteger).set(fileCount)
                }
            }
            18 -> (target as AirtimeItemClickHandler).refresh()
            // Delegates the whole job to the adapter's own `run`.
            19 -> (target as SplashAdapter).run()
            20 -> {
                val activity = target as MyAssetsActivity
                Trace.beginSection("delayInit")
                try {
                    // Each ad view is looked up only after its stub is made visible, and it is
                    // loaded only when the lookup finds it.
                    activity.binding?.assetsAdStub?.let { setVisibleOrGone(it, true) }
                    val adView = activity.findViewById<SingleAdView>(ViewIds12.adView)
                    if (adView != null) {
                        adView.setSlotId(
                            activity.getString(StringResources.main_ad_assets_bottom_slot_id)
                        )
                        DrawableUtils.loadAd(adView)
                    }

                    activity.binding?.complianceAdStub?.let {
                        setVisibleOrGone(it, true)
                    }
                    val compliance = activity.findViewById<SingleAdView>(ViewIds12.adCompliance)
                    if (compliance != null) {
                        compliance.setSlotId(
                            activity.getString(StringResources.main_ad_assets_bottom_compliance_slot_id)
                        )
                        DrawableUtils.loadAd(compliance)
                    }

                    activity.binding?.bottomStub?.let { setVisibleOrGone(it, true) }

                    app.util.CommonUtils.loadRemoteImage(activity.binding?.amountView, "")
                } finally {
                    Trace.endSection()
                }
            }
            21 -> {
                val file = target as File
                // Only a failed delete has an effect, which is to log the path.
                if (file.delete()) {
                } else {
                    Log.e("PpLog", "delete $file failed!")
                }
            }
            22 -> {
                val now = SystemClock.elapsedRealtime()
                val activity = target as Recharge2CashLoginActivity
                // `timerValue` is treated as an elapsedRealtime deadline. Example: 4_700 ms left
                // shows "Resend Code(4)" in the disabled colour, and the task reposts every 500
                // ms. Under one second left, the resend state is shown and nothing is reposted.
                val diff = activity.timerValue - now

                if (diff < 1000) {
                    Recharge2CashLoginActivity.showResendCodeState(activity)
                } else {
                    val countDownSeconds = ((diff) / 1000).toInt()
                    (activity.binding as QtActivityR2cLoginBinding?)?.let {
                        it.airtimeResendCode?.text =
                            "Resend Code($countDownSeconds)"
                    }
                    (activity.binding as QtActivityR2cLoginBinding?)?.let {
                        it.airtimeResendCode?.setTextColor(
                            colorInt(
                                ColorRes2.ppColorDisabled,
                                activity
                            )
                        )
                    }
                    activity.getUIHandler().postDelayed(this, 500)
                }
            }
            23 -> {
                val activity = target as CouponPackageResultActivity
                Trace.beginSection("delayInit")
                try {
                    // The back icon is hidden and the right icon and its click listener are set
                    // before `bindPayResult`, so the title bar is in place when the result is
                    // bound.
                    activity.binding?.titleBar?.run {
                        backImageView?.let { gone(it) }
                    }
                    activity.binding?.titleBar?.setRightImageView1Icon(IconResources.pay_CustomerService)
                    activity.binding?.titleBar?.setRightImageView1ClickListener(
                        CouponPackageClickListener(activity, 2)
                    )
                    activity.bindPayResult()
                } finally {
                    Trace.endSection()
                }
            }
            24 -> {
                val activity = target as LogInActivity
                Trace.beginSection("delayInit")
                try {
                    val type = LogInActivity.DEFAULT_INT
                    // `runOnUiThread` runs the job immediately when already on the UI thread;
                    // otherwise it posts it.
                    if (!TextUtils.isEmpty(activity.sharedText)) {
                        activity.runOnUiThread(DispatchRunnable(activity, 12))
                    }
                    try {
                        // Any exception from this block is swallowed, so `navHostFragment` may be
                        // set even though the transaction never ran. `commitAllowingStateLoss`
                        // lets the replace go ahead after the activity's state has been saved.
                        activity.navHostFragment = NavHostFragment.create(
                            NavGraphIds.ac_login_nav_graph
                        )
                        activity.navHostFragment?.let { fragment ->
                            activity.supportFragmentManager
                                .beginTransaction()
                                .replace(
                                    AccountResourceIds.fragmentContainer,
                                    fragment
                                )
                                .setPrimaryNavigationFragment(fragment)
                                .commitAllowingStateLoss()
                        }
                    } catch (ignored: Exception) {
                    }
                } finally {
                    Trace.endSection()
                }
            }
            25 -> {
                val activity = target as PinSafeWithPatternActivity
                Trace.beginSection("delayInit")
                try {
                    // Skipped for a finishing or destroyed activity. Fingerprint needs both the
                    // current user's touch-ID login setting and available hardware; failing that,
                    // the pattern screen is used if its preference is on (default false), and
                    // otherwise the PIN screen is shown.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (CommonUtils.isTouchIdLoginForCurrentUser() && FingerPrintHelper(
                                BaseApplication.getContext()
                            ).isFingerprintAvailable
                        ) {
                            activity.loadFingerPrintFragment()
                        } else {
                            val patternKey = AppConfig.getPatternOnoffStateKey()
                            if (AppUtils2.getBooleanPref(patternKey, false)) {
                                activity.loadPatternFragment()
                            } else {
                                activity.showSafePinFragment(false)
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
            26 -> {
                val activity = target as SetTouchIdActivity
                // Hides the error view and shows the message view in its place.
                activity.errorView.visibility = View.GONE
                activity.messageView.visibility = View.VISIBLE
            }
        }
    }

}
