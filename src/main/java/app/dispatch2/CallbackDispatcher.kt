/*
 * Adapts a single object to many unrelated callback, listener and cache interfaces, with the
 * behaviour chosen by the value in kind and the data held in the two untyped slots primary and
 * secondary. Each constructor fills those slots for one use, and each interface method casts them
 * back to the types that use expects, so pairing a constructor with the wrong callback fails with
 * ClassCastException at call time. Some methods branch on kind, for example kinds 12, 15 and 16 in
 * subscribe and kind 18 in the future callbacks, while others assume a single layout. The memory
 * cache methods forward to a wrapped cache, and the companion holds shared helpers for the app
 * context and a debugger dialog.
 */
package app.dispatch2

import app.util.CacheStore
import app.util.CommonUtils
import json.JsonParser

import com.growingio.android.sdk.track.providers.ActivityStateProvider
import com.growingio.android.sdk.track.utils.ThreadUtils
import com.growingio.android.sdk.track.log.Logger as SdkLogger
import app.resources9.ResourceIds as CoreStrings
import com.facebook.soloader.recovery.BaseApkPathHistory
import app.view.writeFileToUri
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import lifecyclekit.ScopeProvider
import locationservice.LocationRequestCallback
import logging.Logger2 as LogUtil
import com.facebook.common.memory.MemoryTrimType
import contacts.presenter.RequestContactPresenter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import android.view.View

import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.TargetUtils
import androidx.collection.ArrayMap
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.webkit.WebViewCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.facebook.common.internal.Predicate
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheTracker
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.soloader.recovery.RecoveryStrategy
import com.facebook.soloader.NoBaseApkException
import com.facebook.soloader.SoSource
import com.google.gson.Gson
import com.growingio.android.debugger.ThreadSafeTipView.OnExitListener
import com.growingio.android.sdk.track.webservices.widget.TipView
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.MagnetViewListener
import com.nimbusds.jose.shaded.gson.InstanceCreator
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.AWSHelper.UploadCallback
import com.jalrevo.lib.bridgewrapper.video.VideoUploadBridge
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.callback.OnScanListener
import com.jalrevo.lib.obtero.view.ScanView
import com.jalrevo.rn.scan.ReactScanManager
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsSearchActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.db.dao.RequestContactDao
import com.galviza.jalrevo.core.db.entity.RequestContact
import com.galviza.jalrevo.credit.businessLoan.util.SimpleLocationCallback
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference


import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Shared callback implementation; [kind] selects which behaviour a callback method runs,
 * [primary] and [secondary] hold the objects that behaviour works on.
 */
class CallbackDispatcher : OnScanListener,
    UploadCallback,
    RecoveryStrategy,
    OnRvItemClickListener,
    Argument2Callback<Any?, Any?>,
    ObservableOnSubscribe<Any>,
    MagnetViewListener,
    ReadWriteProperty<Any?, Any?>,
    FutureCallback<Any?>,
    MemoryCache<Any, Any>,
    DecodeCallbacks,
    ObjectConstructor<Any>,
    SimpleLocationCallback {

    /**
     * Fixed at construction; only some methods read it, so two instances with different kinds
     * still run the same code in methods that ignore it.
     */
    @JvmField
    val kind: Int

    /**
     * Main working object, such as a Context, Activity, wrapped cache, invalidator lambda, color
     * array or cache key, depending on the constructor used.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion data or lazily filled state, such as a tracker, a File, a list of parameter lines,
     * a cached Boolean in isWebViewUsable, or the current value of a delegated property.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Note that the parameter order is kind, secondary, primary, which differs from the
     * four-argument constructor below.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(kind: Int, flag: kotlin.Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, kind: Int, secondary: Any?, flag: kotlin.Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 9 gets only a HashMap in secondary and leaves primary null, while every other kind gets
     * an empty AtomicReference and an ArrayMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> secondary = HashMap<Any?, Any?>()
            else -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * A null text throws NullPointerException with the message sectionName; secondary starts as
     * the list that addParam and addIntParam append to.
     */
    constructor(text: String?, kind: Int) {
        this.kind = kind
        when (kind) {
            else -> {
                primary = Objects.requireNonNull(text, "sectionName")
                secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Backs a delegated property: secondary holds the value returned by getValue, and primary is
     * the lambda that setValue runs on a change.
     */
    constructor(value: Any?, invalidator: () -> Unit) {
        kind = 14
        primary = invalidator
        secondary = value
    }

    /**
     * Copies colors and stops pairwise into primitive arrays sized by colors, so stops needs at
     * least as many entries, and each element must be an Int or Float or the cast throws. For
     * example, two colors with stops 0f and 1f give arrays of length 2.
     */
    constructor(colors: ArrayList<*>, stops: ArrayList<*>) {
        kind = 10
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = stops[i] as Float
        }
    }

    /**
     * Starts with an empty color array and two evenly spaced stops, 0 and 1.
     */
    constructor(first: Int, second: Int) {
        kind = 10
        primary = intArrayOf()
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Same as the two-argument form but with three stops at 0, 0.5 and 1.
     */
    constructor(first: Int, second: Int, third: Int) {
        kind = 10
        primary = intArrayOf()
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    private fun placeholder() {
    }

    /**
     * Appends a "key: value" line built from toString and returns this so calls can be chained;
     * addParam(5, "count") adds "count: 5".
     */
    fun addParam(value: Any, key: String): CallbackDispatcher {
        val paramStr = value.toString()
        (secondary as ArrayList<String>).add("$key: $paramStr")
        return this
    }

    fun showConnectingTip() {
        // Creates the tip view only once; later calls see a non-null secondary and do nothing.
        if (secondary == null) {
            val view = TipView(primary as Context)
            secondary = view
            view.setContent(com.growingio.android.debugger.R.string.growing_debugger_connecting_to_web)
        }
    }

    /**
     * The answer is cached in secondary, so only the first call with an available context does the
     * work. A null context returns false without caching, so a later call tries again.
     */
    fun isWebViewUsable(): kotlin.Boolean {
        val cached = secondary as kotlin.Boolean?
        if (cached != null) {
            return cached
        }
        val context = getAppContext()
        if (context != null) {
            // The first cached value is just whether a WebView package is installed, which already
            // settles the result on other SDK levels.
            val hasPackage: kotlin.Boolean = WebViewCompat.getCurrentWebViewPackage(context) != null
            secondary = hasPackage
            val sdk = Build.VERSION.SDK_INT
            // On SDK 26, 27 and 30 with a package present, it also asks WebViewFactory for its
            // provider by reflection and replaces the cached value with the outcome.
            if ((sdk == 26 || sdk == 27 || sdk == 30) && hasPackage) {
                var usable = false
                try {
                    Objects.toString(
                        Class.forName("android.webkit.WebViewFactory").getMethod("getProvider").invoke(null)
                    )
                    usable = true
                } catch (e: RuntimeException) {
                    usable = false
                } catch (e: UnsatisfiedLinkError) {
                    usable = false
                } catch (e: Exception) {
                    e.toString()
                    usable = true
                }
                secondary = usable
            }
            return secondary as kotlin.Boolean
        }
        return false
    }

    /**
     * primary must be the requesting Activity and secondary the LocationRequestCallback; the
     * Activity is wrapped in a scope before the callback is notified.
     */
    override fun onLocationReady() {
        LogUtil.log("LocationServiceManager", 3, "requestLocationPermission - Location permission granted")
        val scope = ScopeProvider.fromActivity(primary as Activity)
        (secondary as LocationRequestCallback).onLocationReady(scope)
    }

    override fun onLocationDenied() {
        LogUtil.log("LocationServiceManager", 3, "requestLocationPermission - Location permission denied")
        val scope = ScopeProvider.fromActivity(primary as Activity)
        (secondary as LocationRequestCallback).onPermissionDenied(scope)
    }

    /**
     * A user cancel is reported through the same onPermissionDenied path as a denial.
     */
    override fun onUserCancelled() {
        LogUtil.log("LocationServiceManager", 3, "requestLocationPermission - User cancelled permission request")
        val scope = ScopeProvider.fromActivity(primary as Activity)
        (secondary as LocationRequestCallback).onPermissionDenied(scope)
    }

    fun logMessage() {
        UiHelpers.logDebug((primary as String) + "")
    }

    /**
     * Sends the codes as one JSON string under "codes" in a scanResult event addressed to the
     * ScanView's id. The return value is the negation of the manager's continuous flag, so a
     * continuous manager yields false.
     */
    override fun onResult(codes: List<CodeBean>): kotlin.Boolean {
        val map: WritableMap = Arguments.createMap()
        map.putString("codes", Gson().toJson(codes))
        val manager = secondary as ReactScanManager
        val emitter = ReactScanManager.getCallerContext(manager).getJSModule(RCTEventEmitter::class.java)
        emitter.receiveEvent(
            (primary as ScanView).getId(),
            "scanResult",
            map
        )
        return !ReactScanManager.getContinuous(manager)
    }

    override fun onCancel() {
        // Kind 1 ignores cancellation, and any other kind forwards it to the VideoUploadBridge in
        // primary.
        when (kind) {
            1 -> {
            }
            else -> BaseBridge.notifyCancel((primary as VideoUploadBridge))
        }
    }

    /**
     * A null message still produces a Throwable, just one with a null message.
     */
    override fun onFail(errorMsg: String?) {
        (primary as VideoUploadBridge).notifyError(Throwable(errorMsg))
    }

    /**
     * A null file key is sent as an empty string, paired with the absolute path of the File in
     * secondary.
     */
    override fun onSuccess(fileKey: String?) {
        BaseBridge.notifySuccess(
            (primary as VideoUploadBridge),
            (VideoUploadBridge.VideoUploadEntry(fileKey ?: "", (secondary as File).absolutePath))
        )
    }

    /**
     * Receives a result code and an Intent. On RESULT_OK it writes the File in primary to the
     * returned Uri and then notifies through the WeakReference in secondary; any other code only
     * shows a failure toast.
     */
    override fun invoke(first: Any?, second: Any?) {
        val resultCode = first as Int
        val intentData = second as Intent
        if (resultCode == Activity.RESULT_OK) {
            val context = BaseApplication.getContext()
            val uri = intentData.getData()
            val file = primary as File
            writeFileToUri(file, context, uri)
            CommonUtils.notifyFileSaved((secondary as WeakReference<*>), file)
        } else {
            ToastUtils.showLong(CoreStrings.core_operation_fail)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // secondary holds the preset amounts indexed by list position; any Number type is accepted
        // and converted to Long.
        val amount = ((secondary as ArrayList<*>).get(position) as Number).toLong()
        val activity = primary as RechargeActivity
        activity.amount = amount
        // The stored amount is formatted and pushed into the input, so the field and
        // activity.amount stay in step.
        activity.amountInput.setAmount(CommonUtils.formatAmount(activity.amount))
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // For kind 18 a failure is treated as impossible and rethrown wrapped, with the
            // original throwable as cause.
            18 -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
            else -> {
                val edge = (primary as SurfaceEdge)
                // A cancellation when the edge's targets value is 2 is logged only at debug level;
                // anything else is a warning that names the target.
                if (edge.getTargets() == 2 && t is CancellationException) {
                    Logger.d("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.w(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: "
                            + TargetUtils.getHumanReadableName(edge.getTargets()),
                        t
                    )
                }
            }
        }
    }

    /**
     * This and the other MemoryCache members forward to the cache in primary, and only get and
     * cache also report to the tracker.
     */
    override val sizeInBytes: Int
        get() = (primary as MemoryCache<Any, Any>).sizeInBytes

    override val count: Int
        get() = (primary as MemoryCache<Any, Any>).count

    override fun contains(key: Any): kotlin.Boolean {
        return (primary as MemoryCache<Any, Any>).contains(key)
    }

    override fun onClick(magnetView: FloatingMagnetView) {
        // Tapping the floating view does nothing until its countdown has finished; after that it
        // navigates to the route string in secondary.
        if ((primary as LifeBillsHomeActivity).floatingView.countDownFinished) {
            ARouter.getInstance().build(secondary as String).navigation()
        }
    }

    override fun onRemove(magnetView: FloatingMagnetView) {
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return secondary
    }

    /**
     * Kotlin's != compares by equals, so assigning an equal value neither stores it nor runs the
     * invalidator. Setting the same value twice runs it once.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (secondary != value) {
            secondary = value
            ((primary as () -> Unit).invoke())
        }
    }

    /**
     * Reports a miss for a null lookup and a hit otherwise, and does so before the result is
     * returned.
     */
    override fun get(key: Any): CloseableReference<Any>? {
        val result = (primary as MemoryCache<Any, Any>).get(key)
        val tracker = secondary as MemoryCacheTracker<Any>
        if (result == null) {
            tracker.onCacheMiss(key)
        } else {
            tracker.onCacheHit(key)
        }
        return result
    }

    /**
     * The put is reported to the tracker before the value reaches the wrapped cache, so it is
     * reported even if caching fails.
     */
    override fun cache(key: Any, value: CloseableReference<Any>): CloseableReference<Any>? {
        (secondary as MemoryCacheTracker<Any>).onCachePut(key)
        return ((primary as MemoryCache<Any, Any>).cache(key, value))
    }

    /**
     * Builds instances through the InstanceCreator in primary for the Type in secondary.
     */
    override fun construct(): Any {
        return ((primary as InstanceCreator<Any>).createInstance((secondary as Type)))
    }

    override fun contains(predicate: Predicate<Any>): kotlin.Boolean {
        return ((primary as MemoryCache<Any, Any>).contains(predicate))
    }

    override val debugData: String?
        get() = (primary as MemoryCache<Any, Any>).debugData

    override fun inspect(key: Any): Any? {
        return ((primary as MemoryCache<Any, Any>).inspect(key))
    }

    override fun probe(key: Any) {
        (primary as MemoryCache<Any, Any>).probe(key)
    }

    override fun removeAll(predicate: Predicate<Any>): Int {
        return ((primary as MemoryCache<Any, Any>).removeAll(predicate))
    }

    /**
     * Kinds 12, 15 and 16 each emit and complete themselves, then return; every other kind falls
     * through to the contact search below.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            12 -> {
                // Reads the string cached under the key in primary and parses it into the class in
                // secondary.
                val json = CacheStore.getInstance(BaseApplication.getInstance()).getString(primary as String)
                try {
                    if (!TextUtils.isEmpty(json)) {
                        JsonParser.getInstance()
                        val result = JsonParser.fromJson(json, secondary as Class<*>)
                        // Results that are CommonResult are marked as coming from the cache so
                        // callers can tell them apart from fresh data.
                        if (result is CommonResult) {
                            result.markParseFromCache(true)
                        }
                        if (result != null) {
                            emitter.onNext(result)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                emitter.onComplete()
                return
            }
            15 -> {
                val calendar = Calendar.getInstance()
                calendar.setTime(Date())
                // Field 2 is Calendar.MONTH, so the cutoff is three months before now, and only
                // requests submitted after it are queried.
                calendar.add(2, -3)
                val minSubmitTime = calendar.getTimeInMillis()
                emitter.onNext(
                    ((secondary as RequestContactPresenter).actionHandler.target as RequestContactDao)
                        .queryRequestContactList((primary as String), minSubmitTime)
                )
                emitter.onComplete()
                return
            }
            // Updates the RequestContact in primary through the presenter's DAO and emits whatever
            // the update returns.
            16 -> {
                emitter.onNext(
                    ((secondary as RequestContactPresenter).actionHandler.target as RequestContactDao)
                        .update(primary as RequestContact)
                )
                emitter.onComplete()
                return
            }
        }
        // Case-insensitive substring match of the query in primary against alias, phone and full
        // name, using the default locale. A contact matches if any non-empty field contains the
        // query, so "ann" matches the alias "Joanne". An empty query matches every contact with at
        // least one non-empty field.
        val contactList = ArrayList<JalreVoContact>()
        for (contact in ((secondary as JalreVoContactsSearchActivity).contacts as List<JalreVoContact>)) {
            if ((!TextUtils.isEmpty(contact.alias)
                        && contact.alias.uppercase(Locale.getDefault())
                    .contains(
                        (primary as String)
                            .uppercase(Locale.getDefault())
                    ))
                || (!TextUtils.isEmpty(contact.phone)
                        && contact.phone.uppercase(Locale.getDefault())
                    .contains(
                        (primary as String)
                            .uppercase(Locale.getDefault())
                    ))
                || (!TextUtils.isEmpty(contact.fullName)
                        && contact.fullName.uppercase(Locale.getDefault())
                    .contains(
                        (primary as String)
                            .uppercase(Locale.getDefault())
                    ))
            ) {
                contactList.add(contact)
            }
        }
        // The filtered list is emitted even when empty, and only once, before completion.
        emitter.onNext(contactList)
        emitter.onComplete()
    }

    override fun trim(trimType: MemoryTrimType) {
        (primary as MemoryCache<Any, Any>).trim(trimType)
    }

    override fun onPointClick(bean: CodeBean) {
    }

    /**
     * Called once the image bounds are read, so the buffered stream in primary can adjust its mark
     * limit before decoding.
     */
    override fun onObtainBounds() {
        (primary as RecyclableBufferedInputStream).fixMarkLimit()
    }

    override fun onDecodeComplete(bitmapPool: BitmapPool, result: Bitmap?) {
        // The passthrough stream keeps any exception raised during reading. If there is one, the
        // decoded bitmap goes back to the pool first so it is not leaked, then the exception is
        // rethrown.
        val error = (secondary as ExceptionPassthroughInputStream).exception
        if (error != null) {
            result?.let { bitmapPool.put(it) }
            throw error
        }
    }

    /**
     * Only checks whether the base APK at the app's sourceDir exists. A missing file is reported
     * to the path history and ends in NoBaseApkException carrying the link error as cause; an
     * existing file returns false.
     */
    override fun recover(e: UnsatisfiedLinkError?, dependencies: Array<SoSource?>?): kotlin.Boolean {
        val apkPath = ((primary as Context).getApplicationInfo()).sourceDir
        return if (!File(apkPath).exists()) {
            val message = StringBuilder("Base apk does not exist: ").append(apkPath).append(". ")
            (secondary as BaseApkPathHistory).report(message)
            throw NoBaseApkException(message.toString(), e)
        } else {
            false
        }
    }

    /**
     * For kind 18, success releases both the Surface and its SurfaceTexture; other kinds do
     * nothing here.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            18 -> {
                (primary as Surface).release()
                (secondary as SurfaceTexture).release()
            }
        }
    }

    /**
     * Int counterpart of addParam; addIntParam(3, "retry") adds "retry: 3" and returns this.
     */
    fun addIntParam(value: Int, key: String): CallbackDispatcher {
        (secondary as ArrayList<String>).add("$key: ${value.toString()}")
        return this
    }

    companion object {
        @JvmStatic
        fun ensureInstance() {
            // Reads the instance under the same class lock that getAppContext takes; the lock is
            // reentrant, so the nested call does not block.
            synchronized(CallbackDispatcher::class.java) {
                val holder = AdSwitchManager.instance
            }
        }

        @JvmStatic
        fun getAppContext(): Context? {
            // Returns the primary slot of AdSwitchManager.instance cast to Context, or null when
            // it is unset.
            return synchronized(CallbackDispatcher::class.java) {
                ensureInstance()
                AdSwitchManager.instance.primary as Context?
            }
        }

        @JvmStatic
        fun showQuitedDialog(listener: OnExitListener?) {
            // Without a foreground activity there is no window to attach the dialog to, so it logs
            // and returns.
            val activity =
                ActivityStateProvider.get().foregroundActivity
                    ?: run {
                SdkLogger.i("ThreadSafeTipView", "showQuitedDialog: ForegroundActivity is NULL")
                return
            }
            // The dialog cannot be cancelled by back or outside taps. onExitDebugger runs from the
            // exit button and again from the dismiss listener when the dialog closes.
            AlertDialog.Builder(activity)
                .setTitle(com.growingio.android.debugger.R.string.growing_debugger_device_unconnected)
                .setMessage(com.growingio.android.debugger.R.string.growing_debugger_unconnected)
                .setPositiveButton(com.growingio.android.debugger.R.string.growing_debugger_exit) { _, _ -> listener?.onExitDebugger() }
                .setOnDismissListener { listener?.onExitDebugger() }
                .setCancelable(false)
                .create()
                .show()
        }
    }
}
