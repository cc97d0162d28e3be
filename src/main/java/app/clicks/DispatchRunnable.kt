/*
 * Runs one small deferred action, chosen by taskId, on a target object whose real type that id
 * implies, so a single Runnable class can be posted to handlers, executors or views for many
 * screens and camera components. The caller must pair each id with the matching target type,
 * because run casts target without checking it first. Most cases act at once on UI state, such as
 * focus, visibility, dialogs, click listeners and animations. Others cancel work, such as an
 * OkHttp call or a future, or drive camera and recorder callbacks. Any id with no case of its own
 * falls through to the recorder-timeout branch at the end.
 */
package app.clicks

import app.account.res.StringIds
import util.CommonUtils
import app.common.prefs.AppUtils2
import app.event.HandoffQueue
import app.location.LocationTracker
import app.resources9.AnimIds
import app.resources9.ResourceIds
import app.task.TaskRunnable
import app.util.AppCommonUtils
import app.util.CrashHandler
import app.util.CrashHistory
import app.viewmodel.R2CHomeInfoAction
import app.view.setVisible

import account.callbacks.SafeLockClickListener
import account.callbacks.SetTouchIdV2ClickListener
import account.callbacks.SignUpPopupCoroutine
import logging.Logger2
import security.keystore.KeyStoreCipherHelper

import android.graphics.Color
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.biometric.BiometricPrompt
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.lifecycle.lifecycleScope

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.common.util.concurrent.ListenableFuture
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.liveness.video.VideoActivity
import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.activity.SetSafeLockPinActivity
import com.galviza.jalrevo.account.ui.activity.SetTouchIdV2Activity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.web.PWebActivity
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.model.ModelCopyableText
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PPositionSelectorView
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.util.ActivityUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call

/**
 * One instance carries both the object to act on and the id that selects the action; a mismatched
 * pair throws ClassCastException only when run executes, not when the instance is built.
 */
class DispatchRunnable(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        // Ids 8, 9, 18 to 21, and 27 and above have no case, so they reach the else branch.
        when (taskId) {
            0 -> ((target) as P2PPositionSelectorView).loadAreas()
            1 -> { val queue=target as HandoffQueue
                // The flag (queueing) lets only one TaskRunnable(queue, 14) be posted until that
                // task resets it; primary holds the main-thread handler.
                if (!queue.queueing) {
                    queue.queueing = true
                    (queue.primary as Handler).post(TaskRunnable(queue, 14))
                }}
            2 -> ((target) as VideoActivity).window.decorView.setBackgroundColor(Color.WHITE)
            3 -> ((target) as ModelCopyableText).updateVisibility()
            4 -> { val crashHandler = target as CrashHandler
                // TextUtils.isEmpty treats both null and "" as empty, so a missing preference
                // yields a fresh CrashHistory instead of a parse attempt.
                val sp = AppUtils2.getString("crash_sp_history")
                crashHandler.crashHistory =
                if (TextUtils.isEmpty(sp)) CrashHistory() else ScreenHelpers.parseJson(CrashHistory::class.java, sp) as CrashHistory }
            5 -> { val lifeBillsHomeActivity = (target) as LifeBillsHomeActivity
                // The liveness check keeps a task that arrives after the screen has finished from
                // touching its views; a null binding or focusView is skipped silently.
                if (AppCommonUtils.isActivityAlive(lifeBillsHomeActivity)) lifeBillsHomeActivity.binding?.focusView?.requestFocus() }
            6 -> { val recharge2CashHomeActivity = (target) as Recharge2CashHomeActivity
                val model = recharge2CashHomeActivity.viewModel
                // The request is built from the view model and its amountList; what the numeric
                // and boolean arguments do is decided inside runRequest.
                AppToolkit.runRequest(model, R2CHomeInfoAction(1, null), model.amountList, 0L, false, false, 28) }
            // pendingUpdate is cleared before onLocationChanged(null) runs, so the callback sees
            // no update still waiting.
            7 -> ((target) as LocationTracker).run { pendingUpdate = null
                onLocationChanged(null) }
            // Cancelling an OkHttp Call that has already finished or been cancelled has no further
            // effect.
            10 -> ((target) as Call).cancel()
            11 -> ((target) as PinEntryView).showKeyboard()
            12 -> { val logInActivity = (target) as LogInActivity
                common.AppUtils2.createDialog(logInActivity,
                    titleRes = ResourceIds.core_title_attention,
                    content = logInActivity.sharedText,
                    positiveTextRes = ResourceIds.core_confirm
                ) }
            13 -> { val setSafeLockPinActivity = (target) as SetSafeLockPinActivity
                with(setSafeLockPinActivity) {
                    // The stored setting is read first so that updateOptionViews and moveIndicator
                    // show it; the four listeners share the activity and differ only by index, 0
                    // to 2 for the options and 3 for confirm.
                    selectedOption = app.util.CommonUtils.getPatternPinSetting()
                    updateOptionViews()
                    this.binding?.optionsLayout?.firstOption?.setOnClickListener(SafeLockClickListener(this, 0))
                    this.binding?.optionsLayout?.secondOption?.setOnClickListener(SafeLockClickListener(this, 1))
                    this.binding?.optionsLayout?.thirdOption?.setOnClickListener(SafeLockClickListener(this, 2))
                    this.binding?.confirmView?.setOnClickListener(SafeLockClickListener(this, 3))
                    moveIndicator()
                }}
            14 -> { val setTouchIdV2Activity = (target) as SetTouchIdV2Activity
                if (ActivityUtils.isValidActivityContext(setTouchIdV2Activity)) {
                    // With a fingerprint available, authentication starts; otherwise a dialog asks
                    // the user to enroll one, with listener 1 for confirm and 2 for close.
                    if (FingerPrintHelper(setTouchIdV2Activity).isFingerprintAvailable()) {
                    Logger2.log(setTouchIdV2Activity.TAG, 3, "startAuthentication: ")
                            try {
                                // A null promptInfo skips authentication entirely; hasExtraData
                                // decides whether the prompt is bound to a keystore encrypt cipher
                                // or runs without a crypto object.
                                setTouchIdV2Activity.promptInfo?.let { info ->
                                    if (setTouchIdV2Activity.hasExtraData) {
                                        setTouchIdV2Activity.biometricPrompt?.authenticate(info,
                                            BiometricPrompt.CryptoObject(KeyStoreCipherHelper.createEncryptCipher(
                                                "login_keystore_alias", false))) // 登录密钥库
                                    } else setTouchIdV2Activity.biometricPrompt?.authenticate(info)
                            }} catch (e: Exception) {
                                // A failure to build the cipher or start the prompt is only
                                // logged, so the screen stays open with no prompt shown.
                                Logger2.log(setTouchIdV2Activity.TAG, 3, "initData: $e")
                            }}
                    else if (ActivityUtils.isValidActivityContext(setTouchIdV2Activity)) {
                        common.AppUtils2.createDialog(setTouchIdV2Activity,
                            titleRes = ResourceIds.core_title_attention,
                            content = setTouchIdV2Activity.getString(StringIds.ac_msg_enroll_finger_print),
                            positiveTextRes = ResourceIds.core_confirm,
                            positiveListener = SetTouchIdV2ClickListener(setTouchIdV2Activity,1),
                            closeListener = SetTouchIdV2ClickListener(setTouchIdV2Activity,2),
                        )
                    }}
                }
            15 -> { val signUpActivity = target as SignUpActivity
                try {
                    // takeUnless turns an empty stored campaign into null, so no request is made
                    // without one.
                    val campaign = AppUtils2.getString("firebase_sp_appsflyer_campaign")
                        .takeUnless { TextUtils.isEmpty(it) }
                    if (campaign != null) {
                        // blockingSingle holds the thread running this task until the server
                        // answers, so the popup itself is switched to the main dispatcher.
                        val result = CommonUtils.getAccountService().getPopupDialogConfigV2(campaign)
                            .blockingSingle() as CommonBeanResult<UploadAppsFlyerRsp>
                        if (result.isSuccess) {
                            // lifecycleScope ties the popup coroutine to the activity, so it is
                            // cancelled if the activity is destroyed first.
                            signUpActivity.lifecycleScope.launch(Dispatchers.Main,
                                block = SignUpPopupCoroutine(signUpActivity, result, null) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                } catch (ignored: Exception) {}
            }
            16 -> { val signUpSuccessActivity = target as SignUpSuccessActivity
                // Comparing with true makes a null binding, view or context count as not alive,
                // and the animation is skipped.
                if (signUpSuccessActivity.binding?.tvUseNow?.context?.let { AppCommonUtils.isContextAlive(it) } == true) {
                    AnimationUtils.loadAnimation(signUpSuccessActivity, AnimIds.core_anim_scale).apply {
                        // The scale pulses back and forth forever. It starts after 200 ms.
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                        startOffset = 200
                    }.let { signUpSuccessActivity.binding?.tvUseNow?.startAnimation(it) }
                }
            }
            17 -> { val pWebActivity = target as PWebActivity
                // The loading dialog is hidden in every case; the title bar and status bar are
                // hidden only when isHideTitleBar is true.
                pWebActivity.showLoadingDialog(false)
                if (pWebActivity.isHideTitleBar()) {
                    pWebActivity.titleBar?.setVisible(false)
                    pWebActivity.statusBarView?.setVisible(false)
                }}
            22 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            23 -> (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            // Passing true lets the future interrupt its thread if the work is already running.
            24 -> (target as ListenableFuture<*>).cancel(true)
            // The priority is set on the thread that runs this task before the wrapped Runnable
            // starts; in Android a negative value ranks above the default of 0.
            25 -> { Process.setThreadPriority(-16)
                (target as Runnable).run() }
            26 -> (target as SurfaceOutput).close()
            else -> { Logger.d("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                // The encoder is told its source stopped only on devices that report this quirk,
                // and only when it is an EncoderImpl; otherwise the branch just logs.
                if (DeviceQuirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    val encoder = target as Encoder
                    if (encoder is EncoderImpl) encoder.signalSourceStopped()
                }
            }
        }
    }

}
