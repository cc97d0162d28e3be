/*
 * Runs one of several unrelated deferred actions, chosen by an integer kind and applied to a
 * loosely typed source and target that each branch casts to the types it expects. Several kinds
 * only forward a task to a Handler held in the source. Others deliver a finished future's outcome
 * to a callback, swap a toast, unlink a waiter node, drive per-frame or countdown loops by
 * re-posting this same instance, or run delayed fragment setup. Fields are final, so a re-posted
 * instance repeats the same action on the same objects. A kind with no branch does nothing, and a
 * source or target of the wrong type throws ClassCastException when run.
 */
package androidx.camera.core.impl.utils.futures

import ads.DrawableUtils
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import glide.RegistrySupplier
import app.billpayment.home.FragmentActionFunction
import com.facebook.react.bridge.Promise
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.toast.config.IToast
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeElectricityBinding
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeTvBinding
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.activity.MyAssetsActivity
import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity
import com.galviza.jalrevo.ui.activity.message.NotificationListV2Activity
import com.galviza.jalrevo.ui.fragment.MessageListFragment
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.home.HomeInitTask
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.ExecutionException
import login2.OtpVerifyPresenter
import app.res.StringRes2
import app.resources9.ResourceIds
import app.resources5.StringIds
import app.task.TaskRunnable
import app.common.prefs.ToastConfig
import app.common.prefs.ToastHolder
import app.sorting.TypeTransformLookup
import app.view.setVisibleOrGone
import app.resources2.ViewIds
import app.loader.WaiterNode

/**
 * The three-argument constructor takes kind, source, target; the four-argument one takes the
 * target first and reorders it, so callers must match argument order to the constructor they pick.
 */
class ActionRunnable : Runnable {
    // The boolean argument is not used.
    constructor(target: Any?, kind: Int, source: Any?, flag: Boolean) : this(kind, source, target)


    /**
     * Selects the branch in run() and also decides how toString() describes the instance.
     */
    @JvmField
    val mKind: Int
    /**
     * Depending on the kind, this is the object acted on, the data applied, or the Handler that
     * receives follow-up work.
     */
    @JvmField
    val mSource: Any?
    @JvmField
    val mTarget: Any?

    constructor(kind: Int, source: Any?, target: Any?) {
        mKind = kind
        mSource = source
        mTarget = target
    }

    override fun run() {
        when (mKind) {
            0 -> {
                val callback = mTarget as FutureCallback<Any?>
                // Only a completed future's value is read here; success is reported after the try
                // block, so an exception thrown by onSuccess is not turned into an onFailure call.
                val done = try {
                    Futures.getDone(mSource as ListenableFuture<*>)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // An ExecutionException is unwrapped so the callback sees the error the future
                    // failed with; the wrapper itself is passed only when it carries no cause.
                    if (cause == null) {
                        callback.onFailure(e)
                    } else {
                        callback.onFailure(cause)
                    }
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(done)
            }
            // Kinds 1, 10, 11, 12, 14 and 15 only post a task for the target activity to the
            // Handler in the source, passing along a number that TaskRunnable or HomeInitTask
            // receives.
            1 -> (mSource as Handler).post(TaskRunnable(mTarget as BettingHomeActivity, 1))
            3 -> {
                val holder = mTarget as ToastHolder
                val config = mSource as ToastConfig
                // The previous toast is held weakly and may already be gone; if it is still there
                // it is cancelled before the new one appears, so two never overlap.
                val currentToast = holder.toastReference?.get() as IToast?
                currentToast?.cancel()

                val toast = holder.createToast(config)
                // The new toast is recorded before it is shown, so the next call of this kind can
                // cancel it.
                holder.toastReference = WeakReference(toast)

                toast.setDuration(config.duration)
                toast.setText(config.text)
                toast.show()
            }
            4 -> {
                // Both references are weak, so either object may have been collected: a cleared
                // waiter skips the unlinking and a cleared runnable is simply not run.
                val sourceFunction = (mSource as WeakReference<Runnable?>).get()

                val waiter = (mTarget as WeakReference<WaiterNode?>).get()
                waiter?.let {
                    // While holding the node's lock, its neighbours are linked to each other and
                    // its own links cleared; the runnable then runs after the lock is released.
                    it.lock.lock()
                    try {
                        it.next?.prev = it.prev
                        it.prev?.next = it.next
                        it.next = null
                        it.prev = null
                    } finally {
                        it.lock.unlock()
                    }
                }

                sourceFunction?.run()
            }
            5 -> {
                val state = mSource as RegistrySupplier
                // Loops once per animation frame: while registering is set, the weakly held entry
                // is alive and a drawable exists, the view redraws it and this runnable is posted
                // for the next frame; when any condition fails nothing is posted and the loop
                // ends.
                if (state.registering && (state.entry as WeakReference<*>?)?.get() != null) {
                    val written = state.written as Drawable?
                    if (written != null) {
                        val view = mTarget as View
                        view.invalidateDrawable(written)
                        ViewCompat.postOnAnimation(view, this)
                    }
                }
            }
            6 -> {
                val selfFragment = mSource as BillPaymentElectricityHomeFragment
                val binding = mTarget as BillPaymentElectricityHomeFragment

                // Setup runs only while the fragment is added and not detached and its activity is
                // alive; the trace section is closed in finally even if a step throws.
                if (selfFragment.isAdded && !selfFragment.isDetached) {
                    Trace.beginSection("delayInit")
                    try {
                        if (AppCommonUtils.isActivityAlive(binding.activity)) {
                            val fragmentBillPaymentHomeElectricityBinding = (binding.binding as QtFragmentBillPaymentHomeElectricityBinding?)
                            fragmentBillPaymentHomeElectricityBinding?.tipsInfo?.queryBillerTipsInfo("16") { FragmentActionFunction(binding, 0).invoke() }

                            // The item is looked up in the fragment's view, which must already
                            // exist, since requireView throws otherwise.
                            val electricityToken = binding.requireView().findViewById<ModelBillQuickAccessItem?>(ViewIds.model_quick_access_item_native)
                            electricityToken?.let {
                                setVisibleOrGone(it, true)
                                it.bind("16", binding.isPointsEnabled())
                            }

                            val fragmentBillPaymentHomeElectricityBinding2 = (binding.binding as QtFragmentBillPaymentHomeElectricityBinding?)
                            fragmentBillPaymentHomeElectricityBinding2?.let {
                                val pointItem = it.pointItem
                                val pointsEnabled = binding.isPointsEnabled()
                                pointItem.transType = "16"
                                pointItem.pointsEnabled = pointsEnabled
                                pointItem.refresh()
                            }
                            (binding.binding as QtFragmentBillPaymentHomeElectricityBinding?)?.let { binder ->
                                if (binder.stubView != null) {
                                    binding.mCouponItem = binder.stubView.inflate() as ModelAvailableCouponItem
                                    // The lookup runs for every category, but its result is
                                    // applied to the coupon item only when categoryId is "1".
                                    val transformedCategoryId = TypeTransformLookup.categoryIdOf(binding.categoryId)
                                    if (binding.categoryId == "1") {
                                        binding.mCouponItem?.setTransType(transformedCategoryId)
                                    }
                                }
                            }
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            7 -> {
                val selfFragment = mSource as BillPaymentTvHomeFragment
                val binding = mTarget as BillPaymentTvHomeFragment

                if (selfFragment.isAdded && !selfFragment.isDetached) {
                    Trace.beginSection("delayInit")
                    try {
                        if (AppCommonUtils.isActivityAlive(binding.activity)) {
                            // Quick access data is requested only for a logged-in user; the rest
                            // of the setup runs either way.
                            if (BaseApplication.hasLogin()) {
                                binding.billQuickAccessViewModel.queryQuickAccessData("17")
                            }
                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let {
                                it.billerTipsInfo.queryBillerTipsInfo("17") { FragmentActionFunction(binding, 1).invoke() }
                            }
                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let {
                                val pointItem = it.availablePointItem
                                val pointsEnabled = binding.isPointsEnabled()
                                pointItem.transType = "17"
                                pointItem.pointsEnabled = pointsEnabled
                                pointItem.refresh()
                            }

                            // The tracked property holds the category id after it passes through
                            // TypeTransformLookup.
                            val hashMap: HashMap<String, Any?> = HashMap()
                            hashMap["element_trans_type"] = TypeTransformLookup.categoryIdOf(binding.categoryId)
                            AutoTrackUtil.trackActivityProperties(binding.requireActivity(), hashMap)

                            // The interstitial is shown only when one is returned for the slot id;
                            // a null result skips it.
                            DrawableUtils.getInterstitialAd(binding.getString(ResourceIds.tv_home_page_pop_slot_id))?.let { adDialog ->
                                adDialog.show(binding.requireActivity())
                            }
                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let {
                                it.adView.setSlotId(binding.getString(StringIds.qt_ad_tv_pocker_banner_slot_id))
                            }
                            // The banner call comes after the slot id is set; if the binding is
                            // null, a null view is passed.
                            DrawableUtils.showBanner((binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.adView, true)

                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let { binder ->
                                if (binder.viewStub != null) {
                                    binding.couponItem = binder.viewStub.inflate() as ModelAvailableCouponItem
                                    binding.couponItem?.setTransType("17")
                                }
                            }
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            9 -> {
                val statisticsUtil = mTarget as StatisticsUtil
                // The tracker built from the context in the source replaces any earlier one stored
                // on the StatisticsUtil.
                statisticsUtil.growingTracker = statisticsUtil.initGrowingIO(mSource as Context)
            }
            10 -> (mSource as Handler).post(HomeInitTask(mTarget as HomeActivity, 0))
            11 -> (mSource as Handler).post(TaskRunnable(mTarget as MyAssetsActivity, 20))
            12 -> (mSource as Handler).post(TaskRunnable(mTarget as CouponPackageResultActivity, 23))
            13 -> {
                val timeNow = SystemClock.elapsedRealtime()
                val presenter = mTarget as OtpVerifyPresenter
                // Uses elapsedRealtime, so the countdown is not affected by changes to the wall
                // clock.
                val timeDiff = presenter.countdownEndTime - timeNow
                // With under one second left, the resend control is enabled and the loop stops,
                // because this path posts nothing further.
                if (timeDiff < 1000) {
                    presenter.enableResend()
                } else {
                    // Integer division truncates: with the end 2750 ms ahead, secondsLeft is 2,
                    // and with 1999 ms ahead it is 1.
                    val secondsLeft = (timeDiff / 1000).toInt()
                    val activity = presenter.activity

                    // The next tick is scheduled 500 ms later whether or not the view was updated,
                    // so the displayed seconds refresh twice per second.
                    if (!activity.isDestroyed) {
                        val resendView = presenter.resendView
                        resendView.isEnabled = false
                        resendView.text = activity.getString(StringRes2.mtn_str_resend_with_time, secondsLeft)
                        resendView.setTextColor(Color.parseColor("#858A8F"))
                    }
                    (mSource as Handler).postDelayed(this, 500)
                }
            }
            14 -> (mSource as Handler).post(TaskRunnable(mTarget as LogInActivity, 24))
            15 -> (mSource as Handler).post(TaskRunnable(mTarget as PinSafeWithPatternActivity, 25))
            // Detaches the observer held in the target from the lifecycle held in the source.
            22 -> (mSource as Lifecycle).removeObserver(mTarget as LifecycleObserver)
            24 -> {
                // The screen's message list (all message types) goes into its container once the
                // first setup pass is over; a screen already finishing gets none.
                val activity = mTarget as NotificationListV2Activity
                (mSource as Handler).post {
                    val container = activity.binding?.fragmentContainer
                    if (container != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.supportFragmentManager.beginTransaction()
                            .replace(container.id, MessageListFragment())
                            .commitAllowingStateLoss()
                    }
                }
            }
            25 -> {
                val wheelData = mSource as MutableList<*>
                @Suppress("UNCHECKED_CAST")
                val wheelView = mTarget as WheelView<Any?>
                // After the data is replaced, the current selection is applied again and the
                // visible items are redrawn so the wheel shows the new list.
                wheelView.setWheelData(wheelData)
                WheelView.selectItem(wheelView, wheelView.selection)
                WheelView.refreshVisibleItems(wheelView, true)
            }
            28 -> {
                // The promise resolves with no value, and only after the memory cache is cleared;
                // an exception from clearMemory leaves it unresolved.
                com.bumptech.glide.Glide.get((mSource as Activity).applicationContext).clearMemory()
                (mTarget as Promise).resolve(null)
            }
        }
    }

    override fun toString(): String {
        // For kind 0 the text names the class and the callback; other kinds use the default Object
        // description.
        return if (mKind == 0) {
            ActionRunnable::class.java.simpleName + "," + mTarget
        } else {
            super.toString()
        }
    }
}
