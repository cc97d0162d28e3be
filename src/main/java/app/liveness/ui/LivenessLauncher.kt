/*
 * Holds process-wide liveness SDK state and drives a verification session from setup to the
 * capture screen. initialize must run first, because it sets the lateinit context, directory and
 * Retrofit services that the other methods read. startVerification resets the per-session uuid,
 * transaction id and reasonTrack, then races a face-detection module check against a timeout.
 * startLivenessCheck fetches the server configuration, copies its client settings into
 * livenessConfig and picks a capture activity; it then launches that activity directly or goes
 * through the voice-prompt dialog first. Each step reports monitor events tagged with sessionUuid
 * and the request scene.
 */
package app.liveness.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.StringHelpers
import androidx.fragment.app.FragmentActivity
import util.CommonUtils
import app.bridge.factory.LivenessCallback
import app.callback.UiResultHandler
import app.callback.ProviderCompanion as CallbackDispatcher2
import app.camera.DispatchRunnable
import app.dialog3.DialogBuilder
import app.dispatch.CallbackDispatcher
import app.dns.CachingDns
import app.drawee.AppUtils2
import app.lang.LazyLanguageLoader
import app.liveness.Config as LivenessConfig
import app.liveness.selfie.LivenessErrorCode
import app.liveness2.LivenessLogger
import app.network2.FaceCaptureEvents
import app.network2.LanguageHeaderInterceptor
import app.network2.LivenessResponseConverter
import app.util.HandlerWrapper as VoicePromptStore
import app.adsdk.CallbackHub
import app.text.UtilHelpers
import app.theme.PpStyleIds as DialogStyles
import app.liveness.SafeLivenessMonitor
import callbacks.ResultCallback2
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.jalrevo.lib.liveness.LiveID.ILiveIDListener
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.AuthenticationResponse
import com.jalrevo.lib.liveness.net.LiveApi
import com.jalrevo.lib.liveness.net.ReasonTrack
import com.jalrevo.lib.liveness.net.UploadApi
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import com.jalrevo.lib.liveness.video.VideoActivity
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object LivenessLauncher {
    /**
     * Absolute path of the app-private "Liveness" directory, which initialize sets through
     * Context.getDir (created if absent).
     */
    lateinit var livenessDir: String
    /**
     * JSON service that startLivenessCheck uses for the authenticate call; as a lateinit, reading
     * it before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var api: LiveApi
    /**
     * Stays null until initialize; every access uses ?., so monitor reports and server-config
     * updates are skipped silently while it is null.
     */
    @JvmField var livenessConfig: LivenessConfig? = null
    lateinit var retrofit: Retrofit
    lateinit var uploadApi: UploadApi
    /**
     * A fresh random UUID per startVerification call; every monitor event sends it as "uuid", with
     * "" when it is null.
     */
    var sessionUuid: String? = null
    var lastScene: Int? = -1
    /**
     * Cleared at the start of each verification and set only after a successful config response
     * carries a non-empty id.
     */
    var transactionId: String? = null
    lateinit var appContext: Context
    var retryCount: Int = 0
    @Volatile
    var initialized: Boolean = false

    /**
     * Reset when a verification starts and when the config request fails.
     */
    val reasonTrack = ReasonTrack()

    /**
     * Suspends on the config request; exceptions from authenticate are not caught here, so they
     * reach the caller. Outcomes other than a launch reach callback.onInterrupted.
     */
    suspend fun startLivenessCheck(
        context: FragmentActivity,
        request: AuthenticationRequest,
        callback: LivenessCallback,
        dealType: Int = 0
    ) {
        livenessConfig?.monitor?.report(
            FaceCaptureEvents.requestConfiguration.value,
            mapOf(
                "event_desc" to FaceCaptureEvents.requestConfiguration.desc,
                "uuid" to (sessionUuid ?: ""),
                "scene" to (request.scene ?: -1)
            )
        )
        // With a non-empty authPath, the URL is baseUrl joined with that path by
        // StringHelpers.concat, falling back to the fixed path if that yields null; a null or
        // empty authPath uses the fixed path directly.
        val pathPrefix = livenessConfig?.authPath
        val authUrl = if (pathPrefix != null && pathPrefix.isNotEmpty()) {
            StringHelpers.concat(livenessConfig?.baseUrl, pathPrefix) ?: "/api/validator/liveness/config/initializeV2"
        } else {
            "/api/validator/liveness/config/initializeV2"
        }
        val client = api
        val response = client.authenticate(authUrl, request)
        val activity: Activity = context
        if (CommonUtils.isSuccessResponse(response)) {
            livenessConfig?.monitor?.report(
                FaceCaptureEvents.receiveConfiguration.value,
                mapOf(
                    "event_desc" to FaceCaptureEvents.receiveConfiguration.desc,
                    "transactionId" to response.data.transactionId,
                    "uuid" to (sessionUuid ?: ""),
                    "scene" to (request.scene ?: -1)
                )
            )
            // "1280*720" splits into two parts and gives Size(1280, 720); a value with no "*"
            // gives Size(640, 640); a missing clientConfig or photoResolution leaves null; a
            // non-numeric part throws NumberFormatException from toInt.
            livenessConfig?.photoResolution = response.data.clientConfig?.photoResolution?.split("*")?.let { size ->
                if (size.size == 2) Size(size[0].toInt(), size[1].toInt()) else Size(640, 640)
            }
            // These assignments overwrite the config unconditionally, so a field that is absent
            // from the response resets the earlier value to null.
            livenessConfig?.smileScore = response.data.clientConfig?.thresholdMap?.get("smile")?.toFloat()
            livenessConfig?.blinkScore = response.data.clientConfig?.thresholdMap?.get("blink")?.toFloat()
            livenessConfig?.facialRecognitionAccuracy =
                response.data.clientConfig?.facialRecognitionAccuracy?.toFloat()
            livenessConfig?.livenessPhotosNumber = response.data.clientConfig?.livenessPhotosNumber
            livenessConfig?.livenessTimeOut = response.data.clientConfig?.livenessTimeOut
            livenessConfig?.serviceLevel = response.data.clientConfig?.serviceLevel
            livenessConfig?.videoFrames = response.data.clientConfig?.videoFrames
            livenessConfig?.actionList = response.data.clientConfig?.actionList
            livenessConfig?.extendFeature = response.data.clientConfig?.extendFeature
            val transactionId = response.data.transactionId
            // TextUtils.isEmpty is also true for null; the session then ends with the Unknown
            // error and a "-99" report, and nothing is launched.
            if (TextUtils.isEmpty(transactionId)) {
                callback.onInterrupted(LivenessErrorCode.Unknown.code, LivenessErrorCode.Unknown.msg, null)

                livenessConfig?.monitor?.report(
                    FaceCaptureEvents.receiveResult.value,
                    mapOf(
                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                        "code" to "-99",
                        "msg" to "transactionId is empty",
                        "uuid" to (sessionUuid ?: ""),
                        "scene" to (request.scene ?: -1)
                    )
                )
                return
            }
            this.transactionId = transactionId
            val livenessUrl = response.data.clientConfig?.uploadUrl
            // Same early exit for a missing upload URL; this report also carries the
            // transactionId, which is known by now.
            if (livenessUrl.isNullOrEmpty()) {
                callback.onInterrupted(LivenessErrorCode.Unknown.code, LivenessErrorCode.Unknown.msg, null)

                livenessConfig?.monitor?.report(
                    FaceCaptureEvents.receiveResult.value,
                    mapOf(
                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                        "code" to "-99",
                        "msg" to "uploadUrl is empty",
                        "transactionId" to transactionId,
                        "uuid" to (sessionUuid ?: ""),
                        "scene" to (request.scene ?: -1)
                    )
                )
                return
            }
            // The screen choice is checked in this order. dealType 1 wins over every flag;
            // otherwise uploadVideo == 1, then seq == 1 (null marks the branch below), then
            // FaceCaptureActivity. For example, dealType 0 with uploadVideo 1 and seq 1 gives
            // VideoActivity.
            val targetIntent = if (dealType == 1) {
                Intent(activity, SelfieCaptureActivity::class.java)
            } else if (livenessConfig?.uploadVideo == 1) {
                Intent(activity, VideoActivity::class.java)
            } else if (livenessConfig?.seq == 1) {
                null
            } else {
                Intent(activity, FaceCaptureActivity::class.java)
            }
            if (targetIntent == null) {
                // extendFeature was copied from the response above, so a server timeOutOpt of "v2"
                // selects LivenessActivityV2.
                val feature = livenessConfig?.extendFeature
                val livenessIntent =
                    if ("v2" == feature?.timeOutOpt) {
                        Intent(
                            activity,
                            LivenessActivityV2::class.java
                        )
                    } else {
                        Intent(activity, LivenessActivity::class.java)
                    }

                // Bundles the launch arguments into the action that checkVoicePrompt either
                // invokes directly or passes to the dialog buttons.
                val continueAction = LivenessStartTask(
                    context,
                    livenessIntent,
                    transactionId!!,
                    livenessUrl,
                    dealType,
                    request,
                    response,
                    callback
                )

                checkVoicePrompt(activity, continueAction)
            } else {
                launchActivity(
                    context,
                    targetIntent,
                    transactionId!!,
                    livenessUrl,
                    dealType,
                    request,
                    response,
                    callback
                )
            }

        } else {
            // A non-success response forwards the server code and message, which may be null; the
            // report substitutes "-99" and "Unknown" for missing values.
            callback.onInterrupted(response.respCode, response.respMsg, null)
            reasonTrack.reset()

            livenessConfig?.monitor?.report(
                FaceCaptureEvents.receiveResult.value,
                mapOf(
                    "event_desc" to FaceCaptureEvents.receiveResult.desc,
                    "scene" to (request.scene ?: -1),
                    "code" to (response.respCode ?: "-99"),
                    "msg" to (response.respMsg ?: "Unknown"),
                    "uuid" to (sessionUuid ?: "")
                )
            )

        }

    }

    /**
     * Must run before startVerification or startLivenessCheck, because it assigns every lateinit
     * field those methods read.
     */
    fun initialize(context: Context, config: LivenessConfig) {
        appContext = context.applicationContext
        MlKitContext.zza(context.applicationContext)

        // Replaces the caller's monitor with SafeLivenessMonitor.wrap of it, and keeps null when
        // there is none.
        config.monitor = config.monitor?.let { SafeLivenessMonitor.wrap(it) }
        livenessConfig = config
        val dir = context.getDir("Liveness", Context.MODE_PRIVATE)
        livenessDir = dir.absolutePath
        // Both Retrofit instances share baseUrl. This one converts with Gson for LiveApi, and the
        // upload one uses LivenessResponseConverter. Each takes the caller's OkHttpClient or else
        // builds a new one, so two separate clients exist when neither is supplied.
        retrofit =
            Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(config.okHttpClient ?: createHttpClientBuilder(context, config.dns).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val uploadRetrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(config.uploadOkHttpClient ?: createHttpClientBuilder(context, config.dns).build())
            .addConverterFactory(LivenessResponseConverter)
            .build()

        api = retrofit.create(LiveApi::class.java)
        uploadApi = uploadRetrofit.create(UploadApi::class.java)
        // Requests installation of the face-detection module at startup. An exception while
        // building or submitting the request does not stop initialization.
        try {
            val moduleInstallRequest: ModuleInstallRequest =
                ModuleInstallRequest.newBuilder()
                    .addApi(FaceDetection.getClient())
                    .setListener(ModuleInstallProgressListener())
                    .build()
            val moduleInstallClient: ModuleInstallClient = ModuleInstall.getClient(context)
            val task: Task<ModuleInstallResponse> =
                moduleInstallClient.installModules(moduleInstallRequest)
            task
                .addOnSuccessListener(CallbackDispatcher2(UiResultHandler(11), 19))
                .addOnFailureListener(CallbackHub(5))
        } catch (_: Exception) {
        }
        // Set only after the Retrofit services exist, so a reader that sees true can use api and
        // uploadApi.
        initialized = true
        LazyLanguageLoader.initialize()
        // The locale defaults to "en" when the config gives none; a blank locale only logs a
        // warning.
        val locale = livenessConfig?.locale ?: "en"
        if (locale.isNotBlank()) {
            LivenessLogger.logDebug("LazyLoad.setLanguage: Requested to set language to '$locale'.")
            LazyLanguageLoader.pendingLocale.set(locale)

            // The locale is applied at once only when the loader reports initialized and its latch
            // has reached zero. getAndSet(null) takes the pending value atomically, so only one
            // caller applies it; null means another path already consumed it.
            if (LazyLanguageLoader.initialized && LazyLanguageLoader.initLatch.count == 0L) {
                val context = LivenessLauncher.appContext
                val targetToApply = LazyLanguageLoader.pendingLocale.getAndSet(null)

                if (targetToApply != null) {
                    LivenessLogger.logDebug("LazyLoad.setLanguage: Manager initialized. Applying locale '$targetToApply' immediately.")
                    LanguageManager.setLocale(context, targetToApply)
                } else {
                    LivenessLogger.logDebug("LazyLoad.setLanguage: Target locale was concurrently processed by init or another setLanguage call. No action needed here.")
                }
            } else {
                // Otherwise the locale stays in pendingLocale and LazyLanguageLoader.initialize()
                // is invoked again.
                LivenessLogger.logDebug("LazyLoad.setLanguage: Manager not fully initialized or init in progress. Locale '$locale' stored. Ensuring init() is triggered.")
                LazyLanguageLoader.initialize()
            }
        } else {
            LivenessLogger.logWarning("LazyLoad.setLanguage: Attempted to set a blank locale. Ignoring.")
        }
    }

    /**
     * Sets 60 s connect, read and write timeouts, a language header interceptor, and two
     * NetworkRetryInterceptors (0, then 1); OkHttp runs application interceptors in the order they
     * are added. When enable is true, it also installs a caching DNS resolver. It returns the
     * builder so callers can build it or add more settings.
     */
    fun createHttpClientBuilder(context: Context, enable: Boolean): OkHttpClient.Builder {
        val b =
            OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).addInterceptor(LanguageHeaderInterceptor())
                .addInterceptor(NetworkRetryInterceptor(0)).addInterceptor(NetworkRetryInterceptor(1))
        if (enable) {
            // The list [0, 1] and a default client are handed to AppUtils2.buildDnsOverHttpsList
            // to produce the resolvers that CachingDns holds.
            val dohList = arrayListOf<Int>()
            dohList.add(0)
            dohList.add(1)
            val dohClient = OkHttpClient().newBuilder().build()
            val caching = CachingDns(context)
            caching.pendingJobs =
                ArrayList<okhttp3.Dns>(AppUtils2.buildDnsOverHttpsList(
                    dohClient,
                    dohList
                ))
            caching.cacheEnabled = true
            // 300000 ms is 5 minutes and 120000 ms is 2 minutes.
            caching.expireTtl = 300000L
            caching.refreshTtl = 120000L
            caching.pruneCache()
            b.dns(caching)
        }
        return b
    }

    /**
     * Starts a session with fresh state, a new uuid and a cleared transaction id, before any
     * result can arrive.
     */
    fun startVerification(activity: FragmentActivity, request: AuthenticationRequest, callback: LivenessCallback) {
        reasonTrack.reset()
        this@LivenessLauncher.sessionUuid = UUID.randomUUID().toString()
        transactionId = null
        livenessConfig?.monitor?.report(
            FaceCaptureEvents.startSdk.value, mapOf(
                "event_desc" to FaceCaptureEvents.startSdk.desc,
                "uuid" to (sessionUuid ?: ""),
                "scene" to (request.scene ?: -1)
            )

        )

        // Receives a boolean outcome from whichever racer wins; the exception path below passes
        // false.
        val finish = LivenessStepHandler(callback, 0, request, activity)
        // Whichever of success, failure or the timeout comes first decides; the rest are ignored.
        val hasFinished = AtomicBoolean(false)
        try {
            val moduleInstallClient: ModuleInstallClient =
                ModuleInstall.getClient(activity)
            val faceDetector: FaceDetector = FaceDetection.getClient()
            val task: Task<ModuleAvailabilityResponse> =
                moduleInstallClient.areModulesAvailable(faceDetector)
            val task2 =
                task.addOnSuccessListener(CallbackDispatcher2(ResultCallback2(1, hasFinished, finish), 18))
            task2.addOnFailureListener(CallbackDispatcher(6, hasFinished, finish))
            // The timeout is posted on the main looper and fires after 1500 ms, unless
            // availability success or failure has already claimed hasFinished.
            Handler(Looper.getMainLooper()).postDelayed(
                DispatchRunnable(
                    11,
                    hasFinished, finish
                ), 1500L
            )
        } catch (e: Exception) {
            // compareAndSet makes setup failure report false only when no listener or timeout has
            // already finished.
            if (hasFinished.compareAndSet(false, true)) {
                finish(false)
            }
        }
    }

    fun launchActivity(
        context: Context,
        intent: Intent,
        transactionId: String,
        uploadUrl: String,
        dealType: Int,
        request: AuthenticationRequest,
        resp: AuthenticationResponse,
        callback: ILiveIDListener
    ) {
        // These extras are the inputs the capture activity receives; KEY_UPLOAD_VIDEO_URL and
        // KEY_FILE_TYPE are null when clientConfig or those fields are absent.
        intent.putExtra("KEY_TRANSACTION_ID", transactionId)
        intent.putExtra("KEY_UPLOAD_URL", uploadUrl)
        intent.putExtra("KEY_UPLOAD_VIDEO_URL", resp.data.clientConfig?.uploadVideoUrl)
        intent.putExtra("KEY_FILE_TYPE", resp.data.clientConfig?.fileTypeSwitch)
        intent.putExtra("KEY_DEAL_TYPE", dealType)
        val callback = LivenessResultHandler(callback, request, transactionId)
        // Only a ComponentActivity can register; for any other context, launcher stays null,
        // nothing is launched and the callback is never invoked.
        val activity = context as? ComponentActivity
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher =
            activity?.activityResultRegistry?.register(
                "router_launcher_${UUID.randomUUID()}",
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                callback.onActivityResult(result.resultCode, result.data)
                launcher?.unregister()
            }

        launcher?.launch(intent)
    }

    // Runs the action directly when the stored flag allows it, otherwise asks via the voice prompt dialog.
    suspend fun checkVoicePrompt(context: Context, action: () -> Unit) {
        val applicationContext: Context = context.applicationContext
        // Both the flag read and the flag write go through this store on Dispatchers.IO, off the
        // calling thread.
        val store = VoicePromptStore(applicationContext, 5)

        if (withContext(Dispatchers.IO) { store.getDataBoolean("key_voice_prompt_dialog_shown", false) }) {
            action.invoke()
            return
        }
        val title = LanguageManager.getInstance().getString("smart_voice_prompt_dialog_title")
        val message = LanguageManager.getInstance().getString("smart_voice_prompt_dialog_msg")
        val icon = R.drawable.lib_liveness_voice
        val rightText = LanguageManager.getInstance().getString("smart_voice_prompt_dialog_btn_right")
        val leftText = LanguageManager.getInstance().getString("smart_voice_prompt_dialog_btn_left")
        // Both buttons get the same action and store and differ only in the 0 or 1 passed to
        // ClickActionListener.
        val rightClick = ClickActionListener(action, store, 0)
        val leftClick = ClickActionListener(action, store, 1)
        val theme = DialogStyles.ppDefaultDialogTheme
        val builder = DialogBuilder(context)
        builder.displayType = 1
        builder.setTitle(title)
        builder.iconRes = icon
        builder.message = message
        builder.positiveText = rightText
        builder.positiveListener = rightClick
        builder.negativeText = leftText
        builder.negativeListener = leftClick
        builder.cancelable = true
        builder.gravity = 0
        builder.themeResId = theme
        val dialog = builder.show()
        // Applied after show, these turn off back-press and outside-touch dismissal, overriding
        // builder.cancelable = true.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The flag is saved as soon as the dialog is shown, before any button press, so later
        // calls run the action directly even if no button was ever pressed.
        withContext(Dispatchers.IO) { store.saveDataBoolean("key_voice_prompt_dialog_shown", true) }
    }
}
