package app.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.RevealHost
import com.galviza.jalrevo.ui.activity.CoinRainActivity

/**
 * Animation end listener; kind picks the target: 1 a [RevealHost] whose circular hide
 * (CountDownRunnable mode 2) has finished, 2 the [CoinRainActivity] countdown (3, 2, 1: each
 * repeat of the scale animation counts one down; at the end the countdown and the finger hint go
 * and the coin rain starts).
 */
class ReboundAnimatorListener(@JvmField val target: Any, @JvmField val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) {
        if (kind == 2) {
            val countView = (target as CoinRainActivity).binding?.tvCount ?: return
            val current = countView.text?.toString()?.trim()?.toIntOrNull() ?: return
            if (current > 1) {
                countView.text = (current - 1).toString()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> (target as RevealHost).onRevealHidden()
            else -> {
                val activity = target as CoinRainActivity
                if (activity.isFinishing) {
                    return
                }
                val binding = activity.binding ?: return
                binding.acrCountDownArea.visibility = View.GONE
                binding.ivFinger.visibility = View.GONE
                binding.viewCoinRain.animator?.start()
            }
        }
    }
}
