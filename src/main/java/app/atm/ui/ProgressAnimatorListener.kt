package app.atm.ui

import android.animation.Animator
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.view.invisible
import app.view.visible
import com.galviza.jalrevo.raldarel.ui.atm.MapPage

/**
 * Animator listener shared by several owners:
 * 0: hides the card view of [MapPage] when the animation ends
 * 1: shows the card view of [MapPage] when the animation starts
 * Kinds 0 and 1 clear the owner's flag while the animation runs.
 * Other kinds: repeat handling of a [CircularProgressDrawable] ring.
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
        when (kind) {
            0, 1 -> {
            }
            else -> {
                val drawable = context as CircularProgressDrawable
                val ring = host as CircularProgressDrawable.Ring
                // Applies the transformation at full progress and copies ring fields before the
                // index advances.
                drawable.applyTransformation(1.0f, ring, true)
                ring.k = ring.e
                ring.l = ring.f
                ring.m = ring.g
                // move on to the next ring color
                ring.a((ring.j + 1) % ring.i.size)
                // When the flag is set, it is cleared and the animation restarts with a 1332 ms
                // duration. Otherwise f grows by one on each repeat, and onAnimationStart resets
                // it to 0.
                if (drawable.g) {
                    drawable.g = false
                    animation.cancel()
                    animation.setDuration(1332L)
                    animation.start()
                    if (ring.n) {
                        ring.n = false
                    }
                } else {
                    drawable.f += 1f
                }
            }
        }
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
            else -> (context as CircularProgressDrawable).f = 0.0f
        }
    }
}
