package widget

import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView

/**
 * Starts (true) or stops the marquee scroll of a MarqueeView: a TextView's marquee runs only
 * while the view is selected. A null view is ignored.
 */
fun MarqueeView<*>?.init(enabled: Boolean) {
    this?.isSelected = enabled
}
