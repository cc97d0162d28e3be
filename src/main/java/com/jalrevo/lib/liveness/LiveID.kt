/*
 * Runs one liveness session: it checks whether the Play services face-detection module is
 * available, fetches the client configuration from the server, copies that configuration into the
 * shared sdkConfig, and then opens a capture activity for the result. The object holds state
 * shared across the session, namely the config, the API clients, the session UUID, the transaction
 * id and the reason tracker. These must be assigned before startLiveness is called. startLiveness
 * decides the capture mode and launches handleAuthentication in a coroutine. Results and failures
 * reach the caller through ILiveIDListener, and progress events go to the optional ILiveIDMonitor
 * in sdkConfig. createHttpClientBuilder separately builds the OkHttp stack.
 */
package com.jalrevo.lib.liveness

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.FaceDetection
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.CheckResponse
import com.jalrevo.lib.liveness.net.LiveApi
import com.jalrevo.lib.liveness.net.ReasonTrack
import com.jalrevo.lib.liveness.net.UploadApi
import com.jalrevo.lib.liveness.router.RouterCompat
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import app.liveness.ui.LivenessResultHandler
import util.CommonUtils
import com.jalrevo.lib.liveness.video.VideoActivity
import core.ApiInterceptor
import core.CommonInterceptor
import core.LiveConfig
import coroutine.CoroutineContexts
import dns.HttpDns
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.liveness2.LivenessLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * SDK entry point for orchestrating liveness detection flow.
 * 活体检测SDK入口，负责编排检测流程
 */
@SuppressLint("StaticFieldLeak")
object LiveID {
    lateinit var appContext: Context
    lateinit var uploadApi: UploadApi
    @JvmStatic
    lateinit var api: LiveApi
    /**
     * When null, every monitor report and every write of server configuration is skipped through
     * the safe calls, but the flow itself still runs.
     */
    var sdkConfig: LiveConfig? = null
    lateinit var retrofit: Retrofit
    lateinit var sdkKey: String
    var loggingEnabled: Boolean = false
    /**
     * Read only when the module is unavailable and moduleInstallMode is 1. A value of 2 interrupts
     * with code "2", and any other value interrupts with "-1".
     */
    var moduleInstallStatus = 0
    /**
     * Cleared at the start of each run and set only after the server returns a non-empty id, so a
     * failed run leaves it null.
     */
    var transactionId: String? = null
    /**
     * Regenerated on every startLiveness call and attached as "uuid" to every monitor report of
     * that run.
     */
    var sessionUuid: String? = null
    /**
     * Reset when a run starts and again when the configuration request fails.
     */
    var reasonTrack: ReasonTrack = ReasonTrack()

    /**
     * Whether the SDK has been initialized.
     * SDK是否已初始化
     */
    @Volatile
    var initialized = false

    /**
     * Start liveness detection.
     * 开始活体检测
     */
    fun startLiveness(
        context: Context,
        request: AuthenticationRequest,
        listener: ILiveIDListener
    ) {
        // Resets per-run state first, so nothing from a previous session leaks into this run's
        // reports.
        reasonTrack.reset()

        sessionUuid = UUID.randomUUID().toString()
        this.transactionId = null
        sdkConfig?.monitor?.report(
            "start_sdk",
            mapOf("uuid" to (sessionUuid ?: ""))
        )

        // Up to four paths can call moduleCallback: the task's success listener, its failure
        // listener, the 1.5 s timeout and the catch block. This flag makes only the first one act,
        // so the flow starts or interrupts exactly once.
        var moduleCallbackDone = false
        fun moduleCallback(available: Boolean) {
            if (moduleCallbackDone) return
            moduleCallbackDone = true
            // dealType 0 means the module is available and 1 means it is not. The value is later
            // passed on as KEY_DEAL_TYPE.
            val dealType = if (available) 0 else 1
            if (1 == dealType) {
                // Only install mode 1 treats a missing module as fatal. In any other mode an
                // unavailable module continues with dealType 1, which opens SelfieCaptureActivity.
                if (sdkConfig?.moduleInstallMode == 1) {
                    LivenessLogger.logDebug("install status : $moduleInstallStatus")
                    if (2 == moduleInstallStatus) {
                        listener.onInterrupted("2", "Face Detection installing, Just a few more seconds")
                        sdkConfig?.monitor?.report(
                            "receive_result",
                            mapOf("code" to "2", "msg" to "Face Detection installing, Just a few more seconds", "uuid" to (sessionUuid ?: ""))
                        )
                        return
                    } else if (3 == moduleInstallStatus) {
                        listener.onInterrupted("-1", "Face Detection not available")
                        sdkConfig?.monitor?.report(
                            "receive_result",
                            mapOf("code" to "3", "msg" to "Face Detection can not check", "uuid" to (sessionUuid ?: ""))
                        )
                        return
                    } else {
                        listener.onInterrupted("-1", "Face Detection not available")
                        sdkConfig?.monitor?.report(
                            "receive_result",
                            mapOf("code" to "-1", "msg" to "Face Detection not available", "uuid" to (sessionUuid ?: ""))
                        )
                        return
                    }
                }
            }
            // Wraps the listener and context so the coroutine's handler can report exceptions
            // thrown in handleAuthentication, such as network failures.
            val callbackContext = CallbackContext(listener, context)
            // Mode 2 forces the selfie path even when the module is available, because the
            // launched call then passes 1 in place of dealType.
            val selfieMode = (sdkConfig?.moduleInstallMode == 2)
            // A LifecycleOwner context ties the coroutine to its lifecycle so it is cancelled when
            // the owner is destroyed. Other contexts fall back to an unbound MainScope.
            if (context is LifecycleOwner) {
                context.lifecycleScope.launch(
                    CoroutineContexts.withHandler(callbackContext)
                ) {
                    handleAuthentication(context, request, listener, if (selfieMode) 1 else dealType)
                }
            } else {
                MainScope().launch(
                    CoroutineContexts.withHandler(callbackContext)
                ) {
                    handleAuthentication(context, request, listener, if (selfieMode) 1 else dealType)
                }
            }
        }

        // ModuleInstall.getClient or areModulesAvailable can throw synchronously. The catch then
        // treats the module as unavailable.
        try {
            val availabilityClient = ModuleInstall.getClient(context)
            val task: Task<ModuleAvailabilityResponse> = availabilityClient.areModulesAvailable(FaceDetection.getClient())
            task.addOnSuccessListener { response ->
                moduleCallback(response.areModulesAvailable())
            }.addOnFailureListener {
                moduleCallback(false)
            }
            // Acts as a timeout: if no answer arrives within 1500 ms, the run continues as if the
            // module were missing. If an answer arrives first, the guard flag makes this call a
            // no-op.
            Handler(Looper.getMainLooper()).postDelayed({ moduleCallback(false) }, 1500)
        } catch (ignore: Exception) {
            moduleCallback(false)
        }
    }

    /**
     * Handle liveness detection flow.
     * 处理活体检测流程
     */
    private suspend fun handleAuthentication(
        context: Context,
        request: AuthenticationRequest,
        listener: ILiveIDListener,
        dealType: Int
    ) {
        sdkConfig?.monitor?.report(
            "request_configuration",
            mapOf("uuid" to (sessionUuid ?: ""))
        )
        // Suspends on the configuration request. The lateinit api must already be assigned, or
        // this throws.
        val response = api.authenticate("/api/validator/liveness/config/initializeV2", request)
        val isSuccess = CommonUtils.isSuccessResponse(response)

        if (isSuccess) {
            val config = response.data.clientConfig
            sdkConfig?.monitor?.report(
                "receive_configuration",
                mapOf(
                    "transactionId" to response.data.transactionId,
                    "uuid" to (sessionUuid ?: ""),
                )
            )

            // Turns "W*H" into a Size. For example, "720*1280" becomes Size(720, 1280), and "720"
            // has one part so it becomes Size(640, 640). A null resolution leaves photoSize null,
            // and a non-numeric part makes toInt throw.
            val photoSize = config?.photoResolution
            val size2 = photoSize?.let {
                val sizes = it.split("*")
                if (sizes.size == 2) Size(
                    sizes[0].toInt(),
                    sizes[1].toInt()
                ) else Size(640, 640)
            }
            sdkConfig?.photoSize = size2
            // Each threshold is looked up by key, so a missing "smile" or "blink" entry, or a null
            // map, stores null into sdkConfig.
            sdkConfig?.smileThreshold =
                config?.thresholdMap?.get("smile")
                    ?.toFloat()
            sdkConfig?.blinkThreshold =
                config?.thresholdMap?.get("blink")
                    ?.toFloat()
            sdkConfig?.accuracy =
                config?.facialRecognitionAccuracy?.toFloat()
            sdkConfig?.photosNumber =
                config?.livenessPhotosNumber
            sdkConfig?.timeout =
                config?.livenessTimeOut
            sdkConfig?.serviceLevel = config?.serviceLevel
            sdkConfig?.videoFrames = config?.videoFrames

            // The configuration is copied into sdkConfig before the id checks run. An empty id or
            // upload URL therefore still leaves this run's settings in place.
            val transactionId = response.data.transactionId
            if (TextUtils.isEmpty(transactionId)) {
                listener.onInterrupted("-99", "transactionId is empty")
                sdkConfig?.monitor?.report("receive_result", mapOf("code" to "-99", "msg" to "transactionId is empty", "uuid" to (sessionUuid ?: "")))
                return
            }
            this.transactionId = transactionId

            // An empty or null upload URL ends the run with "-99" before any activity starts. At
            // that point transactionId has already been stored.
            val uploadUrl: String? = config?.uploadUrl
            if (TextUtils.isEmpty(uploadUrl)) {
                listener.onInterrupted("-99", "uploadUrl is empty")
                sdkConfig?.monitor?.report("receive_result", mapOf("code" to "-99", "msg" to "uploadUrl is empty", "transactionId" to transactionId, "uuid" to (sessionUuid ?: "")))
                return
            }
            // dealType 1 opens the selfie screen. Otherwise captureMode 1 opens video capture and
            // any other value opens the face capture screen.
            val intent = if (1 == dealType) {
                Intent(context, SelfieCaptureActivity::class.java)
            } else {
                if (sdkConfig?.captureMode == 1) {
                    Intent(context, VideoActivity::class.java)
                } else {
                    Intent(context, FaceCaptureActivity::class.java)
                }
            }
            intent.putExtra("KEY_TRANSACTION_ID", transactionId)
            intent.putExtra("KEY_UPLOAD_URL", uploadUrl)
            intent.putExtra("KEY_UPLOAD_VIDEO_URL", config?.uploadVideoUrl)
            intent.putExtra("KEY_FILE_TYPE", config?.fileType)
            intent.putExtra("KEY_DEAL_TYPE", dealType)
            // Requires context to be an Activity, because the cast throws otherwise. The result
            // for request code 100 goes to LivenessResultHandler, which is given the listener, the
            // request and the transaction id.
            RouterCompat.startActivityForResult(
                context as Activity, intent, 100,
                LivenessResultHandler(listener, request, transactionId)
            )
        } else {
            // A failed configuration response passes the server's code and message straight to the
            // listener. The monitor report substitutes "-99" and "Unknown" when those values are
            // null.
            listener.onInterrupted(
                response.respCode, response.respMsg
            )
            reasonTrack.reset()
            sdkConfig?.monitor?.report(
                "receive_result",
                mapOf("code" to (response.respCode ?: "-99"), "msg" to (response.respMsg ?: "Unknown"), "uuid" to (sessionUuid ?: ""))
            )
        }
    }

    /**
     * Callback interface for liveness detection result.
     * 活体检测结果回调接口
     */
    interface ILiveIDListener {
        /**
         * Called with the final check response and the transaction id of the session that produced
         * it.
         */
        fun onCompleted(response: CheckResponse, transactionId: String?)
        fun onInterrupted(code: String?, error: String?)

        /** Interrupted with the exception's addition; listeners without a use for it get the two-argument call. */
        fun onInterrupted(code: String?, error: String?, addition: String?) {
            // The default implementation drops addition and forwards to the two-argument form, so
            // implementers only need to override that form.
            onInterrupted(code, error)
        }
    }

    /**
     * Receives the stored outcome of a liveness run: the check response with its transaction id,
     * or the failure's code, message and addition.
     */
    interface IStoreResult {
        fun onSuccess(response: CheckResponse, transactionId: String?)
        fun onFail(code: String?, msg: String?, addition: String?)
    }

    /** Monitoring interface. 监控接口 */
    interface ILiveIDMonitor {
        /**
         * Receives event ids such as start_sdk, request_configuration, receive_configuration and
         * receive_result. Their attributes always include the session uuid in this code.
         */
        fun report(eventId: String, attribute: Map<String, Any>?)
    }

    /**
     * Create OkHttpClient builder with interceptors.
     * 构建OkHttpClient.Builder实例
     */
    @JvmStatic
    fun createHttpClientBuilder(context: Context, isDns: Boolean): OkHttpClient.Builder {
        // Uses 60-second connect, read and write timeouts. CommonInterceptor runs before
        // ApiInterceptor for every request.
        val httpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(CommonInterceptor)
            .addInterceptor(ApiInterceptor)
        // loggingEnabled is read when the builder is created, so changing it afterwards does not
        // affect clients already built. When enabled, BASIC logging is added after the other two
        // interceptors.
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            httpClientBuilder.addInterceptor(loggingInterceptor)
        }
        // Replaces the system DNS resolver with HttpDns. HttpDns is given its own separate
        // OkHttpClient and the proxy list 0, 1.
        if (isDns) {
            val preProxys = ArrayList<Int>()
            preProxys.add(0)
            preProxys.add(1)
            httpClientBuilder.dns(
                HttpDns(
                    OkHttpClient().newBuilder().build(),
                    context,
                    preProxys,
                    true, null, null
                )
            )
        }
        // Returns the builder rather than a client, so callers can add more settings before
        // calling build.
        return httpClientBuilder
    }
}
