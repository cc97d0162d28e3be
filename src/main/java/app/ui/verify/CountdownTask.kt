/*
 * Runs one of several repeating UI timers or one-shot actions against an object held through a
 * weak reference, chosen by the integer type fixed at construction. The countdown types read a
 * start time that a caller stored in a view's tag. They redraw the seconds left and post
 * themselves on that view again every second until time runs out or the tag is cleared. Other
 * types clear an error message, call package-private biometric methods reflectively, open a
 * pattern-lock activity, or step an auto-scrolling list. The secondary constructors pair target
 * classes with types; for the rest, the public target field must be set before the task runs.
 */
package app.ui.verify

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricViewModel
import app.resources9.AnimIds as CoreAnims
import app.resources9.ResourceIds as CoreStrings
import app.view.setVisibleOrGone
import com.galviza.jalrevo.cash_in.ui.view.ModelUssdInfo
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeSimpleView
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeView
import com.galviza.jalrevo.custom_view.AnimIds
import com.galviza.jalrevo.jara_packet.ui.model.comments.AutoPollRecyclerView
import java.lang.ref.WeakReference

/**
 * type selects the branch in run and must match the class of the object in target, since each
 * branch casts without checking and a mismatch throws ClassCastException.
 */
class CountdownTask(
    val type: Int
) : Runnable {
    /**
     * Held weakly so that a queued task does not keep a view, fragment, view model or activity
     * alive; once the referent has been collected, run does nothing.
     */
    @JvmField var target: WeakReference<*>? = null
    override fun run() {
        when (type) {
            0 -> {
                (target?.get() as TextView?)?.let {
                    // The tag holds the SystemClock.elapsedRealtime value recorded when the code
                    // was sent; setting it to null stops the countdown, and removeCallbacks drops
                    // any copy of this task still queued on the view.
                    val tag = it.tag as Long?
                    if (tag == null) {
                        it.removeCallbacks(this)
                    } else {
                        // Sixty seconds from the stored start: with tag 100000 and now 115400,
                        // remain is 44600 and is shown as 44s, because integer division truncates.
                        val remain = tag + 1000 * 60 - SystemClock.elapsedRealtime()
                        if (remain > 0) {
                            it.isEnabled = false
                            it.text = (it.context.resources.getString(CoreStrings.core_resend)) + " (" + (remain / 1000).toString() + "s)"
                            it.postDelayed(this, 1000)
                        } else {
                            it.isEnabled = true
                            // Final pass: the label is enabled again and shows the get-code text,
                            // and nothing is posted again.
                            it.text = it.context.resources.getString(CoreStrings.core_get_code)
                        }
                    }
                }
            }
            1 -> {
                // Unlike the other countdowns, this one compares countdownTime with the wall
                // clock, System.currentTimeMillis, so countdownTime is an absolute deadline and
                // not a start time.
                val info = target?.get() as ModelUssdInfo? ?: return
                val countdownView = info.ussdCountdownView ?: return
                val countdownTime = info.countdownTime
                // The view is redrawn on every run, including one last time after the deadline has
                // passed; the loop then ends because nothing is posted again.
                ModelUssdInfo.updateCountdownTime(countdownView, countdownTime)
                if (countdownTime > System.currentTimeMillis()) {
                    countdownView.postDelayed(this, 1000)
                }
            }
            // One-shot task: it blanks the error text and hides the error layout, and it does not
            // post itself again.
            2 -> {
                (target?.get() as MobileNumberInputV4View?)?.errorTextView?.text = ""
                (target?.get() as MobileNumberInputV4View?)?.errorLayout?.setVisibleOrGone(false)
            }
            3 ->{
                (target?.get() as OneTimeCodeSimpleView?)?.run {
                    timeView?.let {
                        val tag = it.tag as Long?
                        if (tag == null) {
                            it.removeCallbacks(this@CountdownTask)
                        } else {
                            val remain = tag + 1000 * 60 - SystemClock.elapsedRealtime()
                            if (remain > 0) {
                                // Fires once, 10 seconds after sending, when remain falls to 50000
                                // or less; later ticks skip it because buttonEnabled is already
                                // false.
                                if (buttonEnabled && remain <= 50 * 1000) {
                                    buttonEnabled = false
                                }
                                it.isEnabled = false
                                it.text = "(" + (remain / 1000).toString() + " s)"
                                it.postDelayed(this@CountdownTask, 1000)
                            } else {
                                it.text = ""
                                it.visibility = View.GONE
                                // On expiry the timer label is emptied and hidden, and the
                                // send-code button is enabled again.
                                setSendOtcButtonState(true)
                            }
                        }
                    }
                }
            }

            4 ->{
                (target?.get() as OneTimeCodeV2View?)?.run {
                    timeView?.let {
                        val tag = it.tag as Long?
                        if (tag == null) {
                            it.removeCallbacks(this@CountdownTask)
                        } else {
                            val remain = tag + 1000 * 60 - SystemClock.elapsedRealtime()
                            if (remain > 0) {
                                it.isEnabled = false
                                it.text = "(" + (remain / 1000).toString() + " s)"
                                it.postDelayed(this@CountdownTask, 1000)
                            } else {
                                it.text = ""
                                // When the 60-second wait ends, the voice-call option is made
                                // visible and the listener is told of the change before the
                                // send-code button is enabled again.
                                voiceVisible = true
                                sendCodeListener?.onButtonVisibilityChange(voiceCallView,View.VISIBLE)
                                setSendOtcButtonState(true)
                            }
                        }
                    }
                }
            }
            5 -> {
                (target?.get() as OneTimeCodeV3View?)?.run {
                    timeText?.let {
                        val tag = it.tag as Long?
                        if (tag == null) {
                            it.removeCallbacks(this@CountdownTask)
                        } else {
                            // The window length comes from OneTimeCodeV3View.resendTimeoutMillis
                            // rather than a fixed 60 seconds, while the 50-second threshold below
                            // stays fixed.
                            val remain = tag + OneTimeCodeV3View.resendTimeoutMillis - SystemClock.elapsedRealtime()
                            if (remain > 0) {
                                if(otpEnabled && remain <=50*1000) {
                                    // Once 50 seconds or less remain, the other options layout is
                                    // shown; the otpEnabled flag makes this happen only once per
                                    // countdown.
                                    othersLayout.visibility = View.VISIBLE
                                    otpEnabled = false
                                }
                                it.isEnabled = false
                                it.text = "(" + (remain / 1000).toString() + " s)"
                                it.postDelayed(this@CountdownTask, 1000)
                            } else {
                                it.text = ""
                                it.visibility = View.GONE
                                setSendOtcButtonState(true)
                            }
                        }
                    }
                }
            }
            6 -> {
                (target?.get() as OneTimeCodeV4View?)?.run {
                    timeText?.let {
                        val tag = it.tag as Long?
                        if (tag == null) {
                            it.removeCallbacks(this@CountdownTask)
                        } else {
                            // Like type 5 but uses OneTimeCodeV4View.resendTimeoutMillis, and at
                            // the 50-second mark it leaves the other options' visibility to
                            // updateOthersVisibility.
                            val remain = tag + OneTimeCodeV4View.resendTimeoutMillis - SystemClock.elapsedRealtime()
                            if (remain > 0) {
                                if(otpEnabled && remain <=50*1000) {
                                    updateOthersVisibility()
                                    otpEnabled = false
                                }
                                it.isEnabled = false
                                it.text = "(" + (remain / 1000).toString() + " s)"
                                it.postDelayed(this@CountdownTask, 1000)
                            } else {
                                it.text = ""
                                it.visibility = View.GONE
                                setSendOtcButtonState(true)
                            }
                        }
                    }
                }
            }
            7 ->{
                (target?.get() as OneTimeCodeView?)?.run {
                    // One-shot: it clears the error text and makes errorView INVISIBLE, so the
                    // view keeps its space in the layout; nothing happens when errorText is null.
                    errorText?.let {
                        it.text = ""
                        errorView.visibility = View.INVISIBLE
                    }
                }
            }
            8 ->{
                (target?.get() as OneTimeCodeView?)?.let { view ->
                    view.sendSmsButton?.let {
                        val tag = it.tag as Long?
                        if (tag == null) {
                            it.removeCallbacks(this@CountdownTask)
                        } else {
                            // Here the countdown is drawn on the send button itself, for example
                            // 44s without brackets.
                            val remain = tag + 1000 * 60 - SystemClock.elapsedRealtime()
                            if (remain > 0) {
                                it.isEnabled = false
                                it.text = (remain / 1000).toString() + "s"
                                it.postDelayed(this@CountdownTask, 1000)
                            } else {
                                // When the window ends, resending is allowed again and the send
                                // button state is switched on; this branch leaves the button text
                                // unchanged.
                                view.resendEnabled = true
                                view.setSendOtcButtonState(true)
                            }
                        }
                    }
                }
            }
            9 -> {
                // Types 9 to 11 dereference target with !!. Their secondary constructors always
                // assign it. The biometric library keeps these members package-private, so they
                // are reached reflectively.
                target!!.let {
                    if (it.get() != null) {
                        // The method is looked up by name on every run, so a missing method name
                        // in the library throws NoSuchMethodException here.
                        BiometricFragment::class.java.getDeclaredMethod("showPromptForAuthentication")
                            .apply { isAccessible = true }
                            .invoke(it.get() as BiometricFragment)
                    }
                }
            }
            10 -> {
                // The prompt stops being delayed.
                target!!.let {
                    if (it.get() != null) {
                        BiometricViewModel::class.java
                            .getDeclaredMethod("setDelayingPrompt", Boolean::class.javaPrimitiveType)
                            .apply { isAccessible = true }
                            .invoke(it.get() as BiometricViewModel, false)
                    }
                }
            }
            11 -> {
                // A cancel stops being ignored.
                target!!.let {
                    if (it.get() != null) {
                        BiometricViewModel::class.java
                            .getDeclaredMethod("setIgnoringCancel", Boolean::class.javaPrimitiveType)
                            .apply { isAccessible = true }
                            .invoke(it.get() as BiometricViewModel, false)
                    }
                }
            }

            12 -> {
                try {
                    // Returns without acting when the activity has been collected; the launch and
                    // transition calls below sit in a try block that discards any exception.
                    val activity = (target?.get() as Activity?) ?: run { return }
                    val intent = Intent()
                    val packageName = activity.packageName
                    // The activity is addressed by class name inside the app's own package, so no
                    // compile-time reference to that class is needed.
                    intent.setClassName(
                        packageName,
                        "com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity"
                    )

                    activity.startActivity(intent)
                    // A SplashActivity leaves with the two-second keep animation and any other
                    // activity leaves with the plain keep animation; in both cases the new screen
                    // fades in.
                    if ("SplashActivity" == activity.javaClass.simpleName) {
                        activity.overridePendingTransition(
                            CoreAnims.core_anim_fade_in, AnimIds.cv_anim_keep_activity_2s
                        )
                    } else {
                        activity.overridePendingTransition(
                            CoreAnims.core_anim_fade_in, AnimIds.cv_anim_keep_activity
                        )
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                // Reached for type 13, which the AutoPollRecyclerView constructor sets, and for
                // any other type not matched above.
                val scroller = target!!.get() as AutoPollRecyclerView? ?: return
                // Scroll one step and schedule the next one while auto-polling is active
                if(scroller.running && scroller.canRun){
                    // Two pixels per step every 16 ms comes to about 125 pixels per second on each
                    // axis. The next step posts the scroller's own autoPollTask, not this
                    // instance.
                    scroller.scrollBy(2, 2)
                    scroller.postDelayed(scroller.autoPollTask, 16)
                }
            }
        }
    }

    /**
     * The secondary constructors fix the type for each target class: 2 for
     * MobileNumberInputV4View, 1 for ModelUssdInfo, 13 for the auto-scrolling list and 9 for a
     * BiometricFragment.
     */
    constructor(view: MobileNumberInputV4View) : this(2) {
        target = WeakReference(view)
    }

    constructor(info: ModelUssdInfo) : this(1) {
        target = WeakReference(info)
    }

    constructor(scroller: AutoPollRecyclerView?) : this(13) {
        target = WeakReference(scroller)
    }

    /**
     * The caller supplies the type, which must be 10 or 11 for run to treat the target as a
     * BiometricViewModel; both when branches store the view model in the same way.
     */
    constructor(viewModel: BiometricViewModel?, taskType: Int) : this(taskType) {
        when (taskType) {
            11 -> target = WeakReference(viewModel)
            else -> target = WeakReference(viewModel)
        }
    }

    constructor(biometricFragment: BiometricFragment?) : this(9) {
        target = WeakReference(biometricFragment)
    }
}
