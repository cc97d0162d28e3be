/*
 * Adapts one object to several library callbacks: Fresco cache-key creation, the disk eviction
 * comparator, the producer factory and object construction, a CameraX operation that crops a JPEG
 * packet into a bitmap, a loading-dialog toggle, an app-info header provider and a router proxy.
 * The variant passed to the constructor only changes which bridge newInstance returns, and
 * callMethod throws for every variant. The methods keep no state of their own. The companion holds
 * a nullable shared instance that this class never assigns.
 */
package app.bridge.factory

import app.bridge2.StringCacheKey
import app.util.CommonUtils
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteStreams
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey
import com.facebook.imagepipeline.core.CloseableReferenceFactory
import com.facebook.imagepipeline.core.DiskCachesStore
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.core.ProducerFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier
import com.didi.drouter.store.IRouterProxy.RemoteMethodMatchException as RepaymentPlanObserver

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.net.Uri

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.processing.Operation
import androidx.camera.core.processing.Packet

import com.bumptech.glide.util.pool.FactoryPools
import com.didi.drouter.store.IRouterProxy
import com.facebook.cache.common.CacheKey
import com.facebook.cache.disk.EntryEvictionComparator
import com.facebook.cache.disk.EntryEvictionComparatorSupplier
import com.facebook.common.internal.Supplier
import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.memory.PooledByteBufferFactory
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.imagepipeline.core.ImagePipelineExperiments
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig
import com.facebook.imagepipeline.request.ImageRequest
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridgewrapper.page.PullRefreshBridge
import com.jalrevo.lib.bridgewrapper.statusbar.StatusBarHeightBridge
import com.galviza.adsdk.widgets.interfaces.IAppDataInterfaces
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.fendenex.bridge.AudioChannelBridge
import com.galviza.jalrevo.core.fendenex.bridge.InvestStorageSetBridge
import com.galviza.jalrevo.core.fendenex.bridge.PickLocationBridge
import com.galviza.jalrevo.core.fendenex.bridge.ShowLoadingBridge
import com.galviza.jalrevo.core.util.MediaStoreHelper
import com.galviza.jalrevo.credit.businessLoan.fendenex.DeviceInfoUploadBridge
import com.galviza.jalrevo.credit.fendenex.JalreVoCardBridge
import com.galviza.jalrevo.util.ActivityUtils

import java.io.IOException
import java.util.LinkedHashSet
import java.util.Objects

/**
 * Shared implementation of several small interfaces; [variant] picks the bridge created by [newInstance].
 */
class BridgeFactoryA (@JvmField val variant: Int) : CacheKeyFactory, FactoryPools.Resetter<Any>, MediaStoreHelper.showLoadingDialogInterface,
    IRouterProxy, Operation<Packet<ByteArray>, Packet<Bitmap>>, ImagePipelineExperiments.ProducerFactoryMethod,
    ObjectConstructor<Any>, EntryEvictionComparatorSupplier, IAppDataInterfaces {

    /**
     * Get EntryEvictionComparator.
     */
    override fun get(): EntryEvictionComparator {
        // Delegates to Fresco's default supplier, creating a new supplier on every call, so
        // eviction follows the library's default order.
        return DefaultEntryEvictionComparatorSupplier().get()
    }

    /**
     * Decodes the crop rect of the JPEG packet into a bitmap packet.
     */
    @Throws(ImageCaptureException::class)
    override fun apply(packet: Packet<ByteArray>): Packet<Bitmap> {
        // The crop rect is in the coordinates of the full JPEG and goes straight to decodeRegion,
        // so only that area is decoded.
        val rect = packet.cropRect
        val jpegBytes = packet.data
        val bitmapRegionDecoder: BitmapRegionDecoder
        // With isShareable false, the decoder may copy the input instead of keeping a reference to
        // the byte array.
        bitmapRegionDecoder = try {
            BitmapRegionDecoder.newInstance(
                jpegBytes,
                0,
                jpegBytes.size,  /*isShareable=*/false
            )
        } catch (e: IOException) {
            // An IOException while reading the JPEG is reported as a file I/O capture error, with
            // the original exception kept as the cause.
            throw ImageCaptureException(
                ImageCapture.ERROR_FILE_IO,
                "Failed to decode JPEG.", e
            )
        }
        val croppedBitmap =
            bitmapRegionDecoder.decodeRegion(rect, BitmapFactory.Options())
        // A missing or non-Exif value makes this step throw, so a returned packet always carries
        // Exif metadata.
        val exif = packet.exif as Exif
        Objects.requireNonNull(exif)
        // The new crop rect starts at 0,0 and spans the whole bitmap because the bitmap is already
        // cropped. For example, a source rect of (100,50)-(500,350) gives a 400x300 bitmap with
        // crop rect (0,0)-(400,300). The sensor-to-buffer transform is shifted by the same source
        // rect so that buffer coordinates still map back to the sensor.
        return Packet.of(
            croppedBitmap,
            exif,
            Rect(0, 0, croppedBitmap.width, croppedBitmap.height),
            packet.rotationDegrees,
            TransformUtils.updateSensorToBufferTransform(
                packet.sensorToBufferTransform, rect
            ),
            packet.cameraCaptureResult
        )
    }

    /**
     * Builds the bitmap memory-cache key from the source URI string plus the resize, rotation and
     * decode options, with both postprocessor fields null. Two requests for the same URI with
     * different resize options therefore get different keys.
     */
    override fun getBitmapCacheKey(
        request: ImageRequest,
        callerContext: Any?
    ): CacheKey {
        val cacheKey = BitmapMemoryCacheKey(
            request.sourceUri.toString(), request.resizeOptions, request.rotationOptions,
            request.imageDecodeOptions, null, null
        )
        cacheKey.callerContext = callerContext
        return cacheKey
    }

    override fun getEncodedCacheKey(
        request: ImageRequest,
        callerContext: Any?
    ): CacheKey {
        // Forwards to the three-argument overload, using the request's own source URI.
        return getEncodedCacheKey(request, request.sourceUri, callerContext)
    }

    override fun getEncodedCacheKey(
        request: ImageRequest,
        sourceUri: Uri,
        callerContext: Any?
    ): CacheKey {
        // The encoded key depends only on the URI string and ignores request options and caller
        // context. Every size or rotation of one URI therefore shares a single encoded cache
        // entry.
        return StringCacheKey(sourceUri.toString())
    }

    /**
     * Adds the postprocessor's cache key and class name when a postprocessor is set. Without one,
     * both stay null and the key is built from the same values as getBitmapCacheKey.
     */
    override fun getPostprocessedBitmapCacheKey(
        request: ImageRequest,
        callerContext: Any?
    ): CacheKey {
        var postprocessorCacheKey: CacheKey? = null
        var postprocessorName: String? = null
        val postprocessor = request.postprocessor
        if (postprocessor != null) {
            postprocessorCacheKey = postprocessor.postprocessorCacheKey
            postprocessorName = postprocessor.javaClass.name
        }
        val cacheKey = BitmapMemoryCacheKey(
            request.sourceUri.toString(), request.resizeOptions,
            request.rotationOptions, request.imageDecodeOptions, postprocessorCacheKey, postprocessorName
        )
        cacheKey.callerContext = callerContext
        return cacheKey
    }

    override fun newInstance(context: Context?): Any {
        // Variants 5 to 11 map to specific bridges. Any other value, including 0 to 4 and anything
        // above 11, yields JalreVoCardBridge.
        return when (variant) {
            6 -> StatusBarHeightBridge()
            5 -> PullRefreshBridge()
            AUDIO_CHANNEL_BRIDGE -> AudioChannelBridge()
            INVEST_STORAGE_SET_BRIDGE -> InvestStorageSetBridge()
            PICK_LOCATION_BRIDGE -> PickLocationBridge()
            SHOW_LOADING_BRIDGE -> ShowLoadingBridge()
            DEVICE_INFO_UPLOADER_BRIDGE -> DeviceInfoUploadBridge()
            else -> JalreVoCardBridge()
        }
    }

    override fun completed() {
    }

    /**
     * Objects returned to the Glide pool come back unchanged, because nothing is cleared.
     */
    override fun reset(o: Any) {}
    /**
     * Reads the top activity twice, and shows or hides the dialog only when it is a BaseActivity.
     * Otherwise the call does nothing.
     */
    override fun showDialog(isShow: Boolean) {
        if(ActivityUtils.getTopActivity() is BaseActivity){
            (ActivityUtils.getTopActivity() as BaseActivity).showLoadingDialog(isShow)
        }
    }

    /**
     * Every branch, including else, throws the aliased RemoteMethodMatchException, so this proxy
     * never returns a value for any method name or variant.
     */
    @Throws(RepaymentPlanObserver::class)
    override fun callMethod(
        context: Any,
        methodName: String,
        params: Array<Any>
    ): Any? {
        when (variant) {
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
     * Supplies a new empty insertion-ordered set each time a fresh object is requested.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    /**
     * Passes the arguments to ProducerFactory in the declared order, except pooledByteStreams,
     * which is not forwarded.
     */
    override fun createProducerFactory(
        context: Context,
        byteArrayPool: ByteArrayPool,
        imageDecoder: ImageDecoder,
        progressiveJpegConfig: ProgressiveJpegConfig,
        downsampleMode: DownsampleMode,
        resizeAndRotateEnabledForNetwork: Boolean,
        decodeCancellationEnabled: Boolean,
        executorSupplier: ExecutorSupplier,
        pooledByteBufferFactory: PooledByteBufferFactory,
        pooledByteStreams: PooledByteStreams,
        bitmapMemoryCache: MemoryCache<CacheKey?, CloseableImage?>,
        encodedMemoryCache: MemoryCache<CacheKey?, PooledByteBuffer?>,
        diskCachesStoreSupplier: Supplier<DiskCachesStore>,
        cacheKeyFactory: CacheKeyFactory,
        platformBitmapFactory: PlatformBitmapFactory,
        threadPriority: Int,
        executorServiceForAnimatedImages: Int,
        resizeAndRotateEnabledForLocalThumbnail: Boolean,
        executorForBackgroundThreadSize: Int,
        closeableReferenceFactory: CloseableReferenceFactory,
        shouldUseDownsamplingRatioForResizing: Boolean,
        maxBitmapDimension: Int,
    ): ProducerFactory {
        return ProducerFactory(context, byteArrayPool, imageDecoder,
            progressiveJpegConfig, downsampleMode, resizeAndRotateEnabledForNetwork, decodeCancellationEnabled,
            executorSupplier, pooledByteBufferFactory,
            bitmapMemoryCache, encodedMemoryCache, diskCachesStoreSupplier, cacheKeyFactory, platformBitmapFactory,
             threadPriority, executorServiceForAnimatedImages, resizeAndRotateEnabledForLocalThumbnail,
            executorForBackgroundThreadSize,closeableReferenceFactory,
            shouldUseDownsamplingRatioForResizing,  maxBitmapDimension)
    }

    /**
     * Both overloads build the header string through CommonUtils. This one passes null for both
     * arguments, and the other passes env as the second argument.
     */
    override fun getAppInfo(): String {
        return CommonUtils.buildHttpHeaderInfo(null, null)
    }

    override fun getAppInfo(env: String?): String {
        return CommonUtils.buildHttpHeaderInfo(null, env)
    }
    companion object {
        /**
         * Shared instance slot that nothing in this class sets, so it stays null until it is
         * assigned from outside.
         */
        @JvmField
        var instance: BridgeFactoryA? = null

        /**
         * Variant codes 7 to 11 used by newInstance. Variants 5 and 6 appear there as literals
         * instead.
         */
        private const val AUDIO_CHANNEL_BRIDGE = 7
        private const val INVEST_STORAGE_SET_BRIDGE = 8

        private const val PICK_LOCATION_BRIDGE = 9
        private const val SHOW_LOADING_BRIDGE = 10
        private const val DEVICE_INFO_UPLOADER_BRIDGE = 11
    }
}
