/*
 * Applies a drawable delivered to this image-loading target to one of three destinations chosen by
 * kind. Kind 1 treats the held target as a plain view. Every other kind casts it to a specific
 * activity and writes into that activity's view binding.
 */
package app.teller

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import app.target.ResourceTarget
import app.view.setVisibleOrGone
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.teller.databinding.QtActivityTvPreCheckBinding
import com.galviza.jalrevo.teller.ui.activity.TvPreCheckActivity
import com.galviza.jalrevo.ui.activity.CoinRainActivity

/**
 * The target is typed as KeyEvent.Callback, which both Activity and View implement, so one field
 * can hold either. A kind that does not match the held object's class throws ClassCastException on
 * the cast.
 */
class DrawableReadyCallback(
    private val target: KeyEvent.Callback,
    private val kind: Int
) : ResourceTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource
        when (kind) {
            // TvPreCheckActivity: show the loaded image
            0 -> {
                ((target as TvPreCheckActivity).binding as QtActivityTvPreCheckBinding?)?.ivImage?.setImageDrawable(drawable)
            }

            // any view: use the loaded image as its background
            1 -> {
                (target as View).background = drawable
            }

            // CoinRainActivity: show the loaded image and reveal the views around it
            else -> {
                // A null binding skips the image and all three visibility changes through the safe
                // calls.
                val activity = target as CoinRainActivity
                activity.binding?.ivCoinRain?.setImageDrawable(drawable)
                activity.binding?.tvTitle?.setVisibleOrGone(true)
                activity.binding?.tvSubtitle?.setVisibleOrGone(true)
                activity.binding?.ivIcon?.setVisibleOrGone(true)
            }
        }
    }

}
