package androidx.camera.core.impl.utils.futures

import ads.DrawableUtils
import actions.CloseableAction
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.d_2
import androidx.core.app.e_2
import androidx.core.provider.j_2
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.room.X_2
import glide.AnimatedDrawable
import glide.RegistrySupplier
import app.billpayment.home.FragmentActionFunction
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.thread.CancelableCountDownLatch
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.m0_2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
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
import app.util.AppCommonUtils
import app.util.ChannelHolder
import app.util.StatisticsUtil
import coroutines.CancellableContinuation2
import coroutines.CoroutineLauncher
import executor.CacheStrategy
import app.home.HomeInitTask
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import login2.OtpVerifyPresenter
import preload.ImagePreloadTarget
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
 * Runs one of many unrelated actions, chosen by mKind. mSource and mTarget are untyped and each
 * branch casts them to what it expects, so pairing a kind with the wrong objects fails with
 * ClassCastException only when run.
 */
class ActionRunnable : Runnable {
    // The boolean argument is not used.
    constructor(target: Any?, kind: Int, source: Any?, flag: Boolean) : this(kind, source, target)

    /**
     * Kind 17 resumes the continuation from the future's outcome.
     */
    constructor(futureToObserve: ListenableFuture<*>, continuation: CancellableContinuation2<*>) : this(17, futureToObserve, continuation)

    @JvmField
    val mKind: Int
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
                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself is not routed to onFailure.
                val done = try {
                    Futures.getDone(mSource as ListenableFuture<*>)
                } catch (e: ExecutionException) {
                    // The wrapper is unwrapped so the callback sees the original failure. It is
                    // passed as is only when it has no cause.
                    val cause = e.cause
                    if (cause == null) {
                        callback.onFailure(e)
                    } else {
                        callback.onFailure(cause)
                    }
                    // Each failure path returns, so onSuccess never runs after onFailure.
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
            // The handler-posting kinds only defer the real work to the handler's thread.
            1 -> (mSource as Handler).post(TaskRunnable(mTarget as BettingHomeActivity, 1))
            2 -> {
                val source = mSource
                val target = mTarget as CloseableAction
                try {
                    (source as Runnable).run()
                } finally {
                    // The target is closed even when the runnable throws.
                    target.close()
                }
            }
            3 -> {
                val holder = mTarget as ToastHolder
                val config = mSource as ToastConfig
                // Only a weak reference is kept, so a toast that was already collected is skipped.
                // Otherwise it is cancelled before the new one is created.
                val currentToast = holder.toastReference?.get() as IToast?
                currentToast?.cancel()

                val toast = holder.createToast(config)
                // Held weakly so the holder does not keep the toast alive.
                holder.toastReference = WeakReference(toast)

                toast.setDuration(config.duration)
                toast.setText(config.text)
                toast.show()
            }
            4 -> {
                // Both references are weak. Either object may already be gone, and then that step
                // is skipped.
                val sourceFunction = (mSource as WeakReference<Runnable?>).get()

                val waiter = (mTarget as WeakReference<WaiterNode?>).get()
                waiter?.let {
                    // The node is unlinked from both neighbours and its own links are cleared
                    // under its lock. This happens before the runnable runs.
                    it.lock.lock()
                    try {
                        it.next?.previous = it.previous
                        it.previous?.next = it.next
                        it.next = null
                        it.previous = null
                    } finally {
                        it.lock.unlock()
                    }
                }

                sourceFunction?.run()
            }
            5 -> {
                val state = mSource as RegistrySupplier
                // This keeps re-posting itself on each animation frame only while registering and
                // while the entry is still reachable. Once either stops, the loop ends.
                if (state.registering && (state.entry as WeakReference<*>?)?.get() != null) {
                    val written = state.written as AnimatedDrawable?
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

                // Nothing runs if the fragment was removed before this delayed task ran, and the
                // UI work is also skipped if the activity is no longer alive.
                if (selfFragment.isAdded && !selfFragment.isDetached) {
                    Trace.beginSection("delayInit")
                    // endSection in finally keeps the trace section balanced even if a step
                    // throws.
                    try {
                        if (AppCommonUtils.isActivityAlive(binding.activity)) {
                            val fragmentBillPaymentHomeElectricityBinding = (binding.binding as QtFragmentBillPaymentHomeElectricityBinding?)
                            fragmentBillPaymentHomeElectricityBinding?.tipsInfo?.loadTips("16", FragmentActionFunction(binding, 0))

                            val electricityToken = binding.contentView.findViewById<ModelBillQuickAccessItem?>(ViewIds.model_quick_access_item_native)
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
                                    binding.couponItem = binder.stubView.inflate() as ModelAvailableCouponItem
                                    val transformedCategoryId = TypeTransformLookup.categoryIdOf(binding.categoryId)
                                    if (binding.categoryId == "1") {
                                        binding.couponItem?.setTransType(transformedCategoryId)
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

                // Same guards as kind 6: a removed fragment or a dead activity skips all the work.
                if (selfFragment.isAdded && !selfFragment.isDetached) {
                    Trace.beginSection("delayInit")
                    try {
                        if (AppCommonUtils.isActivityAlive(binding.activity)) {
                            if (BaseApplication.hasLogin()) {
                                (binding.quickAccessViewModel.value as BillQuickAccessDataViewModel).loadQuickAccessData("17")
                            }
                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let {
                                it.billerTipsInfo.loadTips("17", FragmentActionFunction(binding, 1))
                            }
                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let {
                                val pointItem = it.availablePointItem
                                val pointsEnabled = binding.isPointsEnabled()
                                pointItem.transType = "17"
                                pointItem.pointsEnabled = pointsEnabled
                                pointItem.refresh()
                            }

                            val hashMap: HashMap<String, Any?> = HashMap()
                            hashMap["element_trans_type"] = TypeTransformLookup.categoryIdOf(binding.categoryId)
                            AutoTrackUtil.trackActivityProperties(binding.requireActivity(), hashMap)

                            DrawableUtils.getInterstitialAd(binding.getString(ResourceIds.tv_home_page_pop_slot_id))?.let { adDialog ->
                                adDialog.show(binding.requireActivity())
                            }
                            (binding.binding as QtFragmentBillPaymentHomeTvBinding?)?.let {
                                it.adView.setSlotId(binding.getString(StringIds.qt_ad_tv_pocker_banner_slot_id))
                            }
                            // Called even when the binding is gone, in which case the view passed
                            // is null.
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
            8 -> {
                val holder = mTarget as ChannelHolder
                // The value is updated before notifying, so listeners read the new state.
                holder.update(mSource)
                holder.notifyChanged()
            }
            9 -> {
                val statisticsUtil = mTarget as StatisticsUtil
                statisticsUtil.growingTracker = statisticsUtil.initGrowingIO(mSource as Context)
            }
            10 -> (mSource as Handler).post(HomeInitTask(mTarget as HomeActivity, 0))
            11 -> (mSource as Handler).post(TaskRunnable(mTarget as MyAssetsActivity, 20))
            12 -> (mSource as Handler).post(TaskRunnable(mTarget as CouponPackageResultActivity, 23))
            13 -> {
                // Example: 2,500 ms left shows 2 seconds. Under 1,000 ms, resend is enabled and
                // the loop stops.
                val timeNow = SystemClock.elapsedRealtime()
                val presenter = mTarget as OtpVerifyPresenter
                val timeDiff = presenter.countdownEndTime - timeNow
                if (timeDiff < 1000) {
                    presenter.enableResend()
                } else {
                    val secondsLeft = (timeDiff / 1000).toInt()
                    val activity = presenter.activity

                    // The view is left alone once the activity is destroyed. The re-post below
                    // still happens every 500 ms, so the countdown keeps running until time is up,
                    // and the label refreshes at least once per second.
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
            16 -> {
                // cancel(false) does not interrupt. A failure passes on its cause rather than the
                // ExecutionException wrapper.
                try {
                    val completer = mTarget as FutureChain<*>
                    val value = Futures.getUninterruptibly(mSource as ListenableFuture<*>)
                    (completer.c as CallbackToFutureAdapter.Completer<Any?>?)?.set(value)
                } catch (e: CancellationException) {
                    (mTarget as a_2<*, *>).cancel(false)
                } catch (e: ExecutionException) {
                    (mTarget as FutureChain<*>).c?.setException(e.cause)
                } finally {
                    (mTarget as a_2<*, *>).i = null
                }
            }
            17 -> {
                val future = mSource as ListenableFuture<*>
                // A cancelled future cancels the continuation instead of resuming it. A failed one
                // resumes it with the cause, not the wrapper.
                if (future.isCancelled) {
                    (mTarget as CancellableContinuation2<Any?>).cancel(null)
                } else {
                    try {
                        val result = AbstractResolvableFuture.getUninterruptibly(future)
                        (mTarget as CancellableContinuation2<Any?>).resumeWith(Result.success(result))
                    } catch (throwable: ExecutionException) {
                        val cause = throwable.cause!!
                        (mTarget as CancellableContinuation2<Any?>).resumeWith(Result.failure(cause))
                    }
                }
            }
            18 -> {
                val source = mSource as d_2
                source.b = mTarget
            }
            19 -> (mSource as Application).unregisterActivityLifecycleCallbacks(mTarget as d_2)
            20 -> {
                val lifecycleCallbacks = mTarget

                var runtimeException: RuntimeException? = null
                try {
                    val sPerformStopActivity = e_2.d
                    // Use the four-argument variant when it is available
                    if (sPerformStopActivity != null) {
                        sPerformStopActivity.invoke(mSource, lifecycleCallbacks, false, "AppCompat recreation")
                    } else {
                        e_2.e.invoke(mSource, lifecycleCallbacks, false)
                    }
                } catch (e: RuntimeException) {
                    // Cache the RuntimeException to be re-thrown later if needed
                    runtimeException = e
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                    return
                }

                // Only a plain RuntimeException whose message starts with "Unable to stop" is
                // rethrown. Subclasses and other messages are swallowed, and non-runtime
                // throwables are logged and end the run.
                if (runtimeException != null && runtimeException.javaClass == RuntimeException::class.java) {
                    val message = runtimeException.message
                    if (message != null && message.startsWith("Unable to stop")) {
                        throw runtimeException
                    }
                }
            }
            21 -> (mSource as j_2).accept(mTarget)
            22 -> (mSource as Lifecycle).removeObserver(mTarget as LifecycleObserver)
            23 -> {
                CoroutineLauncher.launch(X_2(mSource as CancellableContinuation2<*>, mTarget as Job, null))
            }
            24 -> (mSource as Handler).post(androidx.core.widget.b_2(mTarget as NotificationListV2Activity, 9))
            25 -> {
                val wheelData = mSource as MutableList<*>
                val wheelView = mTarget as WheelView
                wheelView.setWheelData(wheelData)
                WheelView.scrollToSelection(wheelView, wheelView.selection)
                WheelView.refreshWheel(wheelView, true)
            }
            26 -> {
                val callback = mTarget as InterceptorCallback
                val postcard = mSource as Postcard

                // One latch count per registered interceptor. A count still above zero after the
                // wait means not all of them finished within postcard.timeout seconds.
                val iHandlerCounter = CancelableCountDownLatch(com.alibaba.android.arouter.core.b_2.f.size)
                try {
                    InterceptorServiceImpl._execute(0, iHandlerCounter, postcard)
                    iHandlerCounter.await(postcard.timeout.toLong(), TimeUnit.SECONDS)
                    if (iHandlerCounter.count > 0L) {
                        callback.onInterrupt(HandlerException("The interceptor processing timed out."))
                    } else if (postcard.tag != null) {
                        callback.onInterrupt(postcard.tag as Throwable?)
                    } else {
                        callback.onContinue(postcard)
                    }
                } catch (e: Exception) {
                    // Any exception, including an interrupted wait, is reported as an interruption
                    // rather than thrown.
                    callback.onInterrupt(e)
                }
            }
            27 -> {
                var i = 0
                while (true) {
                    // The size is re-read on every pass, and each map becomes one preload request.
                    val readableArray = mSource as ReadableArray
                    if (i >= readableArray.size()) {
                        break
                    }

                    val source = readableArray.getMap(i)
                    val context = mTarget as Activity
                    val glideSource = com.dylanvann.fastimage.f_2.a(context, source)
                    val requestManager = com.bumptech.glide.Glide.with(context.getApplicationContext())
                    // Base64 sources load from the raw source, resources from their uri, and
                    // everything else from the Glide URL.
                    val model: Any? = if (glideSource.isBase64Resource()) {
                        glideSource.source
                    } else if (glideSource.isResource()) {
                        glideSource.uri
                    } else {
                        glideSource.glideUrl
                    }
                    val requestBuilder = requestManager.load(model)

                    val options = com.dylanvann.fastimage.f_2.b(context, glideSource, source)
                    val builder = requestBuilder.apply(options)
                    builder.preload()
                    i++
                }
            }
            28 -> {
                // The promise is resolved only after the call returns. If the call throws, the
                // promise is never resolved.
                com.bumptech.glide.Glide.get((mSource as Activity).applicationContext).clearMemory()
                (mTarget as Promise).resolve(null)
            }
            else -> {
                val producer = (mTarget as m0_2).c
                val pair = mSource as Pair<*, *>
                val consumer = pair.first as Consumer<*>
                val producerContext = pair.second as ProducerContext

                val producerName = "ThrottlingProducer"
                // Success is reported for this producer stage before results are requested from
                // the next producer.
                producerContext.producerListener.onProducerFinishWithSuccess(producerContext, producerName, null)
                val nextConsumer = m0_2(producer, consumer)
                producer.a.produceResults(nextConsumer, producerContext)
            }
        }
    }

    override fun toString(): String {
        // Only kind 0 gets a custom description, which names the callback.
        return if (mKind == 0) {
            ActionRunnable::class.java.simpleName + "," + mTarget
        } else {
            super.toString()
        }
    }
}
