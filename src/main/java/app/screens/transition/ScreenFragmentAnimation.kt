package app.screens.transition

import android.view.animation.Animation
import android.view.animation.Transformation
import com.swmansion.rnscreens.ScreenFragment

// Reports each animation frame to the fragment as transition progress.
class ScreenFragmentAnimation(val fragment: ScreenFragment) : Animation() {
  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    super.applyTransformation(interpolatedTime, t)
    // The second argument is true on any frame where the fragment is not resumed.
    fragment.dispatchTransitionProgressEvent(interpolatedTime, !fragment.isResumed)
  }
}
