package progressbar

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

import com.horcrux.svg.ScreenHelpers

class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val targetProgress: Float,
) : Animation() {
    private val callBack: CallBack? = null

    /**
     * Called on each animation frame. It sets the bar to the value ScreenHelpers.lerp derives from
     * targetProgress and interpolatedTime, truncated to Int.
     */
    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation
    ) {
        super.applyTransformation(interpolatedTime, transformation)
        
        val progress = ScreenHelpers.lerp(targetProgress, 0f, interpolatedTime, 0f)
        progressBar.progress = progress.toInt()
        
        callBack?.changeProgress(progress.toInt())
    }

    interface CallBack {
        fun changeProgress(progress: Int)
    }

}
