package app.home.card

import android.view.animation.Animation

class FlipperAnimationListener(val flipper: HomeMessageViewHolder) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationStart(animation: Animation) {
        // a flip that starts before the previous one has ended is cancelled
        if (flipper.isLoaded) {
            animation.cancel()
        }
        // Stays true until onAnimationEnd resets it.
        flipper.isLoaded = true
    }

    override fun onAnimationEnd(animation: Animation) {
        // move on to the next message, wrapping around at the end of the list
        flipper.pendingCount++
        if (flipper.pendingCount >= flipper.recycledViews!!.size) {
            flipper.pendingCount = 0
        }
        val view =
            flipper.createView(flipper.pendingCount, flipper.recycledViews!![flipper.pendingCount])

        // addView throws for a view that already has a parent, so an attached view is reused as it
        // is.
        if (view.parent == null) {
            flipper.viewFlipper?.addView(view)
        }
        flipper.isLoaded = false
    }
}
