package binding

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import widget.init

/**
 * Binding helpers of the ad marquee.
 */
object MarqueeViewBindings {

    /** Runs (true) or stops the marquee scroll; a null view is ignored. */
    @JvmStatic
    fun setMarqueeEnabled(view: MarqueeView<*>?, enabled: Boolean) {
        view.init(enabled)
    }
}
