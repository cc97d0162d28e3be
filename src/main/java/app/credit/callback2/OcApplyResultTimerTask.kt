/*
 * Runnable steps for OcApplyResultActivity, picked by mode. Mode 0 and other modes query the
 * status again. Mode 1 drives a one-second countdown that advances a chain of spinner stages, and
 * mode 2 counts down maxRetry before closing the activity. Modes 1 and 2 keep going by posting the
 * activity's startRotateRunnable or autoExitRunnable after 1000 ms, and stop when their counter
 * runs out; both counters live on the activity, so they persist between runs.
 */
package app.credit.callback2

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity
import app.resources7.ResourceIds
import app.theme.ColorRes2 as ColorRes

class OcApplyResultTimerTask(
    val activity: OcApplyResultActivity,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // 获取最新数据结果
                activity.resultData?.applyId = ""
                // Clearing applyId first is the only difference from the default branch, which
                // queries with resultData left as it is.
                activity.queryOcStatus()
            }

            1 -> {
                // Shows the current value before it is decremented, so a start of 10 displays 10
                // down to 0.
                activity.detailView.value.text = activity.countdown.toString()
                when (activity.countdown) {
                    // The last two ticks swap the progress text to the unstable-network message.
                    0, 1 -> {
                        activity.progressView.value.text =
                            activity.getString(ResourceIds.cs_oc_unstable_network)
                    }

                    // Stage at 7: stops the fourth spinner, reveals icon and title, sets the title
                    // spinning and turns backgroundView's text to the primary colour.
                    7 -> {
                        activity.spinnerFourth.clearAnimation()
                        activity.spinnerFourth.visibility = View.INVISIBLE
                        activity.iconView.value.visibility = View.VISIBLE
                        activity.titleView.value.visibility = View.VISIBLE
                        // One full turn about its own centre every 1000 ms at linear speed,
                        // repeated indefinitely.
                        val rotateAnimation = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotateAnimation.duration = 1000
                        rotateAnimation.repeatCount = Animation.INFINITE
                        rotateAnimation.interpolator = LinearInterpolator()
                        activity.titleView.value.startAnimation(rotateAnimation)
                        activity.backgroundView.value.let {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorRes.ppColorTextPrimary
                                )
                            )
                        }
                    }

                    // Stage at 8: stops the third spinner, shows the footer and passes the spin to
                    // the fourth spinner. Each spinner is started one tick before it is stopped,
                    // so each turns for about one second.
                    8 -> {
                        activity.spinnerThird.clearAnimation()
                        activity.spinnerThird.visibility = View.INVISIBLE
                        activity.footerView.value.visibility = View.VISIBLE
                        activity.spinnerFourth.visibility = View.VISIBLE
                        val rotateAnimation = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotateAnimation.duration = 1000
                        rotateAnimation.repeatCount = Animation.INFINITE
                        rotateAnimation.interpolator = LinearInterpolator()
                        activity.spinnerFourth.startAnimation(rotateAnimation)

                        activity.headerView.value.let {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorRes.ppColorTextPrimary
                                )
                            )
                        }
                    }

                    // Stage at 9: stops the second spinner, shows the share button, starts the
                    // third spinner and recolours the subtitle.
                    9 -> {
                        activity.spinnerSecond.clearAnimation()
                        activity.spinnerSecond.visibility = View.INVISIBLE
                        activity.shareButton.value.visibility = View.VISIBLE
                        activity.spinnerThird.visibility = View.VISIBLE
                        val rotateAnimation = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotateAnimation.duration = 1000
                        rotateAnimation.repeatCount = Animation.INFINITE
                        rotateAnimation.interpolator = LinearInterpolator()
                        activity.spinnerThird.startAnimation(rotateAnimation)

                        activity.subtitleView.value.let {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    ColorRes.ppColorTextPrimary
                                )
                            )
                        }
                    }

                    // First stage at 10 starts the second spinner; if countdown starts below a
                    // stage's value, that stage never runs.
                    10 -> {
                        activity.spinnerSecond.visibility = View.VISIBLE
                        val rotateAnimation1 = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )
                        rotateAnimation1.duration = 1000
                        rotateAnimation1.repeatCount = Animation.INFINITE
                        rotateAnimation1.interpolator = LinearInterpolator()
                        activity.spinnerSecond.startAnimation(rotateAnimation1)
                    }

                    else -> {
                    }
                }

                // Trace from 1: it shows 1, drops to 0 and posts again; the next run shows 0,
                // drops to -1, clears the text and stops posting.
                activity.countdown--
                if (activity.countdown < 0) {
                    activity.detailView.value.text = null
                } else {
                    activity.rotateHandler.postDelayed(activity.startRotateRunnable.value, 1000)
                }
            }

            2 -> {
                // 延迟退出
                activity.rightSideView.value.text = activity.maxRetry.toString()
                activity.maxRetry -= 1
                if (activity.maxRetry <= 0) {
                    activity.finish()
                } else {
                    activity.delayHandler.postDelayed(activity.autoExitRunnable.value, 1000)
                }
            }

            else -> {
                activity.queryOcStatus()
            }
        }
    }
}
