package app.liveness3

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.dialog3.Builder
import app.liveness.ui.DimenRes
import app.liveness.ui.DrawableRes2
import app.liveness.ui.LivenessLauncher
import app.liveness.ui.StringRes2
import app.liveness2.LivenessLogger
import app.text.UtilHelpers
import app.theme.PpStyleIds
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.viewmodel.FaceViewModelFactory
import liveness.detect.BlinkTask
import liveness.detect.HeadNodTask
import liveness.detect.HeadShakeTask
import liveness.detect.HoldOnTask
import liveness.detect.MouthOpenTask
import com.jalrevo.lib.liveness.task.IDetectionTask

/**
 * kind 0 builds the face view-model factory from the configured actions; any other value runs the
 * timeout handling and returns Unit.
 */
class LivenessLaunchAction(val activity: LivenessActivity, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? =
        with(activity) {
            when (kind) {
                0 -> {
                    val tasks = ArrayList<IDetectionTask>()
                    // One size is used for the card and every animation, so all flipper pages line
                    // up at the same square.
                    val size = resources.getDimensionPixelSize(DimenRes.face_lottie_size)
                    // The move-in animation is always the first flipper page, ahead of the
                    // per-action pages.
                    livenessViewFlipper.addView(
                        CardView(this).apply {
                            // A radius of half the side clips the square card to a circle, e.g.
                            // size 200 gives radius 100.
                            radius = size / 2.0f
                            setContentPadding(0, 0, 0, 0)
                            setCardBackgroundColor(Color.TRANSPARENT)
                            cardElevation = 0.0f
                            layoutParams = FrameLayout.LayoutParams(size, size)
                                .apply { gravity = Gravity.CENTER }
                            addView(
                                LottieAnimationView(context).apply {
                                    repeatMode = LottieDrawable.RESTART
                                    loop(true)
                                    setAnimation(StringRes2.lib_liveness_move_in)
                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    playAnimation()
                                })
                        })
                    // A null config or null action list counts as zero actions, leaving only the
                    // move-in page and HoldOnTask.
                    val actionCount =
                        LivenessLauncher.livenessConfig?.actionList?.size ?: 0
                    if (actionCount > 0) {
                        LivenessLauncher.livenessConfig?.actionList!!.forEach {
                            // Action names must match these strings exactly; any other value adds
                            // neither a task nor a page.
                            when (it.action) {
                                "blink" -> {
                                    tasks.add(BlinkTask(it.threshold))
                                    livenessViewFlipper.addView(
                                        createLottieView(
                                            StringRes2.lib_liveness_blink, size, size))
                                }

                                "mouth" -> {
                                    tasks.add(MouthOpenTask(it.threshold))
                                    livenessViewFlipper.addView(
                                        createLottieView(
                                            StringRes2.lib_liveness_mouth_open, size, size))
                                }

                                "headNode" -> {
                                    tasks.add(HeadNodTask(it.threshold))
                                    livenessViewFlipper.addView(
                                        createLottieView(
                                            StringRes2.lib_liveness_head_nod, size, size))
                                }

                                "headShake" -> {
                                    tasks.add(HeadShakeTask(it.threshold))
                                    livenessViewFlipper.addView(
                                        createLottieView(
                                            StringRes2.lib_liveness_head_shake, size, size))
                                }
                            }
                        }
                    }
                    // HoldOnTask is always appended last, so the task list is never empty and has
                    // one entry per flipper page.
                    tasks.add(HoldOnTask())
                    FaceViewModelFactory(tasks, fileType)
                }

                else -> {
                    // On timeout, show the retry dialog once and stop detection and voice prompts
                    if (!cameraStarted && !isDestroyed && !isFinishing) {
                        // Any open dialog is dismissed first so the retry dialog does not stack on
                        // top of it.
                        dialog?.dismiss()
                        LivenessLogger.logDebug("finished Timer--------------")
                        Builder(this)
                            .displayType(1)
                            .setTitleText(
                                UtilHelpers.localizeText(
                                    LanguageManager.Companion,
                                    "smart_selfie_processing_timeout_title"
                                )
                            )
                            .iconResId(DrawableRes2.lib_liveness_face_error)
                            .message(
                                UtilHelpers.localizeText(
                                    LanguageManager.Companion,
                                    "smart_selfie_live_task_timeout_msg"
                                )
                            )
                            .positiveText(
                                UtilHelpers.localizeText(
                                    LanguageManager.Companion,
                                    "smart_selfie_processing_retry_button"
                                )
                            )
                            .positiveListener(
                                LivenessClickHandler(
                                    this,
                                    1
                                )
                            )
                            .cancelable(true)
                            .gravity(Gravity.NO_GRAVITY)
                            .themeId(PpStyleIds.ppDefaultDialogTheme)
                            .show()
                            .apply {
                                // These run after show() and override cancelable(true), so back
                                // presses and outside touches cannot close the dialog.
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                            }
                        // Setting this makes the guard above false, so later timeouts do not show
                        // a second dialog.
                        cameraStarted = true
                        faceViewModel.isDetecting = false
                        scheduleTimerReset()
                        countdownTimerController?.stop()
                    }
                    Unit
                }
            }
        }
}
