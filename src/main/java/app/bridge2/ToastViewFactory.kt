/*
 * Bundles many library callbacks in one class, most of them no-ops or thin delegations: a toast
 * style that builds a rounded TextView, a Hermes executor factory with profiler control, Fresco
 * cache and image-key callbacks, a bitmap releaser, SoLoader recovery, a slide-in animation and a
 * data fetcher that always throws. The constructor's kind drives newInstance and toString.
 * updateOpParameter passes this object to fragment actions. getLazyInstance fills lazyInstance
 * with a kind-12 factory on first use and returns that same object afterwards.
 */
package app.bridge2

import com.didi.drouter.store.IRouterProxy.RemoteMethodMatchException as RepaymentPlanObserver
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.screen.nav.FragmentAction
import app.theme.ColorRes2
import app.theme.DimenRes
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.chad.library.adapter.base.animation.BaseAnimation
import com.didi.drouter.store.IRouterProxy
import com.facebook.cache.common.CacheEvent
import com.facebook.cache.common.CacheEventListener
import com.facebook.common.internal.Fn
import com.facebook.common.references.ResourceReleaser
import com.facebook.hermes.instrumentation.HermesSamplingProfiler
import com.facebook.hermes.reactexecutor.HermesExecutorFactory
import com.facebook.react.bridge.JavaScriptExecutor
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.soloader.SoSource
import com.facebook.soloader.recovery.RecoveryStrategy
import com.facebook.soloader.recovery.ReunpackNonBackupSoSources
import com.growingio.android.sdk.track.modelloader.DataFetcher
import com.hjq.toast.config.IToastStyle
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridgewrapper.location.LocationBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoMultipleUploadBridge
import com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge
import com.galviza.jalrevo.core.fendenex.bridge.CalendarBridge
import com.galviza.jalrevo.core.fendenex.bridge.OrderDetailBridge
import com.galviza.jalrevo.core.fendenex.bridge.ScanCodeBridge
import com.galviza.jalrevo.core.fendenex.bridge.StorageSetBridge
import com.galviza.jalrevo.credit.fendenex.CreditHandleRouterBridge
import java.security.MessageDigest
import java.util.concurrent.ConcurrentSkipListMap

class ToastViewFactory : CacheEventListener, RecoveryStrategy, BaseAnimation, JavaScriptExecutorFactory,
    IRouterProxy, ResourceReleaser<Any?>,
    CacheKeyUpdater<Any?>, Fn<Any?, Any?>,
    ObjectConstructor<Any?>, DataFetcher<Boolean>,
    IToastStyle<View> {

    // Selects which bridge newInstance creates
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Each action handles the manager with this object as its second argument, in list order. Only
     * when isPop is true are the queued transactions run at once; otherwise they stay pending. An
     * empty list with isPop true still flushes, and executePendingTransactions must run on the
     * main thread.
     */
    fun updateOpParameter(fragmentManager: FragmentManager, ops: List<FragmentAction>, isPop: Boolean) {
        for (item in ops) {
            item.handle(fragmentManager, this);
        }
        if (isPop) {
            fragmentManager.executePendingTransactions()
        }
    }

    override fun animators(view: View): Array<Animator> {
        // The view starts one root-view width to the right, for example +1080 to 0 for a
        // 1080-pixel root, over 400 ms.
        val animator = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }

    override fun apply(request: Any): Any? {
        // An object that is not an ImageRequest throws ClassCastException. For an ImageRequest the
        // result is its source URI.
        return (request as com.facebook.imagepipeline.request.ImageRequest?)?.sourceUri
    }

    @Throws(RepaymentPlanObserver::class)
    override fun callMethod(obj: Any?, methodName: String?, args: Array<Any?>?): Any? {
        throw RepaymentPlanObserver()
    }

    override fun construct(): Any? {
        // Each call returns a new empty sorted map that allows concurrent access. Because it has
        // no comparator, its keys must be mutually Comparable.
        return ConcurrentSkipListMap<Any?, Any?>()
    }

    override fun create(): JavaScriptExecutor {
        // Each call makes a new HermesExecutorFactory and executor, so no factory settings carry
        // over between calls.
        return HermesExecutorFactory().create()
    }

    override fun createView(context: Context): View {
        val view = TextView(context)
        view.id = android.R.id.message
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorButtonTextWhite))
        // The size is read in pixels and set with COMPLEX_UNIT_PX, so density is not applied a
        // second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(DimenRes.ppToastTextSize).toFloat())
        view.maxWidth = context.resources.getDimensionPixelSize(DimenRes.ppToastBgMaxWidth)
        view.minWidth = context.resources.getDimensionPixelSize(DimenRes.ppToastBgMinWidth)
        view.ellipsize = TextUtils.TruncateAt.END
        // Relative padding makes start and end follow the layout direction, with the same values
        // on both sides.
        val hm = context.resources.getDimensionPixelSize(DimenRes.ppToastHorizontalMargin)
        val vm = context.resources.getDimensionPixelSize(DimenRes.ppToastVerticalMargin)
        view.setPaddingRelative(hm, vm, hm, vm)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(context, ColorRes2.ppColorMask))
        // Converting a pixel value with COMPLEX_UNIT_PX returns it unchanged, so a 24 px resource
        // gives a 24 px radius.
        drawable.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(DimenRes.ppToastBgCornerRadius).toFloat(), context.resources.displayMetrics)
        view.background = drawable
        // The elevation is 3 dp converted to pixels, for example 9 px at density 3.0.
        view.z = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics)
        return view
    }

    override fun executeData(): Boolean {
        // Fetching always fails with NullPointerException, so no Boolean is ever produced.
        throw NullPointerException()
    }

    override fun getDataClass(): Class<Boolean> {
        // Returns the boxed java.lang.Boolean class, not primitive boolean, to match the generic
        // type argument.
        return Boolean::class.javaObjectType
    }

    override fun newInstance(context: Context): Any? {
        // Kinds 4 to 10 map to distinct bridges. Any other kind, including 3 and the 12 used by
        // getLazyInstance, yields CreditHandleRouterBridge. Each call builds a new object and
        // ignores the context.
        when (kind) {
            4 -> return LocationBridge()
            5 -> return PhotoMultipleUploadBridge()
            6 -> return StorageSaveBridge()
            7 -> return CalendarBridge()
            8 -> return OrderDetailBridge()
            9 -> return ScanCodeBridge()
            10 -> return StorageSetBridge()
            else -> return CreditHandleRouterBridge()
        }
    }

    /**
     * Every cache listener callback here is empty, so no cache event is recorded.
     */
    override fun onCleared() {}

    override fun onEviction(cacheEvent: CacheEvent) {}

    override fun onHit(cacheEvent: CacheEvent) {}

    override fun onMiss(cacheEvent: CacheEvent) {}

    override fun onReadException(cacheEvent: CacheEvent) {}

    override fun onWriteAttempt(cacheEvent: CacheEvent) {}

    override fun onWriteException(cacheEvent: CacheEvent) {}

    override fun onWriteSuccess(cacheEvent: CacheEvent) {}

    override fun recover(e: UnsatisfiedLinkError, sources: Array<out SoSource>): Boolean {
        // SoLoader's own re-unpacking of the non-backup unpacking sources (its public strategy):
        // false for errors it does not handle or when a source fails to re-unpack.
        return ReunpackNonBackupSoSources().recover(e, sources)
    }

    /**
     * A non-Bitmap argument throws ClassCastException. After recycle the bitmap must not be drawn
     * again.
     */
    override fun release(image: Any) {
        (image as Bitmap).recycle()
    }

    override fun startSamplingProfiler() {
        HermesSamplingProfiler.enable()
    }

    override fun stopSamplingProfiler(filename: String) {
        // The trace is written before sampling stops, so the file holds the samples taken since
        // startSamplingProfiler.
        HermesSamplingProfiler.dumpSampledTraceToFile(filename)
        HermesSamplingProfiler.disable()
    }

    override fun toString(): String {
        // Only kind 3 reports the Hermes executor name. Every other kind, including 12 from
        // getLazyInstance, uses the default Object text.
        when (kind) {
            3 -> return "JSIExecutor+HermesRuntime"
            else -> return super.toString()
        }
    }

    /**
     * Nothing is written into the digest, so this option's value never changes the cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    companion object {

        @JvmField
        var primary: ToastViewFactory? = null

        @JvmField
        var lazyInstance: ToastViewFactory? = null

        @JvmStatic
        fun getLazyInstance(): ToastViewFactory {
            // The first call creates a kind-12 factory, and later calls return that same object.
            if (lazyInstance == null) lazyInstance = ToastViewFactory(12)
            return lazyInstance!!
        }

    }

}
