/*
 * A callback on an Animator that does nothing; its two shared instances differ only in their type
 * value.
 */
package animation2

import android.animation.Animator

class AnimatorAction(private val type: Int) : Function1<Animator, Unit> {

    companion object {
        val noOpStart = AnimatorAction(0)

        val noOpEnd = AnimatorAction(1)
    }

    override fun invoke(animator: Animator) {
        // do nothing
    }
}
