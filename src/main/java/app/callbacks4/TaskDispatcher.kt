/*
 * Adapts one object to many unrelated callback and factory interfaces, from RxJava sources and
 * Retrofit or Gson conversion to Glide encoding, Fresco byte buffers, zip encryption, OkHttp
 * downloads and UI listeners. Each constructor fixes kind and fills primary and secondary with the
 * collaborators that one group of methods expects, so the caller must pair a constructor with the
 * interface it later invokes. The zip constructor primes the key state that encryptData and
 * encryptByte keep advancing, so those calls depend on construction having run first. The
 * companion holds a shared configuration instance and a debugger quit dialog, neither of which
 * reads kind.
 */
package app.callbacks4

import app.callback.MultiActionClickListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Choreographer
import android.view.MenuItem
import android.view.View
import androidx.dynamicanimation.animation.FrameCallbackScheduler
import net.lingala.zip4j.crypto.engine.ZipCryptoEngine
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.memory.PooledByteBufferFactory
import com.facebook.common.references.CloseableReference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.growingio.android.circler.ThreadSafeTipView.OnExitListener
import com.growingio.android.sdk.CoreConfiguration
import com.growingio.android.sdk.track.webservices.widget.TipView
import com.horcrux.svg.ScreenHelpers
import com.nimbusds.jose.shaded.gson.InstanceCreator
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.swmansion.rnscreens.gamma.tabs.TabScreen
import com.galviza.mtn.sdk.config.Result
import com.galviza.mtn.sdk.util.MTNHandler
import com.galviza.jalrevo.cash_in.ui.adapter.WithdrawAmountAdapter
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.contacts.ui.activity.AllContactsSearchActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CloseContactBean
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.JalreVoContact
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.db.dao.RequestContactDao
import com.galviza.jalrevo.core.db.entity.RequestContact
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.manager.ShortUrlManager.ShortUrlCallback
import com.galviza.jalrevo.core.web.WebJsCallback
import com.galviza.jalrevo.credit.bean.req.OcSaveSmsTokenReq
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity
import com.galviza.jalrevo.teller.ui.dialog.BeneficiaresEditPopWindow.OnPopuClickListener
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.CloseUtils
import com.galviza.jalrevo.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import app.util.CommonUtils
import common.DiskCache
import app.event.EventPoster
import app.util.GsonHolder
import app.util.ObservableTransformerOnMain
import app.resources9.ResourceIds as CoreStrings
import cryptoutils.CryptoUtils
import app.dialog3.DialogBuilder as ConfirmDialogBuilder
import app.dialog3.MessageDialog
import com.facebook.common.internal.Throwables
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2 as AppLog
import app.view.writeFileToUri
import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.MemoryPooledByteBuffer
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream
import net.lingala.zip4j.crypto.Encrypter
import app.init.tasks.CoinRainDownloadRunnable
import app.init.tasks.CoinRainResourceManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import oneloop.OneLoopHelper
import retrofit2.Converter
import com.growingio.android.sdk.track.log.Logger as SdkLog
import com.growingio.android.sdk.track.providers.ActivityStateProvider
import com.growingio.android.sdk.track.utils.ThreadUtils
import app.click2.ShareStringIds as ShareStrings
import com.facebook.common.memory.PooledByteBufferOutputStream
import com.facebook.common.memory.PooledByteStreams
import app.resources5.StringIds as TellerStrings
import net.lingala.zip4j.exception.ZipException

/**
 * One object serves many callback interfaces. The value of kind picks the branch in methods shared
 * by several interfaces (subscribe, encrypt, convert), and primary and secondary hold the
 * collaborators that branch casts them to. A mismatched kind and field pair fails with a
 * ClassCastException.
 */
class TaskDispatcher(@JvmField val kind: Int) : Converter<Any, Any>, Callback, Encrypter,
    OnPopuClickListener, OnRvItemClickListener, Argument2Callback<Any?, Any?>, ObservableOnSubscribe<Any>,
    ShortUrlCallback, FrameCallbackScheduler,
    ResourceEncoder<BitmapDrawable>, ObjectConstructor<Any>, PooledByteBufferFactory, MTNHandler {

    /**
     * First collaborator, whose type depends on kind: for example a Choreographer for kind 19, a
     * MemoryChunkPool for kind 27 and a ZipCryptoEngine for kind 5.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator: for example the captured Looper for kind 19, PooledByteStreams for kind
     * 27 and the encrypted header bytes for kind 5.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Generic form for kinds whose collaborators the caller supplies directly, such as the contact
     * search, cache read and delete sources in subscribe.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fills the same two fields as the three-argument form, with the arguments in a different
     * order.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?, flip: Boolean) : this(kind) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 28 keeps the bottom navigation view that applyTabItemAttributes searches for item
     * views, together with the list of tab screen fragments.
     */
    constructor(bottomNavigationView: BottomNavigationView, tabScreenFragments: ArrayList<*>) : this(28) {
        primary = bottomNavigationView
        secondary = tabScreenFragments
    }

    /**
     * Kind 27 backs the PooledByteBufferFactory methods: the pool supplies memory chunks and the
     * streams helper copies from input streams.
     */
    constructor(pool: MemoryChunkPool, pooledByteStreams: PooledByteStreams) : this(27) {
        primary = pool
        secondary = pooledByteStreams
    }

    /**
     * Kind 5 sets up traditional zip encryption for one entry. It leaves the 12-byte encrypted
     * header in secondary and the engine keys positioned just after it, ready for encryptData on
     * the entry's bytes.
     */
    @Throws(ZipException::class)
    constructor(password: CharArray?, crc: Long) : this(5) {
        // primary must be set before encryptByte runs below, because encryptByte reads the engine
        // from it.
        val engine = ZipCryptoEngine()
        primary = engine
        if (password == null || password.size <= 0) {
            throw ZipException("input password is null or empty, cannot initialize standard encrypter")
        }
        engine.initKeys(password, true)
        val header = ByteArray(12)
        val random: Random = SecureRandom()
        // Each random byte is fed through the cipher, so the key stream advances with random input
        // and the header holds bytes that no caller picks.
        for (i in 0 until 12) {
            header[i] = encryptByte(random.nextInt(256).toByte())
        }
        secondary = header
        // Reinitializing the keys from the password restarts the stream, so the header is
        // encrypted from the start of the key sequence that a reader also starts from.
        engine.initKeys(password, true)
        // The two top bytes of the entry CRC go into the header's last two slots. For crc
        // 0x12345678, header[11] is 0x12 and header[10] is 0x34, since toByte keeps only the low 8
        // bits of each shifted value.
        header[11] = (crc ushr 24).toInt().toByte()
        header[10] = (crc ushr 16).toInt().toByte()
        // Encrypting in place advances the engine past all 12 header bytes, which is the key state
        // the entry data must continue from.
        encryptData(header, 0, header.size)
    }

    /**
     * Kind 0 holds the SDK configuration in primary and a copy of the given map in secondary. An
     * empty project id or url scheme throws before the thread check.
     */
    constructor(config: CoreConfiguration, map: HashMap<*, *>?) : this(0) {
        val map1 = HashMap<Any?, Any?>()
        // secondary gets its map before any check, so the map exists in both branches below.
        secondary = map1
        if (TextUtils.isEmpty(config.projectId)) {
            throw IllegalStateException("ProjectId is NULL")
        }
        val urlScheme = config.urlScheme
        if (TextUtils.isEmpty(urlScheme)) {
            throw IllegalStateException("UrlScheme is NULL")
        }
        // A placeholder built from "UNKNOWN" values skips the thread check and the map copy. A
        // real configuration must be created on the UI thread (GrowingIO's ThreadUtils),
        // otherwise this throws.
        if (config.projectId != "UNKNOWN" && urlScheme != "UNKNOWN") {
            if (!ThreadUtils.runningOnUiThread()) {
                throw IllegalStateException("Growing Sdk \u521d\u59cb\u5316\u5fc5\u987b\u5728\u4e3b\u7ebf\u7a0b\u4e2d\u8c03\u7528\u3002")
            }
            primary = config
            map1.clear()
            // A null map leaves the copy empty rather than failing.
            if (map != null) {
                map1.putAll(map)
            }
        } else {
            SdkLog.i(
                "ConfigurationProvider",
                "Growing Sdk \u914d\u7f6e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u521d\u59cb\u5316"
            )
            // The placeholder configuration is still stored, so readers of primary get a non-null
            // configuration, and the map stays empty.
            primary = config
        }
    }

    /**
     * Kind 25 keeps the context that showConnectingTip later builds its TipView from. The context
     * is stored before this object is handed to the UI-thread post.
     */
    constructor(context: Context) : this(25) {
        secondary = context
        ThreadUtils.runOnUiThread(com.growingio.android.circler.e_2(this, 1))
    }

    constructor(handler: Handler) : this(17) {
        secondary = HashMap<Any?, Any?>()
        primary = handler
    }

    /**
     * Kind 19 implements FrameCallbackScheduler for the constructing thread, because the
     * Choreographer and Looper both come from the current thread. Choreographer.getInstance throws
     * on a thread without a Looper.
     */
    constructor() : this(19) {
        primary = Choreographer.getInstance()
        secondary = Looper.myLooper()
    }

    // The held value is the R8-merged camera2 holder (I_2, not in the repo); it is only stored, so it
    // is taken as Any? here, which also keeps the this(kind) delegations above unambiguous.
    constructor(value: Any?) : this(16) {
        secondary = value
        primary = null
    }

    /**
     * Fills the fragment's amount field with the tapped entry of the adapter's data, using
     * position to index that data directly. When the amount view is missing, the tap does nothing.
     */
    override fun onItemClick(itemView: View, position: Int) {
        val view = (primary as WithdrawV2Fragment).getAmountView()
        if (view != null) {
            // The entry is read as a Number and truncated with toLong, so 500.75 is formatted as
            // 500.
            view.text = CommonUtils.formatAmount(
                ((secondary as WithdrawAmountAdapter).data[position] as Number).toLong()
            )
        }
    }

    /**
     * A null result is ignored. Code 101 sends the helper's session id with "101" to the confirm
     * endpoint and leaves the helper running. Code 102 finishes and shows any non-empty message,
     * and every other code only finishes.
     */
    override fun result(result: Result?) {
        if (result != null) {
            val helper = primary as OneLoopHelper
            when (result.resultCode) {
                101 -> {
                    // The call is subscribed with no observer, so nothing here reacts to its
                    // response.
                    app.cache.CreditRepository.getInstance().api
                        .confirmOneLoopData(OcSaveSmsTokenReq(helper.sessionId, result.resultCode.toString()))
                        .compose(ObservableTransformerOnMain<com.galviza.jalrevo.core.bean.CommonResult>())
                        .subscribe()
                }

                102 -> {
                    helper.onFinish()
                    if (!TextUtils.isEmpty(result.msg)) {
                        ToastUtils.showLong(result.msg, *emptyArray<Any>())
                    }
                }

                else -> {
                    helper.onFinish()
                }
            }
        }
    }

    /**
     * Every branch completes the emitter. Kinds 13, 14 and the default emit exactly one value
     * first, while kind 11 emits at most one.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            13 -> {
                // Kind 13 filters primary's contacts by the query in secondary, checking phone
                // first, then alias, then full name.
                val list = primary as List<JalreVoContact>

                val result = ArrayList<JalreVoContact>()
                for (jalreVoContact in list) {
                    val queryWord = secondary as String?
                    var isContain = false
                    // Both sides are upper-cased with the default locale, so "ab" finds "xABy". An
                    // empty query matches every contact with any non-empty field, and a null query
                    // throws at the first such contact.
                    if (!TextUtils.isEmpty(jalreVoContact.phone) && jalreVoContact.phone.uppercase(Locale.getDefault())
                            .contains(queryWord!!.uppercase(Locale.getDefault()))
                    ) {
                        isContain = true
                    } else if (!TextUtils.isEmpty(jalreVoContact.alias) && jalreVoContact.alias.uppercase(Locale.getDefault())
                            .contains(queryWord!!.uppercase(Locale.getDefault()))
                    ) {
                        isContain = true
                    } else if (!TextUtils.isEmpty(jalreVoContact.fullName) && jalreVoContact.fullName.uppercase(Locale.getDefault())
                            .contains(queryWord!!.uppercase(Locale.getDefault()))
                    ) {
                        isContain = true
                    }
                    // The else-if chain adds each contact at most once, even when several fields
                    // match.
                    if (isContain) {
                        result.add(jalreVoContact)
                    }
                }
                // An empty list is still emitted when nothing matches.
                emitter.onNext(result)
                emitter.onComplete()
            }

            14 -> {
                // Kind 14 deletes the RequestContact in primary through the DAO reached from the
                // presenter in secondary, then emits whatever delete returns.
                emitter.onNext(
                    ((secondary as contacts.presenter.RequestContactPresenter).actionHandler.target as RequestContactDao)
                        .delete(primary as RequestContact?)
                )
                emitter.onComplete()
            }

            // Kind 11 reads a cached JSON string keyed by primary and parses it into the Type held
            // in secondary.
            11 -> {
                // emit the cached response, if one is stored
                val json: String? =
                    DiskCache.with(BaseApplication.getInstance()).getAsString(primary as String?)
                try {
                    if (!TextUtils.isEmpty(json)) {
                        val holder = GsonHolder.getInstance()
                        val type = secondary as Type?
                        val parsed: Any? = (holder.gson as Gson).fromJson<Any?>(json, type)
                        if (parsed is CommonResult) {
                            // Parsed values of other types are emitted without this cache flag.
                            parsed.markParseFromCache(true)
                        }
                        if (parsed != null) {
                            emitter.onNext(parsed)
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures are printed and dropped, so a corrupt cache entry ends in
                    // onComplete with no value rather than in onError.
                    e.printStackTrace()
                }

                // Completion runs on every path, including a missing entry.
                emitter.onComplete()
            }

            else -> {
                // Every other kind searches the activity's full contact list with the query in
                // primary. Alias is checked before phone here, which changes only the order of the
                // checks, not which contacts match.
                val activity = secondary as AllContactsSearchActivity
                val result = ArrayList<JalreVoContact>()
                for (jalreVoContact in activity.contacts as ArrayList<JalreVoContact>) {
                    val queryWord = primary as String?
                    var isContain = false
                    if (!TextUtils.isEmpty(jalreVoContact.alias) && jalreVoContact.alias.uppercase(Locale.getDefault())
                            .contains(queryWord!!.uppercase(Locale.getDefault()))
                    ) {
                        isContain = true
                    } else if (!TextUtils.isEmpty(jalreVoContact.phone) && jalreVoContact.phone.uppercase(Locale.getDefault())
                            .contains(queryWord!!.uppercase(Locale.getDefault()))
                    ) {
                        isContain = true
                    } else if (!TextUtils.isEmpty(jalreVoContact.fullName) && jalreVoContact.fullName.uppercase(Locale.getDefault())
                            .contains(queryWord!!.uppercase(Locale.getDefault()))
                    ) {
                        isContain = true
                    }

                    if (isContain) {
                        result.add(jalreVoContact)
                    }
                }
                emitter.onNext(result)
                emitter.onComplete()

            }

        }

    }

    /**
     * p1 is an activity result code and p2 its Intent. -1 is Activity.RESULT_OK, and any other
     * code, including a cancel, shows the failure toast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        if (p1 as Int == -1) {
            val context = BaseApplication.getContext()
            val data = (p2 as Intent).data
            val file = primary as File
            // The file is copied to the Uri from the returned Intent (an unreadable file is only
            // logged). notifyFileSaved runs whether or not the copy happened.
            writeFileToUri(file, context, data)
            CommonUtils.notifyFileSaved(secondary as WeakReference<*>?, file)
        } else {
            ToastUtils.showLong(CoreStrings.core_operation_fail)
        }
    }


    /**
     * Retrofit response converter: primary is the Gson that opens the reader, and secondary is the
     * TypeAdapter for the declared type.
     */
    override fun convert(value: Any): Any? {
        value as ResponseBody
        val jsonReader = (primary as Gson).newJsonReader(value.charStream())
        try {
            // Only a declared length of 0 is rejected; an unknown length of -1 still goes to the
            // adapter.
            if (value.contentLength() == 0L) {
                throw IOException("response is null")
            }

            return (secondary as TypeAdapter<Any>).read(jsonReader).also {
                // A trailing value after the document, as in {"a":1}{"b":2}, fails here even
                // though the first object was read.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                } else {
                    if (it is CommonResult) {
                        // Responses carrying this code get an empty message before they reach the
                        // caller.
                        if ("CFRONT_000009" == it.respCode) {
                            it.setRespMsg("")
                        }
                    }
                }
            }
        } finally {
            // The body is closed on every path, including both exceptions above.
            value.close()
        }

    }

    /**
     * Gson object constructor that builds instances through the stored InstanceCreator for the
     * stored Type.
     */
    override fun construct(): Any? {
        return (primary as InstanceCreator<*>).createInstance(secondary as Type?)
    }

    /**
     * Short-link success handler: hides the loading dialog on the web callback's activity, posts
     * the share event and shares invitation text built from the link.
     */
    override fun onSuccess(url: String) {
        WebJsCallback.showLoadingDialog((primary as WebJsCallback).resolveActivity(), false)
        EventPoster.getDefault().post("EVENT_SHARE_INVITE_CODE")
        // Throws NullPointerException when no activity is on top.
        val topActivity: Context = ActivityUtils.getTopActivity()!!
        val args = arrayOfNulls<Any>(2)
        // The nickname and then the URL are passed, in that order, as the format arguments of the
        // invitation string.
        args[0] = (secondary as User).nickName
        val shareInvitationInfo = ShareStrings.share_invitation_info
        args[1] = url
        app.device.CommonUtils.shareText(topActivity, topActivity.getString(shareInvitationInfo, *args))
    }

    /**
     * Hides the same loading dialog and shows the failure message as a toast.
     */
    override fun onFail(msg: String) {
        WebJsCallback.showLoadingDialog((primary as WebJsCallback).resolveActivity(), false)
        ToastUtils.showLong(msg, *emptyArray<Any>())
    }

    /**
     * Creates the TipView lazily and at most once; later calls find primary set and return.
     */
    fun showConnectingTip() {
        if (primary == null) {
            primary = TipView(secondary as Context?).also {
                it.setContent(com.growingio.android.circler.d_2.growing_circler_connecting_to_web)
            }
        }
    }

    /**
     * Stops the task held in primary, if any, and clears the field, so a second call finds nothing
     * and only assigns null again.
     */
    fun cancel() {
        val task = primary as top.zibin.luban.io.MultiTypeHolder?
        if (task != null) {
            (task.d as AtomicBoolean).set(true)
            (task.c as ScheduledFuture<*>).cancel(true)
        }
        primary = null
    }

    /**
     * Glide encoder for BitmapDrawable: the drawable's bitmap is wrapped with the pool in primary,
     * written by the BitmapEncoder in secondary, and the encoder's success flag is returned.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val bitmap: Bitmap = data.get().bitmap
        val pool = primary as BitmapPool
        val resource = com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap, pool)
        return (secondary as com.bumptech.glide.load.resource.bitmap.BitmapEncoder).encode(resource, file, options)
    }

    /**
     * TRANSFORMED tells Glide that this encoder stores the transformed resource, not the source
     * data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Copies the tab's accessibility label and test id onto its menu item and item view, looking
     * the view up by the menu item id.
     */
    fun applyTabItemAttributes(menuItem: MenuItem, tabScreen: TabScreen) {
        val itemId = menuItem.itemId
        val view = (primary as BottomNavigationView).findViewById<NavigationBarItemView>(itemId)
        // MenuItem.setContentDescription exists from API 26, so older devices get only the tag.
        if (Build.VERSION.SDK_INT >= 26) {
            menuItem.contentDescription = tabScreen.tabBarItemAccessibilityLabel
        }
        view.tag = tabScreen.tabBarItemTestID
    }

    /**
     * Compares against the thread of the Looper captured in the no-argument constructor, not the
     * caller's Looper.
     */
    override fun isCurrentThread(): Boolean {
        return Thread.currentThread() === (secondary as Looper).thread
    }

    /**
     * The runnable runs on the next frame of the constructing thread's Choreographer.
     */
    override fun postFrameCallback(runnable: Runnable) {
        val callback = Choreographer.FrameCallback { runnable.run() }
        (primary as Choreographer).postFrameCallback(callback)
    }

    /**
     * A failed download is only logged; no file is created and no event is posted.
     */
    override fun onFailure(call: Call, e: IOException) {
        AppLog.error("Unzip", "onFailure: download resource zip failed---->")
    }

    /**
     * OkHttp success path: saves the resource zip under the parent directory, unzips it into a
     * temp folder and moves that folder into place only when it contains config.json.
     */
    override fun onResponse(call: Call, response: Response) {
        val buffer = ByteArray(2048)
        val dirs = CoinRainResourceManager
        val context = BaseApplication.getContext()
        val parentDir = dirs.getParentDir(context)
        // A plain file occupying the parent path is replaced with a directory.
        if (parentDir.exists()) {
            if (parentDir.isFile) {
                parentDir.delete()
                parentDir.mkdir()
            }
        } else {
            parentDir.mkdir()
        }
        val name = primary as String
        val unZipDir = dirs.getUnZipDir(name)
        // Timestamped names keep this download's files apart from the final unzip directory.
        val tempDir = File(parentDir, "folder=" + System.currentTimeMillis())
        val zipFile = File(parentDir, "file=" + System.currentTimeMillis())
        var stream: InputStream? = null
        var output: FileOutputStream? = null
        try {
            val body = response.body
            if (body == null) {
                AppLog.error("Unzip", "onResponse: responseBody is null---->")
                return
            }
            stream = body.byteStream()
            // An existing file that cannot be deleted ends the download early, and the finally
            // block still closes the streams.
            if (zipFile.exists() && !zipFile.delete()) {
                AppLog.log("Unzip", 5, "downloadFile: delete " + zipFile.path + " fail")
                return
            }
            output = FileOutputStream(zipFile)
            // Copies the body in 2048-byte chunks until read returns -1.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.flush()
            val files = ZipUtils.unzipFile(zipFile, tempDir)
            val size = files.size
            for (i in 0 until size) {
                // Only an archive containing config.json is installed, and the first match ends
                // the scan.
                if ("config.json" == files[i].name) {
                    // An existing, completely downloaded directory is kept as it is, but the
                    // config event is still posted.
                    if (!unZipDir.exists()) {
                        tempDir.renameTo(unZipDir)
                    } else if (!CoinRainResourceManager.isCompleteDownload(name)) {
                        CoinRainDownloadRunnable.deleteRecursively(unZipDir)
                        tempDir.renameTo(unZipDir)
                    }
                    CoinRainDownloadRunnable.postConfigEvent(name)
                    AppLog.log("Unzip", 3, "onResponse: unzip success = " + unZipDir.path)
                    break
                }
            }
        } catch (e: Exception) {
            // On any failure, the partly unzipped temp folder is removed.
            if (tempDir.exists()) {
                AppLog.error("Unzip", "onResponse: delete tempDir" + tempDir.path)
                CoinRainDownloadRunnable.deleteRecursively(tempDir)
            }
            AppLog.log("Unzip", 3, "onResponse: error = " + e.message)
        } finally {
            CloseUtils.closeIO(response.body)
            CloseUtils.closeIO(stream)
            CloseUtils.closeIO(output)
            // The downloaded zip is deleted on every path, and the result of the delete is logged.
            if (zipFile.exists()) {
                AppLog.log("Unzip", 3, ScreenHelpers.concatBoolean("onResponse: delete zip file result = ", zipFile.delete()))
            }
        }
    }

    /**
     * Copies the whole array into a pool-backed stream sized to its length and returns that
     * stream's buffer.
     */
    override fun newByteBuffer(bytes: ByteArray): PooledByteBuffer {
        val length = bytes.size
        val t = MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool, length)
        try {
            t.write(bytes, 0, bytes.size)
            return t.toByteBuffer()
        } catch (e: IOException) {
            // IOException is rethrown unchecked through Throwables.propagate.
            throw Throwables.propagate(e)
        } finally {
            t.close()
        }
    }

    /**
     * Returns a buffer of exactly i1 bytes backed by one pool chunk. An i1 of 0 or less fails
     * check with IllegalStateException.
     */
    override fun newByteBuffer(i1: Int): PooledByteBuffer {
        check(i1 > 0)
        val p0 = primary as MemoryChunkPool
        // The reference releases the chunk to the pool when its last holder closes. j is closed in
        // finally, so this method keeps no hold of its own.
        val j = CloseableReference.of(p0.get(i1), p0)
        try {
            return MemoryPooledByteBuffer(j, i1)
        } finally {
            j.close()
        }
    }

    /**
     * Reads the whole input stream into a pool-backed stream that grows as needed, then returns
     * its contents as one buffer.
     */
    override fun newByteBuffer(inputStream: InputStream): PooledByteBuffer {
        val c1 = primary as MemoryChunkPool
        // Starts at the first bucket size (the pool's minimum buffer size) and grows as the copy
        // needs.
        val t_ = MemoryPooledByteBufferOutputStream(c1)
        try {
            (secondary as PooledByteStreams).copy(inputStream, t_)
            return t_.toByteBuffer()
        } finally {
            t_.close()
        }
    }

    override fun newByteBuffer(inputStream: InputStream, i1: Int): PooledByteBuffer {
        // i1 is only the starting capacity; the stream grows if the input is longer.
        val t_ = MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool, i1)
        try {
            (secondary as PooledByteStreams).copy(inputStream, t_)
            return t_.toByteBuffer()
        } finally {
            t_.close()
        }
    }

    override fun newOutputStream(): PooledByteBufferOutputStream {
        // The pool's minimum buffer size is its first bucket size.
        return MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool)
    }

    /**
     * Same as newOutputStream() but with i1 as the starting capacity.
     */
    override fun newOutputStream(i1: Int): PooledByteBufferOutputStream =
        MemoryPooledByteBufferOutputStream(primary as MemoryChunkPool, i1)

    /**
     * Returns null or empty input unchanged. Otherwise it encrypts the UTF-8 bytes with the key
     * string from secondary's resources, and returns null if the crypto call fails.
     */
    fun encrypt(pinEncrypt: String?): String? {
        if (TextUtils.isEmpty(pinEncrypt)) {
            return pinEncrypt
        }
        try {
            val key = (secondary as Activity).getString(CoreStrings.core_one_loop_private_key)
            val bytes: ByteArray? = pinEncrypt?.toByteArray(Charsets.UTF_8)
            return CryptoUtils.encryptWithKey(key, bytes)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Asks for confirmation before deleting the beneficiary in secondary. The positive button gets
     * a listener built from that bean and the activity, and the negative button has no listener.
     */
    override fun onDelete() {
        val beneficiariesActivity = primary as BeneficiariesActivity?
        val builder = ConfirmDialogBuilder(beneficiariesActivity)
        builder.title = MessageDialog.trimText("")
        builder.setMessage(TellerStrings.qt_confirm_delete_beneficiary)
        builder.setPositiveButton(
            CoreStrings.core_delete,
            MultiActionClickListener(
                29,
                secondary as CloseContactBean?,
                beneficiariesActivity
            )
        )
        builder.setNegativeButton(CoreStrings.core_cancel, null)
        builder.show()
    }

    /**
     * Opens the edit screen for the beneficiary in secondary, passing the activity's extra type
     * under extra_type and the bean under business_data.
     */
    override fun onEdit() {
        ScreenHelpers.buildRouteWithInt(1, "/quick_teller/edit_beneficiaries", "key_editable")
            .withString("extra_type", (primary as BeneficiariesActivity).extraType)
            .withParcelable("business_data", secondary as CloseContactBean?).navigation()
    }

    companion object {

        /**
         * Shared configuration read by getInstance; nothing in this class assigns it.
         */
        @JvmField
        var instance: TaskDispatcher? = null

        /**
         * 获取配置管理实例
         *
         * @return 配置管理实例
         */
        @JvmStatic
        fun getInstance(): TaskDispatcher {
            // The first null check skips the lock on the common path. The check is repeated under
            // the lock because this public field may change between the two reads.
            if (instance == null) {
                SdkLog.i(
                    "ConfigurationProvider",
                    "GrowingSDK doesn't have config yet, please initialized before use API"
                )
                // The placeholder is not saved in instance, so each call made before setup builds
                // a new one. It goes through the constructor's unknown-value branch and so needs
                // no UI thread.
                return TaskDispatcher(CoreConfiguration("UNKNOWN", "UNKNOWN"), null)
            }
            val current = synchronized(TaskDispatcher::class.java) {
                val tmp = instance
                if (tmp == null) {
                    SdkLog.i(
                        "ConfigurationProvider",
                        "GrowingSDK doesn't have config yet, please initialized before use API"
                    )
                    return TaskDispatcher(CoreConfiguration("UNKNOWN", "UNKNOWN"), null)
                }
                tmp
            }
            return current
        }

        /**
         * Shows the debugger-disconnected dialog on the foreground activity. With no foreground
         * activity, it logs and returns without notifying listener.
         */
        @JvmStatic
        fun showQuitDialog(listener: OnExitListener) {
            val activity: Activity? = ActivityStateProvider.get().foregroundActivity
            if (activity == null) {
                SdkLog.i("ThreadSafeTipView", "showQuitedDialog: ForegroundActivity is NULL")
                return
            }
            // The dialog cannot be cancelled, so it is left through the button or by dismissal,
            // and whichever comes first notifies listener once.
            val exited = AtomicBoolean(false)
            AlertDialog.Builder(activity)
                .setTitle(com.growingio.android.circler.d_2.growing_circler_device_unconnected)
                .setMessage(com.growingio.android.circler.d_2.growing_circler_unconnected)
                .setPositiveButton(
                    com.growingio.android.circler.d_2.growing_circler_exit,
                    { _, _ -> if (exited.compareAndSet(false, true)) listener.onExitDebugger() }
                ).setOnDismissListener { if (exited.compareAndSet(false, true)) listener.onExitDebugger() }
                .setCancelable(false).create().show()
        }
    }


    /**
     * Encrypts the whole array in place and returns its length.
     */
    @Throws(ZipException::class)
    override fun encryptData(data: ByteArray): Int {
        val dataLength = data.size
        encryptData(data, 0, dataLength)
        return dataLength
    }

    /**
     * Encrypts data[start] through data[start + len - 1] in place with the running key state and
     * returns len; a len of 0 changes nothing.
     */
    @Throws(ZipException::class)
    override fun encryptData(data: ByteArray, start: Int, len: Int): Int {
        if (len < 0) {
            throw ZipException("invalid length specified to decrpyt data")
        }
        for (i in start until start + len) {
            data[i] = encryptByte(data[i])
        }
        return len
    }

    // Combines the plain byte with the key stream byte, then advances the keys with the plain byte.
    fun encryptByte(value: Byte): Byte {
        val engine = primary as ZipCryptoEngine
        // decryptByte yields the key stream byte, the low 8 bits of (k * (k xor 1)) ushr 8 with
        // k = keys[2] or 2.
        val streamByte = engine.decryptByte()
        // The keys advance with the plain byte, not the output, so a decrypter can repeat the same
        // updates once it has recovered each plain byte.
        engine.updateKeys(value)
        // Only the low 8 bits of each side matter: a stream byte of 0xA5 and a plain byte of 0x3C
        // give 0x99.
        return (streamByte.toInt() and 0xff xor value.toInt()).toByte()
    }
}
