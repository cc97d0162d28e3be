/*
 * One class serves several unrelated callbacks, choosing its behaviour by the kind fixed at
 * construction and casting the shared target to whatever that kind expects. For kind 20 it acts as
 * an RxJava source that writes the bitmap in target to a PNG file and emits the file's path. For
 * kind 17 it is a location permission observer that forwards every outcome to the
 * LocationServiceBridge in target. For kind 18 it exposes target as the jara packet service, and
 * the companion function starts the one-loop OTP request for the activity in target. The target
 * must match the kind and be set before any of these runs, or the cast throws.
 */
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
import androidx.datastore.preferences.protobuf.UiHelpers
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
import app.cache.CreditRepository
import app.credit.callback2.OcOneLoopSendOtpCallback
import logging.Logger2 as AppLog
import app.resources9.CoreResourceRefs
import location.permission.LocationPermissionStatus

class ImageTransitionOptions : ObservableOnSubscribe<Any>,
    location.permission.LocationPermissionObserver {

    // Selects which behaviour the shared callback methods run with.
    @JvmField
    val kind: Int

    /**
     * Mutable so an instance built without a target can receive one later; it stays null after the
     * byte constructor until a caller assigns it.
     */
    @JvmField
    var target: Any? = null

    // Kind 18: the jara packet service that JaraPacketHolder puts in target, under the names its callers read.
    val service: JaraPacketApiService
        get() = target as JaraPacketApiService

    /**
     * Both aliases re-read and re-cast target on every access, so they follow any later change to
     * it.
     */
    val apiService: JaraPacketApiService
        get() = service

    val jaraPacketService: JaraPacketApiService
        get() = service

    // Creates an instance without a target.
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Sets kind first, then target; both callbacks and getters read target only when they are
     * called, so this order does not matter to them.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    companion object {

        /**
         * Shows the loading dialog, builds the request from the activity's phone number and runs
         * the API call on the IO scheduler, delivering results on the main thread. The callback
         * gets this same instance, so it can reach the activity through target.
         */
        @JvmStatic
        fun sendOneLoopOtp(imageTransitionOptions: ImageTransitionOptions) {
            val activity: OcOneLoopActivity = imageTransitionOptions.target as OcOneLoopActivity
            activity.showLoadingDialog(true)
            // Cleared before the request is sent, so it reads false while the call is still in
            // flight.
            activity.loaded = false
            val sendOtpReq = SendOneLoopOTPReq(activity.phoneNumber)
            CreditRepository.ApiInstanceHolder.getInstance().creditApi.sendOneLoopOTP(sendOtpReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(OcOneLoopSendOtpCallback(imageTransitionOptions))
        }
    }

    private fun doNothing(e: String) {}

    /**
     * Kind 20: ReceiveMoneyPresenter.saveQrcodeImg; the QR bitmap in target is written as a PNG
     * into the app's pictures folder and its path is emitted for showSaveResult.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Observable.create passes an exception thrown here to the subscriber's onError, so a
        // wrong kind surfaces as an error event, not a crash in the caller.
        if (kind != 20) throw IllegalStateException("Unexpected value: $kind")
        val bitmap = target as Bitmap
        val context = BaseApplication.getContext()
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // The result of mkdirs is ignored. If the folder still does not exist, opening the stream
        // below throws FileNotFoundException, which the catch turns into onError.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The name has one-second resolution. Two saves within the same second produce the same
        // name, and outputStream truncates the file, so the second save replaces the first.
        // Locale.US keeps the digits ASCII.
        val name = "qrcode_" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis()) + ".png"
        val file = File(dir, name)
        try {
            // use closes the stream even when compress or flush throws. The quality value of 100
            // has no effect for PNG, which is lossless, and the boolean that compress returns is
            // not checked.
            BufferedOutputStream(file.outputStream()).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            // Reached only after the file is closed, so the emitted path points to a complete
            // file. onNext comes before onComplete as the Observable contract requires.
            emitter.onNext(file.absolutePath)
            emitter.onComplete()
        } catch (e: IOException) {
            emitter.onError(e)
        }
    }

    /**
     * Kind 17: LocationServiceBridge's permission check ("triggerCheck"); each outcome is the
     * bridge's reply, with the status as its data.
     */
    override fun onLocationReady(status: LocationPermissionStatus) {
        // Every outcome uses the same "triggerCheck" action and attaches the full status map, so
        // the bridge caller can read the permission state whether the check succeeds or fails.
        locationBridge().resolved(
            LocationServiceBridge.createResult("triggerCheck", "Location is ready", status.toMap())
        )
    }

    override fun onLocationNotReady(status: LocationPermissionStatus, reason: String) {
        // The free-form reason appears both in the message and as the error code. The denied and
        // GPS cases below use fixed codes instead.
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

    /**
     * Shared by all four location callbacks. The kind check gives an explicit error before the
     * cast when an instance of another kind is registered as the observer.
     */
    private fun locationBridge(): LocationServiceBridge {
        if (kind != 17) throw IllegalStateException("Unexpected value: $kind")
        return target as LocationServiceBridge
    }
}
