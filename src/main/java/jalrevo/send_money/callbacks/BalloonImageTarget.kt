/*
 * A Glide resource target reacts to a loaded drawable. It places the drawable in the image view,
 * then builds a tooltip balloon that uses that same image view as its layout. The balloon is
 * stored on the home fragment and anchored to the fragment's third tab. Clicking it dismisses it
 * and hands off to a ViewActionFunction built with the fragment. After the show attempt, the
 * config's noRecipientLocalContactPic is reset to an empty string.
 */
package jalrevo.send_money.callbacks

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import app.target.ResourceTarget
import app.theme.ColorRes2 as ColorRes
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.ArrowOrientation as ArrowPosition
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import app.ui.click3.BalloonClickAdapter
import app.popup.DrawableUtils
import app.vellelix.ViewActionFunction

class BalloonImageTarget(
    private val imageView: ImageView,
    private val fragment: TransferToJalreVoHomeFragment
) : ResourceTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        // requireContext throws if the fragment is detached, so this callback must arrive while
        // the fragment is attached.
        val balloon = BalloonBuilder(fragment.requireContext()).apply {
            layout = imageView
            setArrowSize(10)
            setMarginRight(21)
            setArrowOrientation(ArrowPosition.TOP)
            setArrowPositionRules(ArrowAlignment.ALIGN_ANCHOR)
            setPadding(4)
            setCornerRadius(8.0f)
            setElevation(2)
            dismissWhenClicked = true
            backgroundColor = ContextCompat.getColor(fragment.requireContext(), ColorRes.ppColorTextPrimary)
            onBalloonClickListener = BalloonClickAdapter(ViewActionFunction(fragment, 5))
            setBalloonAnimation(BalloonAnimation.FADE)
            // The balloon is tied to the fragment's view lifecycle, not to the fragment itself.
            lifecycleOwner = fragment.viewLifecycleOwner
        }.build()
        fragment.balloon = balloon
        // getTabAt(2) is the third tab. If the binding, tab or its view is missing, the balloon is
        // still stored on the fragment but is not shown.
        fragment.binding?.tabLayout?.getTabAt(2)?.view?.let { DrawableUtils.showBalloon(it, balloon) }
        fragment.config?.noRecipientLocalContactPic = ""
    }
}
