/*
 * Runs a camera-based liveness capture screen. onCreate checks the transaction id, upload URL and
 * launcher initialization, then binds a CameraX controller built by FaceViewModel to this activity
 * and raises the screen to full brightness. While the activity is started, it collects the view
 * model's captureProgress and uiState flows to drive the step layout, progress bar, bottom hint
 * and title-bar countdown. Camera setup failures end the activity with a camera-error
 * LiveIDResult, which is posted to AppState and also set as the activity result under
 * "key_bundle_live_id_result". Back presses open a quit dialog instead of leaving, and onDestroy
 * restores brightness and shuts down the camera executor.
 */
package com.jalrevo.lib.liveness.ui

import app.text.UtilHelpers

import app.task.TaskRunnable

import app.liveness.ui.LivenessLauncher

import language.LanguageProvider

import app.liveness2.LivenessLogger

import app.network2.FaceCaptureEvents

import app.liveness3.LivenessClickHandler
import app.liveness3.LivenessLaunchAction
import app.liveness3.LivenessRunnable

import app.liveness.selfie.LivenessErrorCode

import app.liveness.voice.MediaPlayerHolder

import locale.LocaleContextWrapper

import app.dialog3.Builder
import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import dialogtheme.R as DialogR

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
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.airbnb.lottie.LottieAnimationView
import com.didiglobal.booster.instrument.ShadowExecutors
import com.jalrevo.lib.liveness.R
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.ui.widget.CountdownProgressViewV2
import com.jalrevo.lib.liveness.ui.widget.LTitleBar
import com.jalrevo.lib.liveness.ui.widget.LivenessStepLayout
import com.jalrevo.lib.liveness.viewmodel.FaceViewModel

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LivenessActivity : AppCompatActivity() {
    /**
     * The -9.0f sentinel means the brightness was never read. The window's own default is -1.0f
     * (no override), so the two cannot clash. onDestroy restores the saved value only when this
     * has changed, which skips the early-return paths in onCreate.
     */
    var originalScreenBrightness = -9.0f // 默认未知亮度
    /**
     * Stays null until the camera provider future completes on the main executor.
     */
    var cameraController: LifecycleCameraController? = null
    lateinit var transactionId: String
    lateinit var uploadUrl: String
    lateinit var livenessViewFlipper: ViewFlipper
    var originalBrightnessOverride = -1.0f
    /**
     * A single-thread executor created in onCreate and handed to createCameraController; onDestroy
     * shuts it down.
     */
    var cameraExecutor: ExecutorService? = null

    lateinit var titleBar: LTitleBar
    lateinit var cameraPreview: PreviewView
    lateinit var livenessStepLayout: LivenessStepLayout

    /**
     * Set as soon as the provider is obtained, before the controller is created, so it is true
     * even if controller creation or binding then throws.
     */
    var cameraStarted: Boolean = false
    var currentIndex: Int = 0
    var statusText: String? = null

    /**
     * The step progress whose setup (flipper page, step timer, action sound) last ran; -1 before
     * any, so the first step (progress 0) runs its setup.
     */
    var currentProgress = -1f

    /** The action being asked for ("blink", "mouth_open", "head_nod", "head_shake", "hold_on"). */
    var currentAction: String? = null
    var countdownTimerController: MediaPlayerHolder? = null

    /** Its factory holds the configured actions' tasks (LivenessLaunchAction kind 0). */
    val viewModel by viewModels<FaceViewModel> { LivenessLaunchAction(this, 0).invoke() as ViewModelProvider.Factory }
    lateinit var countdownProgressView: CountdownProgressViewV2

    /**
     * Dismissed in onDestroy together with quitDialog, so no dialog outlives the activity window.
     */
    var dialog: MessageDialog? = null
    var quitDialog: MessageDialog? = null

    /**
     * Defaults to 2 both when the extra is absent and when the intent is null.
     */
    var fileType = 2

    /**
     * Every post from this handler goes to the main thread; scheduleTimerReset clears all of its
     * pending work before posting again.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val taskRunnable = TaskRunnable(this, 7)
    /**
     * Restarts the countdown; it is only posted through scheduleTimerReset.
     */
    val resetTimerRunnable = Runnable {
        startTimer()
    }

    val colors = arrayOf(
        Color.RED,
        Color.YELLOW,
        Color.BLUE,
        Color.GREEN
    )

    /**
     * Wraps the base context in the user's chosen language before any resources load, so layouts
     * and strings in onCreate resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = LanguageProvider.manager.getUserLanguage(newBase)
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, lang))
    }

    /**
     * Builds a looping animation that starts playing immediately. The centre gravity only takes
     * effect if the caller adds the view to a FrameLayout.
     */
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

        // 1. 清除透明状态栏标志，并添加标志以支持自定义状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // 2. 设置系统UI布局为全屏并保持稳定
        val systemUiVisibility = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // 3. 设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT

        // 4. 设置系统栏图标为深色（需要在设置状态栏颜色后）
        val flags = window?.decorView?.systemUiVisibility
        // The light-status-bar flag is ORed onto the value read after the layout flags from step
        // 2, so those flags are kept.
        window?.decorView?.systemUiVisibility = flags?.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)!!

        setContentView(R.layout.lib_liveness_face)
        titleBar = findViewById(R.id.face_titlebar)
        titleBar.setBackButtonClickListener(LivenessClickHandler(this, 3))

        // 只有 showLicenseLogo 为 true 时才显示 logo
        val licenseLogoImageView = findViewById<View>(R.id.face_pp_license)
        val livenessConfig = LivenessLauncher.livenessConfig
        if (livenessConfig?.showLicenseLogo == true) {
            licenseLogoImageView?.visibility = View.VISIBLE
        } else {
            licenseLogoImageView?.visibility = View.GONE
        }

        // The countdown view sits inside the title bar, so it is looked up through titleBar rather
        // than the activity.
        countdownProgressView = titleBar.findViewById(R.id.tv_right)

        val bottomTextView = findViewById<TextView>(R.id.face_bottom_tips_tv)

        val progressBar = findViewById<AlgorithmScheduleProgressBar>(R.id.face_algorithm_schedule_progressbar)

        cameraPreview = findViewById<PreviewView>(R.id.camera_preview)
        livenessStepLayout = findViewById(R.id.face_step)

        livenessViewFlipper = findViewById(R.id.liveness_view_flipper)

        // Missing extras become "", so the emptiness check below catches both absent and empty
        // values.
        transactionId = intent?.getStringExtra("KEY_TRANSACTION_ID") ?: ""
        uploadUrl = intent?.getStringExtra("KEY_UPLOAD_URL") ?: ""
        fileType = intent?.getIntExtra("KEY_FILE_TYPE", 2) ?: 2

        // On this path the event is reported with code -99 and the activity finishes without
        // calling setResult. The caller therefore sees the platform's default RESULT_CANCELED and
        // gets no result bundle.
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
        // The token is set only after validation, so the view model never receives an empty
        // transaction id from here.
        viewModel.token = transactionId

        try {
            cameraExecutor = ShadowExecutors.newOptimizedSingleThreadExecutor("\u200bcom.jalrevo.lib.liveness.ui.LivenessActivity")

            // 1. 初始化相机提供者
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            // The listener runs later on the main thread. Exceptions from get() or binding are
            // handled by the inner catch through reportCameraError, while the outer catch covers
            // only the synchronous setup below.
            cameraProviderFuture.addListener({
                try { // 相机初始化捕获异常
                    val cameraProvider = cameraProviderFuture.get()
                    cameraStarted = true

                    // 使用CameraController管理相机生命周期，避免生命周期绑定冲突
                    cameraController = viewModel.createCameraController(cameraExecutor!!, cameraPreview)
                    cameraController?.let { controller ->
                        controller.unbind() // 先解绑，避免重复绑定
                        // Clears use cases that any owner has bound to the process-wide provider,
                        // so the controller's bind does not conflict with them.
                        cameraProvider.unbindAll()
                        // 绑定到当前LifecycleOwner
                        controller.bindToLifecycle(this)
                    }
                } catch (e: Exception) {
                    reportCameraError()
                }
            }, ContextCompat.getMainExecutor(this))
            // 2. 记录原始屏幕亮度并满亮度
            val backLayoutParams = window.attributes
            // The value is saved before the override so onDestroy can put it back.
            originalScreenBrightness = backLayoutParams.screenBrightness
            backLayoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = backLayoutParams
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 保持屏幕常亮
        } catch (e: Exception) {
            // 初始化异常时返回相机错误结果
            e.printStackTrace()
            // Builds the same camera-error result as reportCameraError, but runs synchronously
            // inside onCreate, so no destroyed or finishing check is needed.
            val intent = Intent()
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
            setResult(Activity.RESULT_OK, intent.putExtras(b))
            finish()
            return
        }

        // 上报开始采集事件
        LivenessLauncher.livenessConfig?.monitor?.report(
            FaceCaptureEvents.startFaceCapture.value,
            mapOf(
                "event_desc" to FaceCaptureEvents.startFaceCapture.desc,
                "scene" to (LivenessLauncher.lastScene ?: -1),
                "transactionId" to transactionId,
                "uuid" to (LivenessLauncher.sessionUuid ?: "")
            )
        )

        // 观察数据
        // 统一进度与提示语、动画
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.captureProgress.collectLatest { (index, total) ->
                        livenessStepLayout.updateProgress(index, total)
                        progressBar?.setIndex(index)
                    }
                }
                launch {
                    viewModel.uiState.collectLatest { state ->
                        bottomTextView.text = state.hintText
                        // Each branch yields a nullable action. CAPTURED takes start, COMPLETED
                        // takes whatever captureComplete() returns, and every other status takes
                        // stop.
                        val loa = when (state.status) {
                            FaceCaptureStatus.CAPTURED -> livenessStepLayout.start
                            FaceCaptureStatus.NONE -> livenessStepLayout.stop
                            FaceCaptureStatus.COMPLETED -> livenessStepLayout.captureComplete()
                            else -> livenessStepLayout.stop
                        }
                        // A null action hides the hint, the step layout and the progress bar; a
                        // non-null one shows them and is then invoked. The step layout uses
                        // isInvisible, so it keeps its space, while the hint and the bar collapse
                        // to GONE.
                        loa?.let {
                            bottomTextView.isVisible = true
                            livenessStepLayout.isInvisible = false
                            progressBar?.isVisible = true
                        } ?: run {
                            bottomTextView.isVisible = false
                            livenessStepLayout.isInvisible = true
                            progressBar?.isVisible = false
                        }
                        loa?.invoke()
                    }
                }
            }
        }


        val titleBarParams = titleBar.rightImageView1.layoutParams
        // The +0.5 rounds to the nearest pixel. For example, at density 2.75, 24 × 2.75 + 0.5 =
        // 66.5, which truncates to 66 px for a square icon.
        val height = (24 * resources.displayMetrics.density + 0.5).toInt() // 24dp 转 px
        titleBarParams.height = height
        titleBarParams.width = height
        titleBar.rightImageView1.layoutParams = titleBarParams

        // A second, independent collector of uiState that pauses the countdown once the face match
        // succeeds, whatever the step layout collector is doing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collectLatest { state ->
                        if (state.status == FaceCaptureStatus.FACE_MATCH_SUCCESS) {
                            countdownProgressView.pause()
                        }
                    }
                }
            }
        }

        // Posting to the preview queues the work until after the preview's pending layout pass.
        cameraPreview.post(LivenessRunnable(this, 2))
    }

    /**
     * 相机初始化失败时返回错误结果
     */
    fun reportCameraError() {
        // The camera listener can fire after the activity has already closed; this guard keeps it
        // from setting a result or finishing a second time.
        if (isDestroyed || isFinishing) return

        val intent = Intent()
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

        // The error is returned with RESULT_OK, so callers must read the parcel under
        // "key_bundle_live_id_result" to tell success from failure.
        setResult(Activity.RESULT_OK, intent.putExtras(b))
        finish()
    }

    /**
     * Removing every pending message first leaves at most one queued restart, however often this
     * is called.
     */
    fun scheduleTimerReset() {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post(resetTimerRunnable)
    }

    fun resetTimer() {
        LivenessLogger.logDebug("resetTimer------------")
        countdownProgressView.reset()
    }

    /**
     * The countdown is reset at once, and the restart posted by scheduleTimerReset runs only after
     * this method returns. The action sound is stopped and viewModel.detecting is cleared before
     * the dialog opens.
     */
    fun showQuitDialog() {
        scheduleTimerReset()
        resetTimer()
        countdownTimerController?.stop()
        viewModel.detecting = false
        val select_continue = UtilHelpers.localizeText(LanguageProvider.manager, "smart_quit_title")
        val are_you_breaking_msg = UtilHelpers.localizeText(LanguageProvider.manager, "smart_quit_msg")
        val retry = UtilHelpers.localizeText(LanguageProvider.manager, "smart_selfie_processing_retry_button")
        val continue_button = UtilHelpers.localizeText(LanguageProvider.manager, "smart_selfie_processing_quit_button")

        DialogBuilder(this).apply {
            displayType = 1
            setTitleText(select_continue)
            message = are_you_breaking_msg
            positiveText = retry
            positiveListener = LivenessClickHandler(this@LivenessActivity, 0)
            negativeText = continue_button       // 取消按钮
            negativeListener = LivenessClickHandler(this@LivenessActivity, 2)
            cancelable = true
            gravity = 0
            themeId = DialogR.style.ppDefaultDialogTheme
        }.show().apply {
                quitDialog = this
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Makes the countdown visible if needed and starts it; when it finishes, the callback runs
     * LivenessLaunchAction kind 1.
     */
    fun startTimer() {
        LivenessLogger.logDebug("startTimer--------------")
        if (countdownProgressView.visibility != View.VISIBLE) {
            countdownProgressView.isVisible = true
        }
        countdownProgressView.start { LivenessLaunchAction(this, 1).invoke() }
    }

    /**
     * Because super is never called, back cannot close the activity; leaving goes through the quit
     * dialog.
     */
    override fun onBackPressed() {
        // 不执行 super.onBackPressed()，拦截返回操作
        showQuitDialog()
    }

    /**
     * Brightness is put back only if onCreate saved it, and the keep-screen-on flag is cleared
     * either way. Dialogs and sound are stopped before the camera executor shuts down.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 恢复原始屏幕亮度并清除FLAG_KEEP_SCREEN_ON标志
        if (originalScreenBrightness != -9.0f) {
            val versionLayoutParams = window.attributes
            versionLayoutParams.screenBrightness = originalScreenBrightness
            window.attributes = versionLayoutParams
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dialog?.dismiss()
        quitDialog?.dismiss()
        countdownTimerController?.stop()
        // 释放相机资源
        cameraExecutor?.shutdown()
    }

    /**
     * Only the action sound stops here; the countdown itself is not paused on stop.
     */
    override fun onStop() {
        super.onStop()
        countdownTimerController?.stop()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
