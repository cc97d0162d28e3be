/*
 * Collects fixed implementations of several library callback interfaces in one class: a slide-in
 * animation, a no-op Glide transition, a list constructor, an exposure state that reports
 * compensation as unsupported, a cache error logger that ignores errors, native library recovery
 * and a resource releaser. Only newInstance depends on state, because the kind passed to the
 * constructor picks which bridge it builds. No method keeps state between calls, so calls can come
 * in any order.
 */
package app.bridge2

import app.image.ImageRequestOptions
import com.didi.drouter.store.IRouterProxy.RemoteMethodMatchException as RepaymentPlanObserver
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.Log
import android.util.Range
import android.util.Rational
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.camera.core.ExposureState
import com.bumptech.glide.Glide.RequestOptionsFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.chad.library.adapter.base.animation.BaseAnimation
import com.didi.drouter.store.IRouterProxy
import com.facebook.cache.common.CacheErrorLogger
import com.facebook.common.references.ResourceReleaser
import com.facebook.soloader.SoSource
import com.facebook.soloader.recovery.CheckOnDiskStateDataData
import com.facebook.soloader.recovery.RecoveryStrategy
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge
import com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge
import com.galviza.jalrevo.core.fendenex.bridge.AuthorizationBridge
import com.galviza.jalrevo.core.fendenex.bridge.LottieFileBridge
import com.galviza.jalrevo.core.fendenex.bridge.RNExceptionHandlerBridge
import com.galviza.jalrevo.credit.fendenex.CreditFaceRecBridge
import com.galviza.jalrevo.credit.fendenex.QuotaChangeSetBridge
import unnamed.PLocationBridge
import util.Closeables
import java.io.Closeable
import java.io.IOException

class BridgeFactory : CacheErrorLogger, RecoveryStrategy, BaseAnimation, IRouterProxy,
    RequestOptionsFactory, TransitionFactory<Any?>, ObjectConstructor<Any?>,
    ExposureState, ResourceReleaser<Any?>
{

    // Selects which bridge newInstance creates
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun animators(view: View): Array<Animator> {
        // The view starts one root-view width to the left and slides to 0. For example, a
        // 1080-pixel root moves translationX from -1080 to 0 over 400 ms, and the 1.8 deceleration
        // factor puts most of the motion early.
        val animator = ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }

    override fun build(
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Transition<Any?> {
        // Returns Glide's shared no-op transition for every data source and first-resource flag,
        // so images appear without animation.
        return com.bumptech.glide.request.transition.NoTransition.get()
    }

    @Throws(RepaymentPlanObserver::class)
    override fun callMethod(obj: Any?, methodName: String?, args: Array<Any?>?): Any? {
        // No method is ever matched, so every call through the proxy fails with
        // RepaymentPlanObserver.
        throw RepaymentPlanObserver()
    }

    override fun construct(): Any? {
        // Each call returns a new empty mutable list, so callers never share one.
        return ArrayList<Any?>()
    }

    override fun getExposureCompensationIndex(): Int {
        return 0
    }

    override fun getExposureCompensationRange(): Range<Int> {
        // Together with index 0 and a zero step, Range(0, 0) describes a single fixed value, which
        // agrees with isExposureCompensationSupported returning false.
        return Range(0, 0)
    }

    override fun getExposureCompensationStep(): Rational {
        return Rational.ZERO
    }

    override fun isExposureCompensationSupported(): Boolean {
        return false
    }

    /**
     * Cache errors are dropped: nothing is logged or rethrown.
     */
    override fun logError(eventCategory: CacheErrorLogger.CacheErrorCategory, evictedKey: Class<*>, format: String, throwable: Throwable?) {}

    override fun newInstance(context: Context): Any? {
        // Kinds 4 to 11 map to distinct bridges, and kinds 6 and 10 build StorageGetBridge classes
        // from different packages. Any other kind, such as 0, -1 or 12, falls through to
        // QuotaChangeSetBridge. Each call builds a new object and ignores the context.
        when (kind) {
            4 -> return PLocationBridge()
            5 -> return PhotoSaveBridge()
            6 -> return StorageGetBridge()
            7 -> return AuthorizationBridge()
            8 -> return LottieFileBridge()
            9 -> return RNExceptionHandlerBridge()
            10 -> return com.galviza.jalrevo.core.fendenex.bridge.StorageGetBridge()
            11 -> return CreditFaceRecBridge()
            else -> return QuotaChangeSetBridge()
        }
    }

    override fun recover(e: UnsatisfiedLinkError, sources: Array<out SoSource>): Boolean {
        // SoLoader's own /data/data check: re-prepares a source that misses a library.
        return CheckOnDiskStateDataData().recover(e, sources)
    }

    override fun release(creature: Any) {
        // Anything that is not Closeable throws ClassCastException here, before any close is
        // attempted.
        val closeable = creature as Closeable
        try {
            Closeables.closeQuietly(closeable)
        } catch (expected: IOException) {
        }
    }

    override fun build(): ImageRequestOptions {
        return ImageRequestOptions()
    }

    companion object {

        /**
         * This is a nullable class-level slot that this class never assigns.
         */
        @JvmField
        var sharedInstance: BridgeFactory? = null

    }

}
