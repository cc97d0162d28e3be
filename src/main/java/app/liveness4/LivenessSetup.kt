/*
 * Builds or starts a liveness check for a LivenessActivityV2, depending on mode. In mode 0 it
 * first places a circular card with a looping move-in animation in the activity's view flipper.
 * Then, for each recognised configured action, it adds a detection task and a matching animation
 * view to that flipper. Last, it appends HoldOnTask and returns a view model factory built from
 * the tasks and the activity's file type. In any other mode it marks the view model's task manager
 * as started, runs CollectStateFlow in the view model's scope and returns Unit.
 */
package app.liveness4

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import app.liveness.ui.DimenRes
import app.liveness.ui.LivenessLauncher
import app.liveness.ui.StringRes2 as LottieRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import com.jalrevo.lib.liveness.v2.LivenessViewModelFactory
import kotlinx.coroutines.launch
import liveness.detect.BlinkTask
import liveness.detect.HeadNodTask
import liveness.detect.HeadShakeTask
import liveness.detect.HoldOnTask
import com.jalrevo.lib.liveness.task.IDetectionTask as LivenessTask
import liveness.detect.MouthOpenTask

// Mode 0 builds the task list, its animations and the view model factory; any other mode starts the tasks.
internal class LivenessSetup(
    private val mode: Int,
    private val activity: LivenessActivityV2,
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val tasks = ArrayList<LivenessTask>()
            // One pixel size serves as the side of the square card and of every action animation.
            val lottieSize = activity.resources.getDimensionPixelSize(DimenRes.face_lottie_size)
            val parent = activity.livenessViewFlipper
            val lottieResId = LottieRes.lib_liveness_move_in

            val cardView = CardView(activity).apply {
                // Half the side makes the corner arcs meet, so the card is a circle; a 200 px size
                // gives radius 100.
                radius = lottieSize / 2f
                setContentPadding(0, 0, 0, 0)
                setCardBackgroundColor(Color.TRANSPARENT)
                cardElevation = 0f
                layoutParams = FrameLayout.LayoutParams(lottieSize, lottieSize).apply {
                    gravity = Gravity.CENTER
                }
            }
            // The animation fills the card through MATCH_PARENT, so it takes the card's circular
            // outline.
            cardView.addView(
                LottieAnimationView(activity).apply {
                    // Each pass restarts from the first frame, and loop(true) repeats it
                    // indefinitely.
                    repeatMode = LottieDrawable.RESTART
                    loop(true)
                    setAnimation(lottieResId)
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    playAnimation()
                }
            )
            // It is added before any action view, so the move-in card is always the flipper's
            // first child.
            parent.addView(cardView)

            // A null config or a null action list both end up empty, which leaves HoldOnTask as
            // the only task.
            val actionList = LivenessLauncher.livenessConfig?.actionList ?: emptyList()
            if (actionList.isNotEmpty()) {
                for (action in LivenessLauncher.livenessConfig?.actionList!!) {
                    // Only these four exact strings are matched; any other action string is
                    // skipped with no task and no view.
                    when (action.action) {
                        "headNode" -> {
                            // The configured threshold is handed to the task unchanged.
                            tasks.add(HeadNodTask(action.threshold))
                            activity.livenessViewFlipper.addView(
                                activity.createLottieView(
                                    LottieRes.lib_liveness_head_nod,
                                    lottieSize,
                                    lottieSize
                                )
                            )
                        }

                        "headShake" -> {
                            tasks.add(HeadShakeTask(action.threshold))
                            activity.livenessViewFlipper.addView(
                                activity.createLottieView(
                                    LottieRes.lib_liveness_head_shake,
                                    lottieSize,
                                    lottieSize
                                )
                            )
                        }

                        "blink" -> {
                            val threshold = action.threshold
                            tasks.add(BlinkTask(threshold))
                            activity.livenessViewFlipper.addView(
                                activity.createLottieView(
                                    LottieRes.lib_liveness_blink,
                                    lottieSize,
                                    lottieSize
                                )
                            )
                        }

                        "mouth" -> {
                            val threshold = action.threshold
                            tasks.add(MouthOpenTask(threshold))
                            activity.livenessViewFlipper.addView(
                                activity.createLottieView(
                                    LottieRes.lib_liveness_mouth_open,
                                    lottieSize,
                                    lottieSize
                                )
                            )
                        }
                    }
                }
            }
            // It is appended after every action, even when there are none, so it is always the
            // last task, and it gets no animation view.
            tasks.add(HoldOnTask())
            // This factory is the value of invoke in mode 0, typed as Any? for the caller.
            LivenessViewModelFactory(tasks, activity.fileType)
        }
        else -> {
            val livenessViewModel = activity.livenessViewModel
            // The flag is set before the collecting coroutine is launched.
            livenessViewModel.livenessTaskManager.isStarted = true
            // Being in viewModelScope, the coroutine is cancelled when the view model is cleared.
            livenessViewModel.viewModelScope.launch {
                CollectStateFlow(livenessViewModel).run()
            }
            // An explicit Unit makes the branch value Unit rather than the Job that launch
            // returns.
            Unit
        }
    }
}
