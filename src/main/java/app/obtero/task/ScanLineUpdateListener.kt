/*
 * Copies the current values of two ValueAnimators into a ScanLineView and asks for a redraw on the
 * next animation frame. In both modes the value of the animator firing the update goes to
 * primaryValue, and the value of the animator given to the constructor goes to secondaryValue.
 * Both animators must produce Float values, or the casts throw.
 */
package app.obtero.task

import android.animation.ValueAnimator
import com.jalrevo.lib.obtero.view.ScanLineView

internal class ScanLineUpdateListener(private val view: ScanLineView, private val animator: ValueAnimator, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) = when (mode) {
        0 -> view.onFirstUpdate(animator, animation)
        else -> view.onSecondUpdate(animator, animation)
    }

    /**
     * @description: 同步两个动画的当前值并重绘
     */
    private fun ScanLineView.onFirstUpdate(
        dy: ValueAnimator,
        dx: ValueAnimator
    ) {
        primaryValue = dx.animatedValue as Float
        secondaryValue = dy.animatedValue as Float
        postInvalidateOnAnimation()
    }

    /**
     * @description: 同步两个动画的当前值并重绘
     */
    private fun ScanLineView.onSecondUpdate(
        dx: ValueAnimator,
        dy: ValueAnimator
    ) {
        primaryValue = dy.animatedValue as Float
        secondaryValue = dx.animatedValue as Float
        postInvalidateOnAnimation()
    }
}
