package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

class ScaleInAnimation : BaseAnimation {

    // the from scale
    private val startScale = 0.5f

    /**
     * Both axes go from half to full size over 300 ms, decelerating, so the view grows uniformly.
     */
    override fun animators(view: View): Array<Animator> {
        // ObjectAnimator resolves property names to View setters, so "scaleX" must match setScaleX
        // exactly.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()
        return arrayOf(scaleX, scaleY)
    }
}
