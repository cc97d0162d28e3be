/*
 * Shows a row of up to four step icons joined by three lines and marks the first steps as done. It
 * inflates lib_liveness_steps into itself, looks up the views, and makes icons and lines visible
 * for 2, 3 or 4 actions in LivenessLauncher.livenessConfig. setStep and updateProgress mark steps
 * through a chain from showStep3 to showStep2 to showStep1, and showStep1 begins with resetSteps.
 * So every marking call first clears all marks and then marks from the first step upward. start
 * holds an action that clears the marks, and captureComplete marks every configured step and
 * returns stop.
 */
package com.jalrevo.lib.liveness.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.liveness.ui.ColorRes2
import app.liveness.ui.DrawableRes2
import app.liveness.ui.IdRes
import app.liveness.ui.LayoutRes
import app.liveness.ui.LivenessLauncher

class LivenessStepLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must come before the findViewById initializers below, because Kotlin runs initializers and
     * init blocks top to bottom; if it came later, those lookups would run on an empty layout.
     */
    init {
        inflate(context, LayoutRes.lib_liveness_steps, this)
    }

    private val step1Icon = findViewById<ImageView>(IdRes.tv_step_1)
    private val step1Line = findViewById<View>(IdRes.tv_step_1_line)
    private val step2Icon = findViewById<ImageView>(IdRes.tv_step_2)
    private val step2Line = findViewById<View>(IdRes.tv_step_2_line)
    private val step3Icon = findViewById<ImageView>(IdRes.tv_step_3)
    private val step3Line = findViewById<View>(IdRes.tv_step_3_line)
    private val step4Icon = findViewById<ImageView>(IdRes.tv_step_4)

    init {
        // A null config or null action list counts as 0 actions.
        val actionSize = LivenessLauncher.livenessConfig?.actionList?.size ?: 0

        when (actionSize) {
            2 -> {
                step1Icon.isVisible = true;
                step1Line.isVisible = true;
                step2Icon.isVisible = true;
            }

            3 -> {
                step1Icon.isVisible = true;
                step1Line.isVisible = true;
                step2Icon.isVisible = true;
                step2Line.isVisible = true;
                step3Icon.isVisible = true;
            }

            4 -> {
                step1Icon.isVisible = true;
                step1Line.isVisible = true;
                step2Icon.isVisible = true;
                step2Line.isVisible = true;
                step3Icon.isVisible = true;
                step3Line.isVisible = true;
                step4Icon.isVisible = true;
            }
        }
        // else do nothing
    }

    /** Number of configured actions, read once like the visibility setup above. */
    private val stepCount = LivenessLauncher.livenessConfig?.actionList?.size ?: 0

    /** The action for a capture under way: the steps start again from none marked. */
    val start: (() -> Unit)? = { resetSteps() }

    /**
     * The action for a capture that stopped or has not begun. None is set unless the owner sets
     * one, and with no action the owner hides the layout.
     */
    var stop: (() -> Unit)? = null

    /**
     * index is the number of steps done out of total: index 0 marks none and index 2 marks icons
     * 1 and 2. An index outside 0..total clears every mark.
     */
    fun updateProgress(index: Int, total: Int) {
        // Index 0 is in range but reaches setStep's else branch and clears the marks. Index 5 with
        // total 5 passes this check, but setStep has no case for 5 and also clears them.
        if (index in 0..total) {
            setStep(index)
        } else {
            resetSteps()
        }
    }

    /** Marks every configured step and returns the action that follows a finished capture. */
    fun captureComplete(): (() -> Unit)? {
        // With 0 configured actions, or more than 4, setStep falls to its else branch and clears
        // every mark instead.
        setStep(stepCount)
        return stop
    }

    /**
     * Values 1 to 4 mark that many icons and the lines after the first three of them; any other
     * value clears all marks.
     */
    fun setStep(step: Int) {
        when (step) {
            1 -> {
                showStep1()
            }
            2 -> {
                showStep2()
            }
            3 -> {
                showStep3()
            }
            // There is no fourth line, so step 4 only adds the fourth icon's checked background on
            // top of step 3.
            4 -> {
                showStep3()
                step4Icon.background = ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_checked)
            }
            else -> {
                resetSteps()
            }
        }
    }

    private fun showStep1() {
        resetSteps()
        step1Line.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes2.face_step_line_checked_color
            )
        )
        step1Icon.background = ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_checked)
    }

    /**
     * Builds on step 1, which has already cleared the row, and then marks the second line and
     * icon.
     */
    private fun showStep2() {
        showStep1()
        step2Line.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes2.face_step_line_checked_color
            )
        )
        step2Icon.background = ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_checked)
    }

    /**
     * Builds on step 2 and then marks the third line and icon.
     */
    private fun showStep3() {
        showStep2()
        step3Line.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes2.face_step_line_checked_color
            )
        )
        step3Icon.background = ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_checked)
    }

    /**
     * Sets all three lines and all four icons back, whether or not they are visible, and fetches a
     * fresh drawable for each icon.
     */
    fun resetSteps() {
        // Reset lines
        step1Line.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes2.face_step_line_unchecked_color
            )
        )
        step2Line.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes2.face_step_line_unchecked_color
            )
        )
        step3Line.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes2.face_step_line_unchecked_color
            )
        )

        // Reset icons
        step1Icon.background =
            ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_step_shape)
        step2Icon.background =
            ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_step_shape)
        step3Icon.background =
            ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_step_shape)
        step4Icon.background =
            ContextCompat.getDrawable(context, DrawableRes2.lib_liveness_step_shape)

    }
}
