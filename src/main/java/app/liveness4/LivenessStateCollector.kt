/*
 * Turns each Action collected from the liveness view model into effects on the liveness activity.
 * Depending on the action, it plays the prompt for a directive, reschedules main-handler work,
 * shows a timeout dialog, or finishes with a result. StartTimerAnimation and CancelAction both
 * clear the main handler's queue before posting their own runnable, so whichever arrives last
 * decides what runs next. Finishing and errors both return RESULT_OK, and the outcome is told
 * apart only by the type of the parcelable result.
 */
package app.liveness4

import app.liveness.selfie.Directive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import api.AppState
import app.dialog3.DialogBuilders
import app.dialog3.trimText
import com.galviza.jalrevo.custom_view.DrawableRes
import app.liveness.ui.LayoutRes
import app.liveness2.LivenessLogger
import app.lang.LanguageManager
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import kotlinx.coroutines.flow.FlowCollector

class LivenessStateCollector(private val activity: LivenessActivityV2) : FlowCollector<Action> {

    /**
     * Actions that match no branch below are ignored.
     */
    override suspend fun emit(action: Action) {
        when (action) {
            is StartTimerAnimation -> activity.run {
                // The countdown always restarts first, even for directives that have no prompt
                // (the else branch). bizType is set to the same name that is passed to play, so
                // the two stay in step.
                startCountdown()
                when (action.directive) {
                    Directive.Blink -> {
                        bizType = "blink"
                        livenessDetector?.play("blink")
                    }
                    Directive.Mouth -> {
                        bizType = "mouth_open"
                        livenessDetector?.play("mouth_open")
                    }
                    Directive.NodHead -> {
                        bizType = "head_nod"
                        livenessDetector?.play("head_nod")
                    }
                    Directive.ShakeHead -> {
                        bizType = "head_shake"
                        livenessDetector?.play("head_shake")
                    }
                    else -> {}
                }
                // This drops every pending callback on the main handler, including a timeoutTask
                // posted by CancelAction, before quitRunnable is queued.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.post(quitRunnable)
                // Progress is truncated to a step index, and the flipper runs one ahead of the
                // step view. For example, a progress of 1.7 gives index 1, flipper child 2 and
                // step 1, so child 0 is never selected here.
                val index = action.progress.toInt()
                livenessViewFlipper.displayedChild = index + 1
                faceStepView.setStep(index)
                LivenessLogger.logDebug("startTimer index effect: $index")
            }

            is DismissAction -> activity.countdownProgressView.reset()

            is TimeoutAction -> {
                with(activity) {
                    // The timeout is recorded and the detector stopped even when the dialog below
                    // is skipped.
                    livenessViewModel.timeoutState.timedOut = true
                    livenessDetector?.stop()
                    // The timeout dialog is shown only once and not while the activity is going away
                    if (!cameraStarted && !isDestroyed && !isFinishing) {
                        dialog?.dismiss()
                        val manager = LanguageManager.getInstance()

                        val title = manager.getString("smart_timeout_dialog_title")
                        val description = manager.getString("smart_selfie_live_task_timeout_msg")
                        val positiveButtonText = manager.getString("smart_selfie_processing_retry_button")

                        // The dialog and its view holder are built together on the first timeout
                        // and reused afterwards, so analysisHelper refers to the same content view
                        // that the dialog shows.
                        if (tipsDialog == null) {
                            val dialogView = View.inflate(this, LayoutRes.lib_liveness_dialog_content, null)
                            analysisHelper = DirectiveViewHolder(dialogView)
                            tipsDialog = DialogBuilders.Builder(this).apply {
                                this.title = title.trimText()
                                cancelable = true
                                customView = dialogView
                                positiveText = positiveButtonText
                                // The retry button is handled by LivenessClickListener, bound to
                                // the activity.
                                positiveListener = LivenessClickListener(this@with, 3)
                            }.create().also { dialog ->
                                dialog.setCancelable(false)
                            }
                        }

                        // If analysisHelper is null, the tip text is left as it was and the dialog
                        // is still shown.
                        analysisHelper?.apply {
                            val pColor = primaryColor

                            // Because the dialog is reused, the optional right-side and caption
                            // views are hidden first, and each branch below re-shows only the ones
                            // it needs.
                            itemRightView.visibility = View.GONE
                            leftDirectiveView.visibility = View.GONE
                            rightDirectiveView.visibility = View.GONE

                            // Each tip string has its {themeColor} placeholder replaced with the
                            // primary colour before legacy HTML parsing. The branch also sets the
                            // avatar images and the caption under each one. Blink, for example,
                            // shows eyes-closed on the left and the original avatar on the right.
                            val content = when (action.directive) {
                                Directive.EnsureFaceInFrame -> HtmlCompat.fromHtml(manager.getString("smart_face_into_frame").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_original)
                                }
                                Directive.MoveCloser -> HtmlCompat.fromHtml(manager.getString("smart_face_too_far").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_original)
                                    leftDirectiveView.visibility = View.VISIBLE; leftDirectiveView.text = manager.getString("smart_move_closer")
                                }
                                Directive.MoveAway -> HtmlCompat.fromHtml(manager.getString("smart_face_too_close").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_original)
                                    leftDirectiveView.visibility = View.VISIBLE; leftDirectiveView.text = manager.getString("smart_move_back")
                                }
                                Directive.Blink -> HtmlCompat.fromHtml(manager.getString("smart_face_blink").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    itemRightView.visibility = View.VISIBLE; leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_eyes_close); rightImageView.setImageResource(DrawableRes.lib_liveness_avatar_original)
                                    leftDirectiveView.visibility = View.VISIBLE; rightDirectiveView.visibility = View.VISIBLE
                                    leftDirectiveView.text = manager.getString("smart_eyes_close"); rightDirectiveView.text = manager.getString("smart_eyes_open")
                                }
                                Directive.Mouth -> HtmlCompat.fromHtml(manager.getString("smart_face_mouth").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    itemRightView.visibility = View.VISIBLE; leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_mouth_open); rightImageView.setImageResource(DrawableRes.lib_liveness_avatar_original)
                                    leftDirectiveView.visibility = View.VISIBLE; rightDirectiveView.visibility = View.VISIBLE
                                    leftDirectiveView.text = manager.getString("smart_mouth_open"); rightDirectiveView.text = manager.getString("smart_mouth_close")
                                }
                                Directive.ShakeHead -> HtmlCompat.fromHtml(manager.getString("smart_face_head_shake").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    itemRightView.visibility = View.VISIBLE; leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_head_left); rightImageView.setImageResource(DrawableRes.lib_liveness_avatar_head_right)
                                    leftDirectiveView.visibility = View.VISIBLE; rightDirectiveView.visibility = View.VISIBLE
                                    leftDirectiveView.text = manager.getString("smart_head_right"); rightDirectiveView.text = manager.getString("smart_head_left")
                                }
                                Directive.NodHead -> HtmlCompat.fromHtml(manager.getString("smart_face_head_nod").replace("{themeColor}", pColor), HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    itemRightView.visibility = View.VISIBLE; leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_head_up); rightImageView.setImageResource(DrawableRes.lib_liveness_avatar_head_down)
                                    leftDirectiveView.visibility = View.VISIBLE; rightDirectiveView.visibility = View.VISIBLE
                                    leftDirectiveView.text = manager.getString("smart_head_up"); rightDirectiveView.text = manager.getString("smart_head_down")
                                }
                                else -> HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                                    itemLeftView.visibility = View.VISIBLE; leftImageView.setImageResource(DrawableRes.lib_liveness_avatar_original)
                                }
                            }
                            tipsView.text = content
                        }
                        tipsDialog?.show()
                        // Setting cameraStarted here is what makes the guard above skip the dialog
                        // on later timeouts.
                        cameraStarted = true
                    }
                }
            }

            is CancelAction -> activity.mainHandler.run {
                removeCallbacksAndMessages(null)
                post(activity.timeoutTask)
                activity.bizType = "hold_on"
                activity.livenessDetector?.play("hold_on")
            }
            is FinishWithResult -> activity.run {
                // The result is posted to AppState while the bundle is being built, before
                // setResult and finish. It is also returned in the extras under
                // key_bundle_live_id_result.
                dialog?.dismiss()
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(Bundle().apply {
                    putParcelable("key_bundle_live_id_result", action.result)
                    AppState.postResult(action.result)
                }) })
                finish()
            }
            is ShowError -> activity.run {
                dialog?.dismiss()
                // Failures also return RESULT_OK, and callers tell them apart by the
                // LiveIDResult.Error type in the same extra.
                val error = LiveIDResult.Error(action.throwable)
                setResult(Activity.RESULT_OK, Intent().apply { putExtras(Bundle().apply {
                    putParcelable("key_bundle_live_id_result", error)
                    AppState.postResult(error)
                }) })
                finish()
            }
        }
    }

}
