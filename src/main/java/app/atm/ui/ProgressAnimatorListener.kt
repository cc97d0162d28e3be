package app.atm.ui

import android.animation.Animator
import app.view.invisible
import app.view.visible
import com.galviza.jalrevo.raldarel.ui.atm.MapPage

/**
 * Animator listener shared by several owners:
 * 0: hides the card view of [MapPage] when the animation ends
 * 1: shows the card view of [MapPage] when the animation starts
 * Kinds 0 and 1 clear the owner's flag while the animation runs.
 */
class ProgressAnimatorListener(
    val kind: Int,
    val context: Any,
    val host: Any,
) : Animator.AnimatorListener {

    /** kind 0: hides the card view */
    constructor(host: MapAgentInfoBinder, context: MapPage) : this(0, context, host)

    private fun noopAnimatorStart(animator: Animator) {}

    private fun noopAnimatorStop(animator: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Kinds 0 and 1 set expanded back to true once the animation ends. Kind 0 also hides the card
     * view at that point.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (context as MapPage).cardView.invisible()
                (host as MapAgentInfoBinder).expanded = true
            }
            1 -> (host as MapAgentInfoBinder).expanded = true
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Kinds 0 and 1 clear expanded while the animation runs. Kind 1 also shows the card
            // view first.
            0 -> (host as MapAgentInfoBinder).expanded = false
            1 -> {
                (context as MapPage).cardView.visible()
                (host as MapAgentInfoBinder).expanded = false
            }
        }
    }
}
