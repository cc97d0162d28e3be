/*
 * Runs a face-capture screen whose camera setup and progress display depend on intent extras and
 * the shared LivenessLauncher state. onCreate sets up a light, transparent status bar and reads
 * the transaction id, upload URL and file type. If either string is empty or the launcher is not
 * initialized, it reports to the monitor and finishes. Otherwise it passes the id to
 * SelfieViewModel, asks CameraX for its provider with a DispatchRunnable listener on the main
 * thread, raises brightness, and feeds the view model's state into the tips text and progress bar.
 * Camera failures return a bundled CameraError LiveIDResult, back presses open a quit dialog, and
 * onDestroy restores brightness and dismisses dialogs.
 */
package com.jalrevo.lib.liveness.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import api.AppState
import app.camera.DispatchRunnable
import app.liveness3.FaceCaptureClickListener
import com.jalrevo.lib.liveness.model.LiveIDException
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import kotlinx.coroutines.launch
import app.lang.LanguageManager
import app.liveness.ui.IdRes
import app.liveness.ui.LayoutRes
import app.liveness.ui.LivenessLauncher
import app.network2.FaceCaptureEvents
import app.liveness.selfie.LivenessErrorCode
import app.text.UtilHelpers
import app.theme.PpStyleIds

/**
 * Smart Selfie Activity.
 **/
class FaceCaptureActivity: AppCompatActivity() {

    /**
     * Scoped to this activity; it takes transactionId and the ready flag, and its state flow
     * drives the tips and progress bar.
     */
    val viewModel by viewModels<SelfieViewModel>()

    lateinit var cameraPreview: PreviewView
    var dialog: MessageDialog? = null
    var quitDialog: MessageDialog? = null

    lateinit var transactionId: String
    lateinit var uploadUrl: String
    var fileType: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set status bar text color to black
        window.apply {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        window.decorView.apply {
            // OR-ing keeps the flags already set; stable plus fullscreen layout lets content draw
            // under the now transparent status bar.
            systemUiVisibility = systemUiVisibility.or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = Color.TRANSPARENT
        }
        // Reads the visibility after the step above, so the light-status-bar flag is added to
        // those flags rather than replacing them.
        window?.decorView?.systemUiVisibility?.let { visibility ->
            window.decorView.apply {
                systemUiVisibility = visibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
        setContentView(LayoutRes.lib_liveness_single)

        val powered = findViewById<View>(IdRes.face_pp_license)
        val conf = LivenessLauncher.livenessConfig
        // The logo shows only when a config exists and showLicenseLogo is true; a null config
        // hides it, and a layout without the view skips this.
        powered?.apply {
            if (conf?.showLicenseLogo == true) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        val btnBack = findViewById<PpTitleBar>(IdRes.face_titlebar)
        // The title bar back button uses the same listener class as the quit dialog buttons, with
        // its own int argument.
        btnBack.setBackButtonClickListener(FaceCaptureClickListener(this, 2))
        val progressTips = findViewById<TextView>(IdRes.face_bottom_tips_tv)
        val progressBar = findViewById<AlgorithmScheduleProgressBar>(IdRes.face_algorithm_schedule_progressbar)

        cameraPreview = findViewById(IdRes.camera_preview)

        // Missing extras become empty strings, which the guard below rejects; a missing file type
        // falls back to 2.
        transactionId = intent?.getStringExtra("KEY_TRANSACTION_ID") ?: ""
        uploadUrl = intent?.getStringExtra("KEY_UPLOAD_URL") ?: ""
        fileType = intent?.getIntExtra("KEY_FILE_TYPE", 2) ?: 2

        // On bad input this reports code -99, using -1 and an empty uuid when the launcher has
        // none, then finishes without setResult, so the caller gets the default canceled result.
        if (TextUtils.isEmpty(transactionId) || TextUtils.isEmpty(uploadUrl) || !LivenessLauncher.initialized) {
            LivenessLauncher.livenessConfig?.monitor?.let {
                it.report(
                    FaceCaptureEvents.receiveResult.value,
                    mapOf(
                        "event_desc" to FaceCaptureEvents.receiveResult.desc,
                        "scene" to (LivenessLauncher.lastScene ?: -1),
                        "code" to "-99",
                        "msg" to "params is empty or LiveID not init",
                        "uuid" to (LivenessLauncher.sessionUuid ?: "")
                    )
                )
            }
            // Without this return the camera setup below would still run on a finishing activity.
            finish()
            return
        }

        try {
            // Set before the camera provider is requested so the view model already has the id
            // when capture begins.
            viewModel.transactionId = transactionId

            // The provider arrives through a future; the listener runs on the main executor once
            // it is ready, so camera binding happens after onCreate returns.
            val future = ProcessCameraProvider.getInstance(this@FaceCaptureActivity)
            future.addListener(
                DispatchRunnable(15, this, future),
                ContextCompat.getMainExecutor(this@FaceCaptureActivity))

            //Change the value of brightness
            val layoutParams = window.attributes
            // Saved for onDestroy; if setup throws before this line, the -9f sentinel stays and
            // onDestroy skips the restore.
            originalBrightness = layoutParams.screenBrightness
            // 1f is full brightness, applied to this window only.
            layoutParams.screenBrightness = 1f
            window.attributes = layoutParams
        } catch (e: Exception) {
            // Any exception in the setup above ends the activity with a CameraError result, like
            // finishWithCameraError but without its destroyed or finishing check.
            val intent = Intent()
            val result = LiveIDResult.Error(
                throwable = LiveIDException(
                    code = LivenessErrorCode.CameraError.code,
                    msg = LivenessErrorCode.CameraError.message,
                    detail = "camera init error"
                )
            )
            val bundle = Bundle()
            bundle.putParcelable("key_bundle_live_id_result", result)

            // Posted to AppState as well as returned through setResult, so both receive the same
            // result object.
            AppState.postResult(result)

            // RESULT_OK is used even for this error; the outcome travels in the bundle under
            // key_bundle_live_id_result.
            setResult(Activity.RESULT_OK, intent.putExtras(bundle))
            finish()
            return
        }

        // Reported only after the guard and camera setup have both passed.
        LivenessLauncher.livenessConfig?.monitor?.let {
            it.report(
                FaceCaptureEvents.startFaceCapture.value,
                mapOf(
                    "event_desc" to FaceCaptureEvents.startFaceCapture.desc,
                    "scene" to (LivenessLauncher.lastScene ?: -1),
                    "transactionId" to transactionId,
                    "uuid" to (LivenessLauncher.sessionUuid ?: "")
                )
            )
        }

        // Shows the detection progress in the tips text and the progress bar
        lifecycleScope.launch {
            // The collection is cancelled with lifecycleScope when the activity is destroyed; with
            // a bar max of 100, progress 0.5 gives 50, and 1.3 is clamped to 1 and gives 100.
            viewModel.state.collect { state ->
                // The tips show the current directive's text; the state's 0..1 progress is shown
                // as that share of the bar's max, as on the selfie screen.
                progressTips.text = UtilHelpers.localizeText(LanguageManager, state.directive.textKey)
                progressBar.setProgress((state.progress.coerceIn(0f, 1f) * progressBar.max).toInt())
            }
        }
    }

    fun finishWithCameraError() {
        // Returns early once the activity is finishing or destroyed, so a late or repeated call
        // posts no second result to AppState.
        if (isDestroyed || isFinishing) {
            return
        }
        val intent = Intent()
        val result = LiveIDResult.Error(
            throwable = LiveIDException(
                code = LivenessErrorCode.CameraError.code,
                msg = LivenessErrorCode.CameraError.message,
                detail = "camera init error"
            )
        )
        val bundle = Bundle()
        bundle.putParcelable("key_bundle_live_id_result", result)

        AppState.postResult(result)

        setResult(Activity.RESULT_OK, intent.putExtras(bundle))
        finish()
    }

    override fun onBackPressed() {
        // Back opens the quit dialog instead of closing the screen directly.
        showQuitDialog()
    }

    fun showQuitDialog() {
        // Clears the view model's ready flag before the dialog appears.
        viewModel.ready = false
        val title = UtilHelpers.localizeText(LanguageManager, "smart_quit_title")
        val content = UtilHelpers.localizeText(LanguageManager, "smart_quit_msg")
        val continueText = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_retry_button")
        val confirm = UtilHelpers.localizeText(LanguageManager, "smart_selfie_processing_quit_button")
        // The continue button gets argument 0 and the quit button argument 1.
        val clickListener = FaceCaptureClickListener(this, 0)
        val cancelListener = FaceCaptureClickListener(this, 1)

        val dialog = with(DialogBuilder(this)) {
            displayType = 1
            setTitleText(title)
            message = content
            positiveText = continueText
            positiveListener = clickListener
            negativeText = confirm
            negativeListener = cancelListener
            cancelable = true
            gravity = 0
            themeId = PpStyleIds.ppDefaultDialogTheme
            show()
        }
        // These override the builder's cancelable = true after show, so back or an outside touch
        // cannot dismiss the dialog; a button must be chosen.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Stored so onDestroy can dismiss it if the activity goes away while it is showing.
        quitDialog = dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        //Restore the value of brightness
        with(window) {
            val layoutParams = attributes
            // -9f means no brightness was captured, so the window is left as it is.
            if (originalBrightness != -9f) {
                layoutParams.screenBrightness = originalBrightness
                attributes = layoutParams
            }
        }
        // Dismissed here so neither dialog outlives the destroyed activity's window.
        dialog?.dismiss()
        quitDialog?.dismiss()
    }

    /**
     * Sentinel for no saved brightness; it is initialized at construction, before onCreate runs.
     */
    var originalBrightness = -9f

    companion object
}
