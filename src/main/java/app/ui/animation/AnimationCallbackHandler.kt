/*
 * Routes one view animation's start and end to a target picked by kind: a marquee that moves to
 * its next item, the home activity that drops its splash, a screens layout that tells its
 * fragment, or a plain view that is hidden on end. Every callback casts target anew, so a kind
 * that does not match the target's type throws ClassCastException.
 */
package app.ui.animation

import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import app.view.setVisibleOrGone
import com.swmansion.rnscreens.stack.views.ScreensCoordinatorLayout
import com.galviza.jalrevo.custom_view.marqueeview.MarqueeView
import com.galviza.jalrevo.ui.activity.HomeActivity

/**
 * Animation callback dispatcher.
 * [kind] selects the target: 0 marquee view, 1 HomeActivity splash, 2 screen transition, otherwise a view to hide.
 */
class AnimationCallbackHandler(
    val target: KeyEvent.Callback,
    val kind: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> onMarqueeAnimation(animation)
            1 -> onHomeAnimation(animation)
            2 -> onScreenAnimation(animation)
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> {
                // Marquee text animation next
                val holder = target as MarqueeView
                // The index wraps around: with 3 items, 2 steps to 3 and then resets to 0.
                holder.currentIndex++
                if (holder.currentIndex >= holder.items.size) {
                    holder.currentIndex = 0
                }
                val nextView = holder.createItemView(holder.items[holder.currentIndex])
                val l = holder.itemChangedListener
                l?.onItemChanged(holder.currentIndex)
                // Adding only a parentless view avoids addView failing for a child that already
                // has a parent.
                if (nextView.parent == null) {
                    holder.addView(nextView)
                }
                // Clearing the flag lets the next start run instead of being cancelled by
                // onMarqueeAnimation.
                holder.isAnimating = false
            }

            1 -> {
                // Remove the splash once its exit animation has finished
                val activity = target as HomeActivity
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state was saved.
                activity.splashFragment?.let {
                    activity.supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }
                activity.splashFragment = null
                activity.contentLayout?.removeView(activity.splashContainer)
                activity.splashContainer = null
                activity.dialogState?.freezeDialog(false)
                activity.window.setBackgroundDrawable(null)
            }

            2 -> {
                val screensLayout = target as ScreensCoordinatorLayout
                screensLayout.fragment.onViewAnimationEnd()
            }

            else -> (target as View).visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (kind) {
            0 -> {
                // Marquee text animation
            }

            1 -> {
            }

            2 -> {
            }
        }
    }

    private fun onMarqueeAnimation(animation: Animation?) {
        val holder = target as MarqueeView
        // A start while a previous one is still running cancels the new animation, yet the flag
        // stays set.
        if (holder.isAnimating) {
            animation?.cancel()
        }
        holder.isAnimating = true
    }

    private fun onHomeAnimation(animation: Animation?) {
        val activity = target as HomeActivity
        // The home container is shown when the splash animation begins, not when it ends.
        if (activity.homeContainer != null) {
            setVisibleOrGone(activity.homeContainer!!, true)
        }
    }

    private fun onScreenAnimation(animation: Animation?) {
        val screensLayout = target as ScreensCoordinatorLayout
        screensLayout.fragment.f(false)
    }
}
