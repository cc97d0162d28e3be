package style

import androidx.annotation.ColorRes

/**
 * The colours of a tag: its background and text colour resources, and a hex colour that tints the
 * background in dark mode when it is given.
 */
data class ColorPair(
    @ColorRes val backgroundRes: Int,
    @ColorRes val textRes: Int,
    val hex: String?
)
