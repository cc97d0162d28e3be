/*
 * Gathers callbacks for Fresco, Glide, CameraX, SoLoader, drouter and zip4j in one object, most of
 * them no-ops or fixed answers. The ones that do real work create a bridge per variant, build a
 * custom Glide RequestManager, write GIF source bytes to a file, turn XML images into drawables
 * and run a slide-up item animation. The variant set at construction only picks the bridge in
 * newInstance, and callMethod throws for every variant. No state is kept beyond variant and the
 * nullable shared companion instance.
 */
package app.bridge.factory

import app.image.loader.ImageRequestManager
import com.bumptech.glide.util.ByteBufferUtil
import com.didi.drouter.store.IRouterProxy.RemoteMethodMatchException as RepaymentPlanObserver

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.EncoderProfilesProxy

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.chad.library.adapter.base.animation.BaseAnimation
import com.didi.drouter.store.IRouterProxy
import com.didi.drouter.utils.RouterLogger
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableXml
import com.facebook.soloader.nativeloader.NativeLoaderDelegate
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridgewrapper.page.RouterBridge
import com.jalrevo.lib.bridgewrapper.statusbar.StatusBarThemeBridge
import com.galviza.jalrevo.core.fendenex.bridge.AudioChannelQueryBridge
import com.galviza.jalrevo.core.fendenex.bridge.LogEventBridge
import com.galviza.jalrevo.core.fendenex.bridge.QueryPermissionBridge
import com.galviza.jalrevo.core.fendenex.bridge.ShowRichTextDialogBridge
import com.galviza.jalrevo.credit.businessLoan.fendenex.LocationServiceBridge
import com.galviza.jalrevo.credit.fendenex.QuotaChangeBridge

import java.io.File
import java.io.IOException
import java.util.ArrayDeque

import net.lingala.zip4j.crypto.Encrypter

import unnamed.CommonFileUploadBridge

class BridgeFactoryB(@JvmField val variant:Int) : ImageCacheStatsTracker, NativeLoaderDelegate,
    BaseAnimation,
    Encrypter, IRouterProxy, EncoderProfilesProvider, RequestManagerRetriever.RequestManagerFactory,
    ResourceEncoder<Any>, ObjectConstructor<Any>, RouterLogger.ILogPrinter, DrawableFactory {

    /**
     * Variants 4 to 11 each map to one bridge. Any other value, including negatives and numbers
     * above 11, yields QuotaChangeBridge.
     */
    override fun newInstance(context: Context?): Any {
        return when (variant) {
            4 -> CommonFileUploadBridge()
            5 -> RouterBridge()
            6 -> StatusBarThemeBridge()
            7 -> AudioChannelQueryBridge()
            8 -> LogEventBridge()
            9 -> QueryPermissionBridge()
            10 -> ShowRichTextDialogBridge()
            11 -> LocationServiceBridge()
            else -> QuotaChangeBridge()
        }
    }

    /**
     * Every cache statistics callback from here through onBitmapCacheMiss is empty, so hits,
     * misses, puts and registered caches are not tracked.
     */
    override fun onMemoryCachePut(cacheKey: CacheKey) {

    }

    override fun onMemoryCacheHit(cacheKey: CacheKey) {
    }

    override fun onMemoryCacheMiss(cacheKey: CacheKey) {
    }

    override fun onDiskCacheHit(cacheKey: CacheKey) {
    }

    override fun onDiskCacheMiss(cacheKey: CacheKey) {
    }

    override fun onDiskCacheGetFail(cacheKey: CacheKey) {
    }

    override fun onStagingAreaHit(cacheKey: CacheKey) {
    }

    override fun onStagingAreaMiss(cacheKey: CacheKey) {
    }

    override fun onDiskCachePut(cacheKey: CacheKey) {
    }

    override fun registerBitmapMemoryCache(bitmapMemoryCache: MemoryCache<*, *>) {

    }

    override fun registerEncodedMemoryCache(encodedMemoryCache: MemoryCache<*, *>) {
    }

    override fun onBitmapCachePut(cacheKey: CacheKey) {

    }

    override fun onBitmapCacheHit(cacheKey: CacheKey) {
    }

    override fun onBitmapCacheMiss(cacheKey: CacheKey) {
    }

    /**
     * Ignores extraInfo and returns true whenever System.loadLibrary returns. A missing library
     * surfaces as the error thrown by loadLibrary, never as false.
     */
    override fun loadLibrary(shortName: String, extraInfo: Int): Boolean {
        System.loadLibrary(shortName)
        return true
    }

    /**
     * Reports no library path here and a sources version of 0 below.
     */
    override fun getLibraryPath(libraryName: String?): String?{
        return null
    }

    override fun getSoSourcesVersion(): Int {
        return 0
    }

    /**
     * Both overloads report the requested length as processed and leave the bytes as they are. For
     * example, encryptData(buf, 16, 32) returns 32.
     */
    override fun encryptData(data: ByteArray): Int {
        return data.size
    }

    override fun encryptData(
        data: ByteArray,
        offset: Int,
        dataLength: Int
    ): Int {
        return dataLength
    }

    /**
     * No encoder profiles are offered for any level, and no quality is reported as available.
     */
    override fun getAll(level: Int): EncoderProfilesProxy? {
        return null
    }

    override fun hasProfile(quality: Int): Boolean {
        return false
    }

    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        requestManagerTreeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        // Glide calls this when it creates a RequestManager, so every manager this retriever makes
        // is an ImageRequestManager bound to the given lifecycle and tree node.
        return ImageRequestManager(glide, lifecycle, requestManagerTreeNode, context)
    }

    @Throws(RepaymentPlanObserver::class)
    override fun callMethod(
        context: Any,
        methodName: String,
        params: Array<Any>
    ): Any {
        // All nine branches, including else, throw the same exception, so no method call through
        // this proxy returns.
        when (variant) {
            4 -> throw RepaymentPlanObserver()
            5 -> throw RepaymentPlanObserver()
            6 -> throw RepaymentPlanObserver()
            7 -> throw RepaymentPlanObserver()
            8 -> throw RepaymentPlanObserver()
            9 -> throw RepaymentPlanObserver()
            10 -> throw RepaymentPlanObserver()
            11 -> throw RepaymentPlanObserver()
            else -> throw RepaymentPlanObserver()
        }
    }

    /**
     * Only error messages reach Logcat; debug and warning messages are dropped.
     */
    override fun d(tag: String?, message: String?) {

    }

    override fun e(tag: String?, message: String?) {
        Log.e(tag, message)
    }

    override fun w(tag: String?, message: String?) {
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE tells Glide to cache the original data, which encode below writes out, instead of
        // a transformed result.
        return EncodeStrategy.SOURCE
    }

    /**
     * Writes the GIF's source bytes to [file]; returns false if writing fails.
     */
    override fun encode(datum: Resource<Any>, file: File, options: Options): Boolean {
        // The cast assumes the resource holds a GifDrawable. Any other type throws
        // ClassCastException instead of returning false.
        val drawable = datum.get() as GifDrawable
        var result = false
        try {
            ByteBufferUtil.toFile(
                drawable.buffer,
                file
            )
            // Set only after toFile completes without an IOException.
            result = true
        } catch (e: IOException) {
        }
        return result
    }

    override fun construct(): Any {
        // Supplies a new empty ArrayDeque each time a fresh object is requested.
        return ArrayDeque<Any>()
    }

    override fun createDrawable(closeableImage: CloseableImage): Drawable? {
        // Only CloseableXml images yield a drawable and other types give null, which matches
        // supportsImageType.
        val closeableXml = if (closeableImage is CloseableXml) closeableImage else null
        return closeableXml?.buildDrawable()
    }

    override fun supportsImageType(image: CloseableImage): Boolean {
        return image is CloseableXml
    }

    override fun animators(view: View): Array<Animator> {
        // Starts the view one measured height below its place and slides it up to 0 over 400 ms,
        // easing out. A view not yet measured has height 0 and does not move.
        val animator =
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(animator)
    }

    companion object{
        /**
         * Shared instance slot that this class never assigns, so it stays null until it is set
         * from outside.
         */
        @JvmField
        var instance:BridgeFactoryB? = null
    }

}
