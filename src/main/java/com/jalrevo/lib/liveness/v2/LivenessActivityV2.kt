package com.jalrevo.lib.liveness.v2

import app.lang.LanguageManager

import app.task.TaskRunnable

import app.camera.DispatchRunnable

import app.liveness.ui.LivenessLauncher

import language.LanguageProvider

import app.network2.FaceCaptureEvents

import app.liveness4.ActivityStoreProvider
import app.liveness4.DirectiveViewHolder
import app.liveness4.LivenessClickListener
import app.liveness4.LivenessRunnable
import app.liveness4.LivenessSetup
import app.liveness4.SendCurrentDirective
import app.liveness4.progressRepeatCollector
import app.liveness4.startObservingStates
import app.liveness4.voiceButtonSetup

import app.liveness.selfie.LivenessErrorCode

import app.liveness.voice.MediaPlayerHolder

import locale.LocaleContextWrapper

import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog

import api.AppState

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.airbnb.lottie.LottieAnimationView
import com.didiglobal.booster.instrument.ShadowExecutors
import com.jalrevo.lib.liveness.R
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.ui.widget.CountdownProgressViewV2
import com.jalrevo.lib.liveness.ui.widget.LTitleBar
import com.jalrevo.lib.liveness.ui.widget.LivenessStepLayout

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.launch

/**
 * Action liveness screen (opened when the config's timeOutOpt is "v2"). The tasks come from the
 * liveness config; each directive and timeout reaches the screen through the view model's
 * directives, and the result goes back under "key_bundle_live_id_result".
 */
class LivenessActivityV2 : AppCompatActivity() {
    /**
     * -9.0f marks "not recorded yet"; onDestroy restores brightness only when it was overwritten.
     */
    var originalScreenBrightness = -9.0f
    var cameraController: LifecycleCameraController? = null
    var cameraExecutor: ExecutorService? = null
    lateinit var transactionId: String
    lateinit var uploadUrl: String
    var fileType = 2

    lateinit var titleBar: LTitleBar
    lateinit var cameraPreview: PreviewView
    lateinit var faceStepView: LivenessStepLayout
    lateinit var livenessViewFlipper: ViewFlipper
    lateinit var countdownProgressView: CountdownProgressViewV2

    /** True while the timeout dialog is up, so later timeouts skip it. */
    var cameraStarted = false
    /** Key of the current action's voice and animation. */
    var bizType: String? = null
    var livenessDetector: MediaPlayerHolder? = null

    var dialog: MessageDialog? = null
    var quitDialog: MessageDialog? = null
    var tipsDialog: MessageDialog? = null
    var analysisHelper: DirectiveViewHolder? = null

    val mainHandler = Handler(Looper.getMainLooper())

    val colorPalette = arrayOf(Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN)
    var retryCount = 0

    /** Flashes the palette on the window while the hold-on task runs (TaskRunnable kind 15). */
    val timeoutTask: Runnable = TaskRunnable(this, 15)
    /** Turns the window white again once the flashing is cleared. */
    val quitRunnable: Runnable = LivenessRunnable(this, 1)

    @Suppress("UNCHECKED_CAST")
    val livenessViewModel: LivenessViewModel by ViewModelLazy(
        LivenessViewModel::class,
        ActivityStoreProvider(this, 0) as () -> ViewModelStore,
        { LivenessSetup(0, this).invoke() as ViewModelProvider.Factory },
        ActivityStoreProvider(this, 1) as () -> CreationExtras
    )

    override fun attachBaseContext(newBase: Context) {
        val lang = LanguageProvider.manager.getUserLanguage(newBase)
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang))
    }

    fun createLottieView(animationRes: Int, width: Int, height: Int): LottieAnimationView {
        val view = LottieAnimationView(this)
        view.repeatMode = ValueAnimator.RESTART
        view.loop(true)
        val params = FrameLayout.LayoutParams(width, height)
        params.gravity = Gravity.CENTER
        view.layoutParams = params
        view.setAnimation(animationRes)
        view.playAnimation()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT

        setContentView(R.layout.lib_liveness_face)
        titleBar = findViewById(R.id.face_titlebar)
        titleBar.setBackButtonClickListener(LivenessClickListener(this, 0))

        val licenseLogoImageView = findViewById<View>(R.id.face_pp_license)
        licenseLogoImageView?.visibility =
            if (LivenessLauncher.livenessConfig?.showLicenseLogo == true) View.VISIBLE else View.GONE

        countdownProgressView = titleBar.findViewById(R.id.tv_right)
        val bottomTextView = findViewById<TextView>(R.id.face_bottom_tips_tv)
        val progressBar = findViewById<AlgorithmScheduleProgressBar>(R.id.face_algorithm_schedule_progressbar)
        cameraPreview = findViewById(R.id.camera_preview)
        faceStepView = findViewById(R.id.face_step)
        livenessViewFlipper = findViewById(R.id.liveness_view_flipper)

        transactionId = intent?.getStringExtra("KEY_TRANSACTION_ID") ?: ""
        uploadUrl = intent?.getStringExtra("KEY_UPLOAD_URL") ?: ""
        fileType = intent?.getIntExtra("KEY_FILE_TYPE", 2) ?: 2

        // Same exit as the first version: code -99, no result set.
        if (TextUtils.isEmpty(transactionId) || TextUtils.isEmpty(uploadUrl) || !LivenessLauncher.initialized) {
            LivenessLauncher.livenessConfig?.monitor?.report(
                FaceCaptureEvents.receiveResult.value,
                mapOf(
                    "event_desc" to FaceCaptureEvents.receiveResult.desc,
                    "scene" to (LivenessLauncher.lastScene ?: -1),
                    "code" to "-99",
                    "msg" to "params is empty or LiveID not init",
                    "uuid" to (LivenessLauncher.sessionUuid ?: "")
                )
            )
            finish()
            return
        }
        livenessViewModel.transactionId = transactionId

        try {
            cameraExecutor = ShadowExecutors.newOptimizedSingleThreadExecutor("\u200bcom.jalrevo.lib.liveness.v2.LivenessActivityV2")
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // DispatchRunnable kind 18 binds the front camera and the frame analyzer.
            cameraProviderFuture.addListener(
                DispatchRunnable(18, this, cameraProviderFuture),
                ContextCompat.getMainExecutor(this)
            )
            val params = window.attributes
            originalScreenBrightness = params.screenBrightness
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {
            e.printStackTrace()
            finishWithCameraError()
            return
        }

        LivenessLauncher.livenessConfig?.monitor?.report(
            FaceCaptureEvents.startFaceCapture.value,
            mapOf(
                "event_desc" to FaceCaptureEvents.startFaceCapture.desc,
                "scene" to (LivenessLauncher.lastScene ?: -1),
                "transactionId" to transactionId,
                "uuid" to (LivenessLauncher.sessionUuid ?: "")
            )
        )

        val titleBarParams = titleBar.rightImageView1.layoutParams
        val height = (24 * resources.displayMetrics.density + 0.5).toInt()
        titleBarParams.height = height
        titleBarParams.width = height
        titleBar.rightImageView1.layoutParams = titleBarParams

        lifecycleScope.launch { voiceButtonSetup() }
        lifecycleScope.launch { startObservingStates(this@LivenessActivityV2) }
        lifecycleScope.launch { progressRepeatCollector(bottomTextView, progressBar) }

        cameraPreview.post {
            livenessViewModel.previewSize = Size(cameraPreview.width, cameraPreview.height)
        }
        cameraPreview.post(LivenessRunnable(this, 2))
        LivenessSetup(1, this).invoke()
    }

    /**
     * Starts the step countdown; when it runs out the view model sends a TimeoutAction for the
     * current directive.
     */
    fun startCountdown() {
        if (!countdownProgressView.isVisible) {
            countdownProgressView.isVisible = true
        }
        countdownProgressView.start {
            livenessViewModel.viewModelScope.launch {
                SendCurrentDirective(livenessViewModel).run()
            }
        }
    }

    fun finishWithCameraError() {
        if (isDestroyed || isFinishing) return
        val res = LiveIDResult.Error(
            LiveIDException(
                LivenessErrorCode.CameraError.code,
                LivenessErrorCode.CameraError.message,
                "camera init error"
            )
        )
        val b = Bundle()
        b.putParcelable("key_bundle_live_id_result", res)
        AppState.postResult(res)
        setResult(Activity.RESULT_OK, Intent().putExtras(b))
        finish()
    }

    fun showQuitDialog() {
        mainHandler.removeCallbacksAndMessages(null)
        livenessDetector?.stop()
        livenessViewModel.livenessTaskManager.isProcessing = true
        val manager = LanguageManager.getInstance()
        val builder = DialogBuilder(this)
        builder.displayType = 1
        builder.setTitleText(manager.getString("smart_quit_title"))
        builder.message = manager.getString("smart_quit_msg")
        builder.positiveText = manager.getString("smart_selfie_processing_retry_button")
        builder.positiveListener = LivenessClickListener(this, 1)
        builder.negativeText = manager.getString("smart_selfie_processing_quit_button")
        builder.negativeListener = LivenessClickListener(this, 2)
        builder.showIcon = false
        builder.gravity = 0
        // Only the two buttons close the dialog.
        quitDialog = builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /** Leaving always goes through the quit dialog. */
    override fun onBackPressed() {
        showQuitDialog()
    }

    override fun onStop() {
        super.onStop()
        livenessDetector?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (originalScreenBrightness != -9.0f) {
            val params = window.attributes
            params.screenBrightness = originalScreenBrightness
            window.attributes = params
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mainHandler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        quitDialog?.dismiss()
        tipsDialog?.dismiss()
        livenessDetector?.stop()
        cameraExecutor?.shutdown()
    }
}
