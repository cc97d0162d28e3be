/*
 * Adapts Android Animator callbacks to several animation users, choosing the behaviour by kind and
 * casting first and second to that kind's types only when a callback runs. Kinds 0, 1 and every
 * kind above 3 post the runnable in second one second after the animation ends, each on a
 * different handler. Kind 2 forwards start, end and cancel to a ViewPropertyAnimatorListener,
 * passing second as the view. Kind 3 acts only on end, completing a window-insets animation on the
 * view in second.
 */
package app.callback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import androidx.core.view.WindowInsetsAnimationCompatAccess
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.WindowInsetsAnimationCompat
import app.credit.item.InstallmentLoanUnCreditV2ItemProvider
import app.dispatch.DispatchRunnable
import com.galviza.jalrevo.credit.ui.fragment.OcGuideDoubleOpenFragment
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity

class AnimatorHandler : AnimatorListenerAdapter {
    // Selects the animation callback variant; first and second are its two collaborators.
    val kind: Int
    /**
     * Its type depends on kind: an animation listener, an insets animation, or the owner whose
     * handler is used.
     */
    val first: Any
    /**
     * Either the view handed to the callback or the runnable to post, depending on kind.
     */
    val second: Any

    /**
     * Nothing checks that the pair matches kind, so a wrong pairing throws ClassCastException only
     * when a callback fires.
     */
    constructor(kind: Int, first: Any, second: Any) : super() {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Android's Animator also calls onAnimationEnd after a cancel, so kinds 0, 1 and the default
     * still post their runnable when cancelled.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            2 -> {
                val first = first as ViewPropertyAnimatorListener
                first.onAnimationCancel(second as View)
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    final override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                // The guide fragment posts on the main-thread handler, as its own finger animation
                // does.
                first as OcGuideDoubleOpenFragment
                com.blankj.utilcode.util.ThreadUtils.getMainHandler().postDelayed(
                    second as DispatchRunnable,
                    1000L
                )
            }
            1 -> {
                super.onAnimationEnd(animation)
                ((first as InstallmentLoanUnCreditV2ItemProvider).handler.value as Handler).postDelayed(
                    second as DispatchRunnable,
                    1000L
                )
            }
            2 -> {
                val first = first as ViewPropertyAnimatorListener
                first.onAnimationEnd(second as View)
            }
            3 -> {
                val windowInsets = first as WindowInsetsAnimationCompat
                // Setting the fraction to 1 first lets end listeners read a finished progress.
                windowInsets.fraction = 1.0f
                WindowInsetsAnimationCompatAccess.dispatchOnEnd(
                    second as View,
                    windowInsets
                )
            }
            else -> {
                // Unlike kinds 0 and 1, this branch needs only a plain Runnable in second.
                super.onAnimationEnd(animation)
                (first as WelcomeBackActivity).handler.postDelayed(
                    second as Runnable,
                    1000L
                )
            }
        }
    }

    /**
     * Only kind 2 reacts to start; other kinds fall back to the adapter.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> {
                val first = first as ViewPropertyAnimatorListener
                first.onAnimationStart(second as View)
            }

            else -> super.onAnimationStart(animation)
        }
    }
}
