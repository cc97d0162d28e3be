package app.remoteconfig

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.icu.text.Collator
import android.icu.text.RuleBasedCollator
import android.icu.util.ULocale
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.datastore.preferences.protobuf.n2_2
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.didi.drouter.service.ICallService
import com.didi.drouter.store.IRouterProxy
import com.facebook.hermes.intl.ILocaleObject
import com.facebook.hermes.intl.IPlatformCollator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.nimbusds.jose.shaded.gson.JsonDeserializationContext
import com.nimbusds.jose.shaded.gson.JsonElement
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.nimbusds.jose.shaded.gson.JsonNull
import com.nimbusds.jose.shaded.gson.JsonSerializationContext
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.nimbusds.jose.shaded.gson.reflect.TypeToken
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.credit.bean.req.SendOneLoopOTPReq
import com.galviza.jalrevo.credit.bean.resp.CLHistoryBillDetail
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuData
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.credit.businessLoan.export.bean.LocationServiceBridgeResult
import com.galviza.jalrevo.credit.businessLoan.location.LocationServiceManager
import com.galviza.jalrevo.credit.businessLoan.fendenex.LocationServiceBridge
import com.galviza.jalrevo.credit.ui.activity.AliFaceActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillDetailActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity
import com.galviza.jalrevo.credit.ui.fragment.CLBorrowListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLCashBorrowFragment
import com.galviza.jalrevo.custom_view.input.InputMobileImpl
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.input.OnNumberInputListener
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding
import com.galviza.jalrevo.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.TimeUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.net.CookieHandler
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URL
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.AbstractMap
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import app.base.AppUtils
import app.cache.CreditRepository
import app.chart.ChartViewPort
import app.credit.callback2.OcOneLoopSendOtpCallback
import app.gsonbind.TreeAdapter
import app.gsonbind.TreeReader
import app.gsonbind.TreeWriter
import app.helpers.PhoneAndMediaUtils
import app.hover.SubMenuHoverRunnable
import app.http.ConnectionHolder
import app.http.Request
import app.http.Response
import app.httpcore.CountingOutputStream
import app.httpcore.Headers
import app.httpcore.NetworkChecker
import app.intl.CodedException
import app.intl.CollatorCaseFirst
import app.intl.CollatorSensitivity
import app.intl.IcuLocaleObject
import logging.Logger2 as AppLog
import app.logging.NetLog
import app.multipart.BinaryPart
import app.resources9.CoreResourceRefs
import location.permission.LocationPermissionStatus
import app.rn.ReactPageLauncher
import app.routerutil.ReflectUtils
import app.routerutil.RouterDebug
import app.routerutil.RouterLogger
import app.servicelookup.LocalServiceLoader
import app.servicemeta.ServiceMeta
import app.task2.CancellableContinuation2

class ImageTransitionOptions : OnRvItemClickListener,
    ResourceTranscoder<Bitmap, BitmapDrawable>,
    OnCompleteListener<Any>,
    IValueFormatter,
    IPlatformCollator,
    MenuItemHoverListener,
    JsonSerializationContext,
    JsonDeserializationContext,
    TransitionFactory<Any>,
    ObjectConstructor<Any>,
    IBridgeCallback,
    OnNumberInputListener,
    LocationServiceManager.LocationServiceCallback,
    ScanFaceLogicUtil.IScanFaceResultCallBack,
    ObservableOnSubscribe<Any>,
    location.permission.LocationPermissionObserver {

    // Selects which behaviour the shared callback methods run with.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    // Kind 18: the jara packet service that JaraPacketHolder puts in target, under the names its callers read.
    val service: JaraPacketApiService
        get() = target as JaraPacketApiService

    val apiService: JaraPacketApiService
        get() = service

    val jaraPacketService: JaraPacketApiService
        get() = service

    // Creates an instance without a target.
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the target used by whichever behaviour kind selects.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps a LocalServiceLoader for the given class as the target.
     */
    constructor(serviceClass: Class<*>) {
        kind = 11
        target = LocalServiceLoader(serviceClass)
    }

    // Number formatter with the given count of fraction digits.
    constructor(fractionDigits: Int) {
        kind = 6
        val buffer = StringBuffer()
        for (i in 0 until fractionDigits) {
            // The decimal point goes in once, before the first zero.
            if (i == 0) {
                buffer.append(".")
            }
            buffer.append("0")
        }
        // Builds a grouped pattern; 2 fraction digits give "###,###,###,##0.00", so 1234.5 formats
        // as "1,234.50". Zero or a negative count adds no decimal point and formats whole numbers
        // only.
        target = DecimalFormat("###,###,###,##0" + buffer.toString())
    }

    companion object {

        @Volatile
        @JvmField
        var instance: ImageTransitionOptions? = null

        @JvmStatic
        fun sendOneLoopOtp(imageTransitionOptions: ImageTransitionOptions) {
            val activity: OcOneLoopActivity = imageTransitionOptions.target as OcOneLoopActivity
            // The loading dialog and the disabled send button block a second request while this
            // one is in flight.
            activity.showLoadingDialog(true)
            activity.binding.codeInput.sendEnabled = false
            val sendOtpReq = SendOneLoopOTPReq(activity.oneLoopNo)
            // The request runs on the IO scheduler, and OcOneLoopSendOtpCallback receives the
            // result on the main thread.
            CreditRepository.ApiInstanceHolder.getInstance().creditApi.sendOneLoopOTP(sendOtpReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(OcOneLoopSendOtpCallback(imageTransitionOptions))
        }

        @JvmStatic
        fun buildResponse(uri: URI, responseCode: Int, map: Map<String?, List<String>>): Headers {
            // Cookies are stored before headers are built. A storage failure is only logged, so
            // the response is still returned.
            try {
                AppUtils.ensureInit()
                AppUtils.instance.cookieHandler.put(uri, map)
            } catch (e: IOException) {
                NetLog.logError("e", "Save cookie filed: " + uri.toString() + ".", e)
            }
            val headers = Headers(1)
            val map_1 = headers.valueMap as MutableMap<String?, List<String>>
            // When a key repeats, its values are appended to the list already stored rather than
            // replacing it.
            for ((key, value) in map) {
                if (!map_1.containsKey(key)) {
                    map_1[key] = value
                    continue
                }
                (map_1[key] as MutableList<String>).addAll(value)
            }
            val code = Integer.toString(responseCode)
            // The old entry is removed first so ResponseCode always holds exactly one value, the
            // current status code.
            headers.removeKey("ResponseCode")
            headers.add(code, "ResponseCode")
            // Logs one "key: value" line per value. A null or empty key logs the value alone, and
            // an empty value logs just the key part.
            for (key in map_1.keys) {
                val values = headers.getValues(key) as List<String?>
                for (value in values) {
                    val sb = java.lang.StringBuilder()
                    if (!TextUtils.isEmpty(key)) {
                        sb.append(key)
                        sb.append(": ")
                    }
                    if (!TextUtils.isEmpty(value)) {
                        sb.append(value)
                    }
                    NetLog.print(sb.toString(), "i")
                }
            }
            return headers
        }

        @JvmStatic
        fun getInstance(): ImageTransitionOptions {
            // Double-checked locking. The volatile field makes a fully built instance visible to
            // other threads, and the second check inside the lock stops two threads from each
            // creating one.
            if (instance == null) {
                synchronized(ImageTransitionOptions::class.java) {
                    if (instance == null) {
                        val options = ImageTransitionOptions(0.toByte(), 0)
                        // The shared instance carries a Gson object as its target.
                        options.target = Gson()
                        instance = options
                    }
                }
            }
            return instance!!
        }
    }

    private fun doNothing(e: String) {}

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Any> {
        val transition: Transition<Any>
        // Memory-cache hits use the shared b_2.a transition. Other sources reuse one a_2 kept in
        // target, created on first use.
        if (dataSource == DataSource.MEMORY_CACHE) {
            transition = com.bumptech.glide.request.transition.NoTransition.get<Any>()
        } else {
            if (target as com.bumptech.glide.request.transition.a_2? == null) {
                target = com.bumptech.glide.request.transition.a_2()
            }
            transition = target as com.bumptech.glide.request.transition.a_2 as Transition<Any>
        }
        return transition
    }

    fun handleRedirect(request: Request, responseHeaders: Headers): Response {
        var locationUrl = responseHeaders.getFirstValue("Location") as String?
        if (!URLUtil.isNetworkUrl(locationUrl)) {
            val baseUrl = request.url()
            // If the original URL cannot be parsed, the Location value is used unchanged.
            try {
                val urlObj = URL(baseUrl)
                if (!locationUrl!!.startsWith("/")) {
                    locationUrl = "/$locationUrl"
                }
                // A relative Location is resolved against the protocol and host of the original
                // request only, so the original port and path are dropped. A leading slash is
                // added first so the host and path stay separate.
                locationUrl = urlObj.protocol + "://" + urlObj.host + locationUrl //Follow redirect.
            } catch (ignored: MalformedURLException) {
            }
        }
        // The redirect keeps the original method, and the next three lines carry over the TLS
        // socket factory, hostname verifier and charset.
        val newRequest = Request(locationUrl, request.method)
        newRequest.sslSocketFactory = request.sslSocketFactory
        newRequest.hostnameVerifier = request.hostnameVerifier
        newRequest.charset = request.charsetName() //Execute.
        return execute(newRequest)
    }

    override fun compare(first: String, second: String): Int {
        return (target as RuleBasedCollator).compare(first, second)
    }

    @Throws(CodedException::class)
    override fun configure(localeObject: ILocaleObject<*>): IPlatformCollator {
        // The locale must be parsed before its ICU locale is read.
        val locale = localeObject as IcuLocaleObject
        locale.ensureParsed()
        val collator = Collator.getInstance(locale.locale) as RuleBasedCollator
        // compare reads the collator from target, so compare only works after configure has run.
        target = collator
        collator.setDecomposition(17)
        return this
    }

    /**
     * Always throws, using the string held in target as the message.
     */
    override fun construct(): Any {
        throw JsonIOException(target as String)
    }

    fun executeWithRetry(request: Nd_request_placeholder_guard = Unit.let { request }): Nothing = TODO()

    /**
     * Kind 17: LocationServiceBridge's permission check ("triggerCheck"); each outcome is the
     * bridge's reply, with the status as its data.
     */
    override fun onLocationReady(status: LocationPermissionStatus) {
        locationBridge().resolved(
            LocationServiceBridge.createResult("triggerCheck", "Location is ready", status.toMap())
        )
    }

    override fun onLocationNotReady(status: LocationPermissionStatus, reason: String) {
        locationBridge().resolved(
            LocationServiceBridge.createFailureResult("triggerCheck", "Location is not ready: $reason", reason, status.toMap())
        )
    }

    override fun onPermissionDenied(status: LocationPermissionStatus) {
        locationBridge().resolved(
            LocationServiceBridge.createFailureResult("triggerCheck", "Location permission denied", "PERMISSION_DENIED", status.toMap())
        )
    }

    override fun onGpsDisabled(status: LocationPermissionStatus) {
        locationBridge().resolved(
            LocationServiceBridge.createFailureResult("triggerCheck", "GPS is disabled", "GPS_DISABLED", status.toMap())
        )
    }

    private fun locationBridge(): LocationServiceBridge {
        if (kind != 17) throw IllegalStateException("Unexpected value: $kind")
        return target as LocationServiceBridge
    }
}
