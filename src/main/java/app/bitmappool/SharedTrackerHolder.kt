package app.bitmappool

import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.database.Cursor
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log

import androidx.core.text.PrecomputedTextCompat

import app.drawee.AppUtils2
import logging.Logger2
import com.didi.drouter.store.IRouterProxy.RemoteMethodMatchException as ProxyCallException

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy
import com.didi.drouter.store.IRouterProxy
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig.DynamicValueConfig
import com.facebook.imagepipeline.memory.BasePool
import com.facebook.imagepipeline.memory.PoolStatsTracker
import com.facebook.imagepipeline.systrace.FrescoSystrace.ArgsBuilder
import com.facebook.soloader.ElfByteChannel
import com.facebook.soloader.SoFileLoader
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridgewrapper.page.BrowserBridge
import com.jalrevo.lib.bridgewrapper.picker.CascadePickerBridge
import com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.contacts.bean.req.MobileContactReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.fendenex.bridge.ContactListUploadBridge
import com.galviza.jalrevo.core.fendenex.bridge.PPhotoSaveBridge
import com.galviza.jalrevo.core.fendenex.bridge.SendEventBridge
import com.galviza.jalrevo.core.fendenex.bridge.UploadPhotoBridge
import com.galviza.jalrevo.credit.fendenex.GetCreditProcessInfoBridge
import com.blankj.utilcode.util.CloseUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.Collections
import java.util.TreeMap

/**
 * Shared implementation of several callback interfaces; [bridgeType] selects the bridge created by [newInstance].
 */
open class SharedTrackerHolder(@JvmField val bridgeType: Int) : PoolStatsTracker, AdShowCallback, IRouterProxy,
    ObservableOnSubscribe<Any>, SoFileLoader, ObjectConstructor<Any?>, DynamicValueConfig, ArgsBuilder,
    UncaughtThrowableStrategy {

    /**
     * Every bridgeType throws ProxyCallException, so no method can be invoked through this proxy.
     */
    @Throws(ProxyCallException::class)
    override fun callMethod(target: Any?, action: String?, args: Array<Any?>?): Any {
        return when (bridgeType) {
            4 -> throw ProxyCallException()

            5 -> throw ProxyCallException()

            6 -> throw ProxyCallException()

            7 -> throw ProxyCallException()

            8 -> throw ProxyCallException()

            9 -> throw ProxyCallException()

            10 -> throw ProxyCallException()

            else -> throw ProxyCallException()
        }
    }

    /**
     * Arguments are discarded; returning this keeps builder chains working.
     */
    override fun arg(key: String, value: Double): ArgsBuilder {
        return this
    }

    override fun flush() {}

    /**
     * Pool stats callbacks are no-ops, so this tracker records nothing.
     */
    override fun onSoftCapReached() {}
    override fun onHardCapReached() {}
    override fun onAlloc(size: Int) {}
    override fun onFree(size: Int) {}
    override fun onValueReuse(size: Int) {}
    override fun onValueRelease(size: Int) {}
    override fun setBasePool(pool: BasePool<*>) {}

    override fun handle(t: Throwable?) {
        // Null throwables are ignored, and nothing is logged unless ERROR is loggable for the
        // GlideExecutor tag.
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
        }
    }

    override fun construct(): Any {
        // Each call returns a new empty map, ordered by the keys' natural order.
        return TreeMap<Any, Any>()
    }

    override fun load(libName: String?, flags: Int) {
        // libName goes straight to System.load, so it must be an absolute path; flags are ignored.
        System.load(libName)
    }

    override fun loadBytes(libName: String?, byteChannel: ElfByteChannel?, flags: Int) {
        throw UnsupportedOperationException()
    }

    override fun arg(key: String, value: Int): ArgsBuilder {
        return this
    }

    override fun arg(key: String, value: Long): ArgsBuilder {
        return this
    }

    override fun arg(key: String, value: Any): ArgsBuilder {
        return this
    }

    /**
     * Values 4 to 10 select a specific bridge; any other value, including 0 from getInstance,
     * yields GetCreditProcessInfoBridge.
     */
    override fun newInstance(context: Context?): Any {
        return when (bridgeType) {
            4 -> BrowserBridge()
            5 -> CascadePickerBridge()
            6 -> VideoUploadBridge()
            7 -> ContactListUploadBridge()
            8 -> PPhotoSaveBridge()
            9 -> SendEventBridge()
            10 -> UploadPhotoBridge()
            else -> GetCreditProcessInfoBridge()
        }
    }

    fun isPrecomputedText(text: CharSequence?): Boolean {
        return text is PrecomputedTextCompat
    }

    /**
     * Zero scans and an empty list: no progressive scan thresholds are configured.
     */
    override fun getGoodEnoughScanNumber(): Int {
        return 0
    }

    override fun getScansToDecode(): List<Int> {
        return Collections.emptyList()
    }

    override fun subscribe(e: ObservableEmitter<Any>) {
        val mobileContacts: MutableList<MobileContactReq> = ArrayList()
        var cursor: Cursor? = null
        // Any failure while querying, such as a missing column or a denied permission, is logged
        // and the contacts read so far are still emitted.
        try {
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            cursor = BaseApplication.getContext().contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
            )
            if (cursor != null) {
                val phoneIndex = cursor
                    .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex = cursor
                    .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val phone = cursor.getString(phoneIndex)
                    val name = cursor.getString(nameIndex)
                    // Rows with empty numbers are skipped; names may be null and are kept as read.
                    if (!TextUtils.isEmpty(phone)) {
                        val phone1 = AppUtils2.normalizePhoneNumber(phone)
                        mobileContacts.add(MobileContactReq(name, phone1))
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.e("e", "subscribe2: ", e)
        } finally {
            // Runs on every path, so the cursor is closed even after an exception.
            CloseUtils.closeIO(cursor)
        }

        // With no contacts the observer receives only onComplete, never an empty list.
        if (mobileContacts.isNotEmpty()) {
            e.onNext(mobileContacts)
        }
        e.onComplete()
    }

    override fun showCallback(dialog: Dialog?) {
        super.showCallback(dialog)
        // Throws NullPointerException for a null dialog, after the super call has already run.
        dialog!!.show()
    }

    companion object {
        @JvmField
        var instance: SharedTrackerHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SharedTrackerHolder? {
            // Lazily builds one shared instance with bridgeType 0; synchronized so concurrent
            // first calls create only one, though the public field can still be reassigned
            // directly.
            if (instance == null) {
                instance = SharedTrackerHolder(0)
            }
            return instance
        }

        @JvmField
        var retryCount = 0
        @JvmField
        var maxRetries = 0
        @JvmField
        var typedArray: TypedArray? = null
    }
}
