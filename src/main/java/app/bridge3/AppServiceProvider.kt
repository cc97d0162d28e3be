/*
 * Implements several unrelated library callback interfaces in one class, and the constructor's tag
 * decides what some of them return. newInstance maps the tag to a bridge object, and toString
 * gives one tag a fixed name. onStartCompress feeds a list of paths, files or URIs into an
 * ImageCompressor and then starts it. showDialog forwards to the top activity. The disk-trim and
 * animation callbacks do nothing, and the sharing, constructor and progressive-JPEG callbacks
 * return fixed results.
 */
package app.bridge3

import app.image.compress.ImageCompressor
import app.image.compress.PathInputStreamProvider
import app.image.compress.UriInputStreamProvider
import app.picker.CompressCallbackAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.didi.drouter.store.IRouterProxy
import com.facebook.common.disk.DiskTrimmable
import com.facebook.common.disk.DiskTrimmableRegistry
import com.facebook.fresco.animation.drawable.AnimationListener
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.image.QualityInfo
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.mikepenz.iconics.utils.IconicsLogger
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridgewrapper.page.ChatBridge
import com.jalrevo.lib.bridgewrapper.picker.DatePickerBridge
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.fendenex.bridge.FaceBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import com.galviza.jalrevo.core.fendenex.bridge.ShareCommonBridge
import com.galviza.jalrevo.core.fendenex.bridge.WithdrawalCashierBridge
import com.galviza.jalrevo.core.util.MediaStoreHelper.showLoadingDialogInterface
import com.galviza.jalrevo.credit.fendenex.LoanCreditApplyBridge
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import java.io.File

// tag selects which variant this instance acts as
class AppServiceProvider(
    tag2: Byte,
    val tag: Int
) :
    DiskTrimmableRegistry, AnimationListener, CompressFileEngine, IRouterProxy,
    showLoadingDialogInterface, IconicsLogger, ObjectConstructor<Any>, ProgressiveJpegConfig, SharingStarted {

    /**
     * Delegates with tag 13, which newInstance has no case for, so an instance built this way
     * yields LoanCreditApplyBridge.
     */
    constructor(capacity: Int) : this(0, 13) {
        // the set is created and discarded
        LinkedHashSet<Any>(capacity)
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers; this class never assigns it, so it
         * stays null until something else sets it.
         */
        @JvmField
        var instance: AppServiceProvider? = null
    }


    /**
     * Every proxied call through this instance fails with RemoteMethodMatchException, whatever the
     * target or arguments.
     */
    override fun callMethod(target: Any?, methodName: String?, args: Array<out Any>?): Any {
        throw IRouterProxy.RemoteMethodMatchException()
    }


    /**
     * Emits START once and ignores subscriptionCount, so sharing begins at once and nothing in
     * this flow ever stops it.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return flowOf(SharingCommand.START)
    }

    override fun completed() {

    }

    /**
     * Each call returns a new, empty mutable map, so callers never share the same instance.
     */
    override fun construct(): Any {
        return mutableMapOf<Any, Any>()
    }

    override fun decodeProgressively(): Boolean {
        return true
    }


    /**
     * Returns the first listed scan above scanNumber, or Int.MAX_VALUE if none is above it; with
     * no scans listed it asks for the next scan, so scan 3 gives 4.
     */
    override fun getNextScanNumberToDecode(scanNumber: Int): Int {
        val scansToDecode = listOf<Int>()
        if (scansToDecode.isNotEmpty()) {
            for (i in scansToDecode.indices) {
                if (scansToDecode[i] > scanNumber) {
                    return scansToDecode[i]
                }
            }
            return Int.MAX_VALUE
        }
        return scanNumber + 1
    }


    override fun getQualityInfo(scanNumber: Int): QualityInfo {
        // Any non-negative scan counts as good enough, scan 0 included; the final-quality flag
        // passed to of() is always false.
        val isGoodEnough = scanNumber >= 0
        return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false)
    }

    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        Log.println(priority, tag, msg)
        // The stack trace is written as a separate log entry with the same priority and tag, and
        // only when tr is non-null.
        tr?.let { Log.println(priority, tag, Log.getStackTraceString(tr)) }
    }

    override fun newInstance(context: Context?): Any {
        // The context is not used. Tags 4 to 10 each pick a bridge, and 5 and 6 pick same-named
        // classes from different packages; every other tag falls to the else branch.
        return when (tag){
            4 ->{
                return ChatBridge()
            }
            5 -> return DatePickerBridge()
            6 -> return com.galviza.jalrevo.core.rn.bridge.DatePickerBridge()
            7 -> return FaceBridge()
            8 -> return PhotoUploadBridge()
            9 -> return ShareCommonBridge()
            10 -> return WithdrawalCashierBridge()
            else -> return LoanCreditApplyBridge()
        }
    }

    /**
     * The animation callbacks here are all empty and ignore the drawable and frame number.
     */
    override fun onAnimationFrame(
        drawable: Drawable,
        frameNumber: Int
    ) {

    }

    override fun onAnimationRepeat(drawable: Drawable) {

    }

    override fun onAnimationReset(drawable: Drawable) {

    }

    override fun onAnimationStart(drawable: Drawable) {

    }

    override fun onAnimationStop(drawable: Drawable) {

    }

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        val imageCompressor = ImageCompressor.builder(context)
        var i = -1
        // Throws if source is null. The list is checked element by element at runtime, and i is
        // each element's position from 0, passed along with it to the compressor.
        for (data in source!! as ArrayList<*>){
            i++
            if(data is String){
                imageCompressor.providers.add(PathInputStreamProvider(data, i, 1))
            }else if(data is File){
                imageCompressor.addFile(i, data)
            }else if(data is Uri){
                imageCompressor.providers.add(UriInputStreamProvider(imageCompressor, data, i))
            }else{
                // Throwing here leaves launch() unreached, so a single element of the wrong type
                // stops the whole batch.
                throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
            }
        }
        imageCompressor.leastCompressSize = 100
        imageCompressor.renameListener = ValreBexActionHandler(22)
        imageCompressor.compressionPredicate = ValreBexActionHandler(23)
        // Results go back to call through the adapter; a null call is passed on as is.
        imageCompressor.newCompressListener = CompressCallbackAdapter(call, 1)
        imageCompressor.launch()
    }

    /**
     * Trimmables are not stored, so registering or unregistering one has no effect.
     */
    override fun registerDiskTrimmable(trimmable: DiskTrimmable) {

    }

    override fun showDialog(show: Boolean) {
        // Looks up the top activity twice; if it is not a BaseActivity, including when there is
        // none, nothing is shown or hidden.
        if (ActivityUtils.getTopActivity() is BaseActivity) {
            (ActivityUtils.getTopActivity() as BaseActivity).showLoadingDialog(show)
        }
    }


    override fun toString(): String {
        // Only tag 18 gets a custom name, matching command(), which starts sharing at once; every
        // other tag uses the default Object string.
        return when (tag) {
            18 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    override fun unregisterDiskTrimmable(trimmable: DiskTrimmable) {
    }


}
